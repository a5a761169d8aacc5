/*
 * Names where a settings item leads: each NavAction class carries what its page needs, and
 * MainActivity.open switches on the type to choose a page. The two suspend actions open the
 * privacy policy and the terms of use.
 */
package app.epg.settings

import androidx.compose.runtime.State
import app.epg.model.EpgSource
import app.tvguide.dialog.DialogHelper
import app.tvguide.ui.items.ItemDecoration
import app.tvguide.ui.items.NavAction
import com.personal.nextv327.R

class AccountAction(val accountState: State<AccountInfo?>) : NavAction

class PremiumAction : NavAction

class PlaylistAction(val playlist: Playlist) : NavAction

class AddPlaylistAction : NavAction

class EpgSourceAction(val source: EpgSource) : NavAction

class AddEpgSourceAction : NavAction

class HistoryManageAction : NavAction

class InterfaceAction : NavAction

class PlayerAction : NavAction

/** The look of an item that opens a link. */
object LinkAction : ItemDecoration

/**
 * Called as a no-argument suspend lambda. The URL is the text of a string resource, which
 * DialogHelper opens with an ACTION_VIEW intent.
 */
class PrivacyPolicyAction(private val navigator: DialogHelper) : suspend () -> Unit {
	override suspend fun invoke() = navigator.openLink(R.string.privacy_policy_url)
}

class TermsAction(private val navigator: DialogHelper) : suspend () -> Unit {
	override suspend fun invoke() = navigator.openLink(R.string.terms_of_use_url)
}
