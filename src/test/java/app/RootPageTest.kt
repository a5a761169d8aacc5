/*
 * Exercises RootPageItemsProvider, which turns playlists, EPG sources, account, premium status and
 * stored preferences into six NavSections of typed items. Each page() call rebuilds the sections
 * from current state, so a test changes a state or calls an item's action and then looks the item
 * up again by key. Item keys are the section key plus a suffix, and playlists and sources use
 * their id as that suffix. Preferences persist through SettingsStore, so a rebuilt page reads back
 * what an action wrote.
 */
package app

import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import app.epg.model.EpgSource
import app.epg.settings.AccountInfo
import app.epg.settings.DnsConfig
import app.epg.settings.Playlist
import app.epg.settings.PremiumActive
import app.epg.settings.PremiumStatus
import app.epg.settings.RootPageItemsProvider
import app.epg.settings.SettingsStore
import app.epg.settings.StartupScreen
import app.tvguide.dialog.DialogHelper
import app.tvguide.ui.items.ActionNavItem
import app.tvguide.ui.items.ChoiceNavItem
import app.tvguide.ui.items.NavItem
import app.tvguide.ui.items.NavSection
import app.tvguide.ui.items.ToggleNavItem
import app.tvguide.ui.items.ValueNavItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URI
import java.time.Instant
import kotlin.time.Duration

@RunWith(RobolectricTestRunner::class)
class RootPageTest {
	private val activity = launch()
	private val preferences = SettingsStore(activity)
	private val account = mutableStateOf<AccountInfo?>(null)
	private val premium = mutableStateOf<PremiumStatus>(PremiumStatus.FREE)
	/**
	 * Source id 7, with zero durations and no last refresh.
	 */
	private val source = EpgSource(7, "Guide", URI("file:///g.xml"), Duration.ZERO, Duration.ZERO, Duration.ZERO, null)
	private val page = RootPageItemsProvider(
		mutableStateOf(listOf(Playlist(3, "Films", Playlist.RefreshStatus(Instant.EPOCH)))), mutableStateOf(listOf(source)),
		activity, account, premium, preferences, DialogHelper(activity),
	)

	/**
	 * Finds an item by full key across all sections; first throws NoSuchElementException if no
	 * item has that key.
	 */
	private fun item(key: String) = page().flatMap(NavSection::items).first { it.key == key }

	@Test
	fun sixSectionsInOrder() {
		assertEquals(
			listOf(
				"RootPage.Home" to listOf("MyAccount", "NexTv+"),
				"RootPage.Playlists" to listOf("3", "Add"),
				"RootPage.EpgSources" to listOf("7", "Add"),
				"RootPage.History" to listOf("Manage", "Toggle"),
				"RootPage.Ui" to listOf("Interface", "Player", "Graphics"),
				"RootPage.Other" to listOf("StartupScreen", "Dns", "UserAgent", "PrivacyPolicy", "TermsOfUse"),
			),
			page().map { section -> section.key to section.items.map { it.key.removePrefix(section.key + ".") } },
		)
		assertEquals("Last refresh: -", (item("RootPage.EpgSources.7") as NavItem).subtitle)
	}

	@Test
	fun accountAndPremiumSubtitles() {
		val subtitles = listOf(null, AccountInfo(null), AccountInfo(" "), AccountInfo("me@mail.test")).map {
			account.value = it
			(item("RootPage.Home.MyAccount") as NavItem).subtitle
		}
		// No account asks to sign in; a null or blank email shows as hidden; otherwise the email
		// itself is shown.
		assertEquals(listOf("Sign in", "Email hidden", "Email hidden", "me@mail.test"), subtitles)
		assertEquals("Switch to NexTv+", (item("RootPage.Home.NexTv+") as NavItem).subtitle)
		// Active premium changes the subtitle on the next rebuild.
		premium.value = PremiumActive("sku")
		assertEquals("You are premium", (item("RootPage.Home.NexTv+") as NavItem).subtitle)
	}

	@Test
	fun togglesStoreTheirPreference() {
		(item("RootPage.History.Toggle") as ToggleNavItem).action(false)
		(item("RootPage.Ui.Graphics") as ToggleNavItem).action(false)
		// Toggles write through at once: a rebuilt page reads them back unchecked.
		assertEquals(false, (item("RootPage.History.Toggle") as ToggleNavItem).checked)
		val graphics = item("RootPage.Ui.Graphics") as ToggleNavItem
		// Turning graphics off also switches its subtitle to the reduced-effects text.
		assertEquals(false to "Animations and effects are reduced", graphics.checked to graphics.subtitle)
	}

	@Suppress("UNCHECKED_CAST")
	@Test
	fun choicesAndValueStoreTheirPreference() {
		// Unchecked cast, since the option type is erased at runtime.
		val startup = item("RootPage.Other.StartupScreen") as ChoiceNavItem<StartupScreen>
		// Labels come from labelFormatter in option order.
		assertEquals(listOf("Home", "Live TV", "Movies and series", "TV guide"), startup.options.map(startup.labelFormatter))
		startup.action(StartupScreen.Vod)
		val dns = item("RootPage.Other.Dns") as ChoiceNavItem<DnsConfig>
		assertEquals(listOf("System", "Cloudflare", "Google"), dns.options.map(dns.labelFormatter))
		dns.action(DnsConfig.Google)
		// The value action suspends, so it runs through runMain.
		runMain { (item("RootPage.Other.UserAgent") as ValueNavItem).action("Agent/2") }
		// A rebuilt page reads each choice back from preferences.
		assertEquals(StartupScreen.Vod, (item("RootPage.Other.StartupScreen") as ChoiceNavItem<*>).value)
		assertEquals(DnsConfig.Google, (item("RootPage.Other.Dns") as ChoiceNavItem<*>).value)
		assertEquals("Agent/2", (item("RootPage.Other.UserAgent") as ValueNavItem).value)
	}

	@Test
	fun linksOpenTheirOwnAddress() {
		val opened = listOf("RootPage.Other.PrivacyPolicy", "RootPage.Other.TermsOfUse").map { key ->
			runMain { (item(key) as ActionNavItem).click() }
			// Each click starts a VIEW intent; the shadow returns the started intents one at a
			// time, in order.
			shadowOf(activity).nextStartedActivity.let { it.action to it.dataString }
		}
		assertEquals(
			listOf(Intent.ACTION_VIEW to "https://example.com/privacy", Intent.ACTION_VIEW to "https://example.com/terms"),
			opened,
		)
	}
}
