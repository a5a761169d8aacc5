/*
 * Holds the plain values the settings screens show and edit: playlists with their last refresh,
 * the account, premium status, startup screen, DNS choice and the units durations are entered in.
 * Two label functions turn a startup screen or a DNS option into displayed text.
 */
package app.epg.settings

import android.content.Context
import com.personal.nextv327.R
import java.time.Instant
import kotlin.time.DurationUnit

class Playlist(val id: Long, val name: String, val refreshStatus: RefreshStatus) {
	class RefreshStatus(val lastRefresh: Instant?)
}

/** A signed-in account; the email may be hidden. */
class AccountInfo(val email: String?)

sealed class PremiumStatus {
	data object FREE : PremiumStatus()
}

data class PremiumActive(val sku: String) : PremiumStatus()

enum class StartupScreen { Home, LiveTv, Vod, TvGuide }

enum class DnsConfig { System, Cloudflare, Google }

/** How the screen shows and reads a duration: the unit its number is in. */
enum class DurationKind(val unit: DurationUnit) {
	/**
	 * Shown and typed in whole hours: a one-day interval reads 24, and typing 6 stores six hours.
	 */
	RefreshInterval(DurationUnit.HOURS),
	History(DurationUnit.DAYS),
	TimeOffset(DurationUnit.HOURS),
}

class LocaleFormatter(private val context: Context) : (StartupScreen) -> String {
	override fun invoke(screen: StartupScreen): String = context.getString(
		when (screen) {
			StartupScreen.Home -> R.string.home
			StartupScreen.LiveTv -> R.string.live_tv
			StartupScreen.Vod -> R.string.vod
			StartupScreen.TvGuide -> R.string.tv_guide
		}
	)
}

object DnsOptions {
	val default: (DnsConfig) -> String = { it.name }
}
