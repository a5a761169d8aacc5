/*
 * Builds the settings root page as a list of titled sections of navigation rows, taking their
 * text, icons and checked or selected values from observed state and the settings store. The class
 * itself is a no-argument function, so a caller invokes it and gets a new list each time. Every
 * call reads the current playlists, EPG sources, account, premium status and preferences, then
 * builds the sections from them. Each row pairs a key with an action object. Those actions receive
 * the states, store or dialog helper they need, and changes happen through them rather than here.
 */
package app.epg.settings

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Animation
import androidx.compose.material.icons.outlined.Checklist
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Layers
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material.icons.outlined.WorkspacePremium
import androidx.compose.runtime.State
import app.epg.model.EpgSource
import app.tvguide.dialog.DialogHelper
import app.tvguide.ui.DateFormatter
import app.tvguide.ui.IconCatalog
import app.tvguide.ui.MoreIcons
import app.tvguide.ui.items.ActionNavItem
import app.tvguide.ui.items.ChoiceNavItem
import app.tvguide.ui.items.InitialsIcon
import app.tvguide.ui.items.ItemIcon
import app.tvguide.ui.items.NavItem
import app.tvguide.ui.items.NavSection
import app.tvguide.ui.items.ToggleNavItem
import app.tvguide.ui.items.ValueNavItem
import com.personal.nextv327.R

/**
 * Every constructor value is held as a read-only reference, and this class's own code only reads
 * from the states and the store; writing is left to the action objects that receive them.
 */
internal class RootPageItemsProvider(
    private val playlistsState: State<List<Playlist>>,
    private val epgSourcesState: State<List<EpgSource>>,
    private val context: Context,
    private val accountState: State<AccountInfo?>,
    private val premiumState: State<PremiumStatus>,
    private val preferences: SettingsStore,
    private val navigator: DialogHelper,
) : () -> List<NavSection> {
    /**
     * Rebuilds all six sections on every call, in the fixed order Home, Playlists, Epg sources,
     * History, Ui, Other; nothing is cached, so the size and contents of the result follow the
     * inputs at call time.
     */
    override fun invoke(): List<NavSection> {
        // Each list state is read once into a local, so all rows mapped in one build come from a
        // single read of that state.
        val playlists = playlistsState.value
        val epgSources = epgSourcesState.value
        return buildList {
            add(NavSection(
                key = "RootPage.Home",
                title = context.getString(R.string.home),
                items = buildList {
                    add(NavItem(
                        key = "RootPage.Home.MyAccount",
                        title = context.getString(R.string.my_nextv_account),
                        subtitle = accountState.value?.let { account ->
                            account.email
                                ?.takeIf { it.isNotBlank() }
                                ?: "Email hidden"
                        } ?: context.getString(R.string.sign_in),
                        icon = ItemIcon(IconCatalog.account()),
                        action = AccountAction(accountState),
                    ))
                    // This when is used as an expression, so it must cover every PremiumStatus
                    // case; adding a new status needs a branch here, or the build stops compiling.
                    // The title is a literal rather than a string resource.
                    add(NavItem(
                        key = "RootPage.Home.NexTv+",
                        title = "NexTv+",
                        subtitle = when (premiumState.value) {
                            is PremiumActive -> context.getString(R.string.you_are_premium)
                            // FREE is matched by equality, while the active case above is matched
                            // by type with is.
                            PremiumStatus.FREE -> context.getString(R.string.switch_to_nextv)
                        },
                        icon = ItemIcon(Icons.Outlined.WorkspacePremium),
                        action = PremiumAction(),
                    ))
                },
            ))
            add(
                NavSection(
                    key = "RootPage.Playlists",
                    title = "Playlists",
                    items = buildList {
                        // Adds one row per playlist, with its id in the key, so row keys stay
                        // distinct only while playlist ids do. With no playlists, only the add row
                        // remains. take(1) gives the first character for the initials icon, and an
                        // empty string for an empty name instead of throwing.
                        addAll(
                            playlists.map { playlist ->
                                NavItem(
                                    key = "RootPage.Playlists.${playlist.id}",
                                    title = playlist.name,
                                    subtitle = context.getString(
                                        R.string.last_refresh,
                                        DateFormatter.format(playlist.refreshStatus.lastRefresh)
                                    ),
                                    icon = InitialsIcon(playlist.name.take(1)),
                                    action = PlaylistAction(playlist),
                                )
                            }
                        )
                        // Appended after the mapped playlists, so the add row is always the last
                        // item in this section, including when the list is empty.
                        add(
                            NavItem(
                                key = "RootPage.Playlists.Add",
                                title = context.getString(R.string.add_a_playlist),
                                subtitle = null,
                                icon = ItemIcon(AddIcons.add()),
                                action = AddPlaylistAction(),
                            )
                        )
                    },
                )
            )
            // Follows the same layout as the playlist section: one row per source, then a fixed
            // add row.
            add(
                NavSection(
                    key = "RootPage.EpgSources",
                    title = "Epg sources",
                    items = buildList {
                        // Reads lastRefresh straight from the source, while playlists read it
                        // through their refresh status. Keys, titles and initials follow the same
                        // rules as the playlist rows, including an empty initial for an empty
                        // name.
                        addAll(
                            epgSources.map { epgSource ->
                                NavItem(
                                    key = "RootPage.EpgSources.${epgSource.id}",
                                    title = epgSource.name,
                                    subtitle = context.getString(
                                        R.string.last_refresh,
                                        DateFormatter.format(epgSource.lastRefresh)
                                    ),
                                    icon = InitialsIcon(epgSource.name.take(1)),
                                    action = EpgSourceAction(epgSource),
                                )
                            }
                        )
                        // Always the last row of the section, after every mapped source.
                        add(
                            NavItem(
                                key = "RootPage.EpgSources.Add",
                                title = context.getString(R.string.add_a_source),
                                subtitle = null,
                                icon = ItemIcon(AddIcons.add()),
                                action = AddEpgSourceAction(),
                            )
                        )
                    },
                )
            )
            // Holds two rows: one that opens history management and one that switches history
            // recording on or off.
            add(
                NavSection(
                    key = "RootPage.History",
                    title = context.getString(R.string.history),
                    items = buildList {
                        add(
                            NavItem(
                                key = "RootPage.History.Manage",
                                title = context.getString(R.string.manage_history),
                                subtitle = null,
                                icon = ItemIcon(Icons.Outlined.Checklist),
                                action = HistoryManageAction(),
                            )
                        )
                        // checked holds the value of preferences.historyEnabled read during this
                        // build. The same store goes to the action, so a changed setting appears
                        // in a row only after the provider is invoked again.
                        add(
                            ToggleNavItem(
                                key = "RootPage.History.Toggle",
                                title = context.getString(R.string.enable_history),
                                subtitle = null,
                                icon = ItemIcon(AddIcons.toggle()),
                                checked = preferences.historyEnabled,
                                action = HistoryToggleAction(preferences),
                            )
                        )
                    },
                )
            )
            // Holds two rows that open further option pages, plus one toggle.
            add(
                NavSection(
                    key = "RootPage.Ui",
                    title = context.getString(R.string.interface_options),
                    items = buildList {
                        add(
                            NavItem(
                                key = "RootPage.Ui.Interface",
                                title = context.getString(R.string.ui),
                                subtitle = null,
                                icon = ItemIcon(Icons.Outlined.Layers),
                                action = InterfaceAction(),
                            )
                        )
                        add(
                            NavItem(
                                key = "RootPage.Ui.Player",
                                title = context.getString(R.string.player_options),
                                subtitle = null,
                                icon = ItemIcon(Icons.Outlined.PlayArrow),
                                action = PlayerAction(),
                            )
                        )
                        // animationsEnabled is read twice, once for the subtitle and once for
                        // checked. The subtitle therefore names the current mode rather than
                        // staying fixed.
                        add(
                            ToggleNavItem(
                                key = "RootPage.Ui.Graphics",
                                title = context.getString(R.string.animations_and_effects),
                                subtitle = if (preferences.animationsEnabled) {
                                    // Enabled animations show this text.
                                    context.getString(R.string.enable_animation_and_effects)
                                } else {
                                    // Disabled animations show this text instead.
                                    context.getString(R.string.reduce_animation_and_effects)
                                },
                                icon = ItemIcon(Icons.Outlined.Animation),
                                checked = preferences.animationsEnabled,
                                action = GraphicsToggleAction(preferences),
                            )
                        )
                    },
                )
            )
            // Collects choice, value and link rows that don't fit the earlier sections.
            add(NavSection(
                key = "RootPage.Other",
                title = context.getString(R.string.other),
                items = buildList {
                    // The selected value comes from preferences.startupOption. The options are
                    // every StartupScreen entry in declaration order, and each label is produced
                    // by a formatter built on the context.
                    add(
                        ChoiceNavItem(
                            key = "RootPage.Other.StartupScreen",
                            title = context.getString(R.string.startup_screen),
                            icon = ItemIcon(Icons.Outlined.Home),
                            value = preferences.startupOption,
                            options = StartupScreen.entries,
                            action = StartupScreenAction(preferences),
                            labelFormatter = LocaleFormatter(context),
                        )
                    )

                    // The selected value is the config part of preferences.dns. The options are
                    // every DnsConfig entry, and the labels come from DnsOptions.default rather
                    // than from context strings.
                    add(
                        ChoiceNavItem(
                            key = "RootPage.Other.Dns",
                            title = "DNS",
                            icon = ItemIcon(MoreIcons.dns()),
                            value = preferences.dns.config,
                            options = DnsConfig.entries,
                            action = DnsAction(preferences),
                            labelFormatter = DnsOptions.default,
                        )
                    )

                    // Shows the stored user agent as the row's value. UserAgentAction receives the
                    // store, so edits go through that action rather than through this provider.
                    add(
                        ValueNavItem(
                            key = "RootPage.Other.UserAgent",
                            title = "User-agent",
                            icon = ItemIcon(IconCatalog.userAgent()),
                            value = preferences.userAgent,
                            action = UserAgentAction(preferences),
                        )
                    )
                    // Besides the shared LinkAction object, an ActionNavItem takes a separate
                    // click handler. The privacy policy handler receives the dialog helper passed
                    // to this provider.
                    add(ActionNavItem(
                        key = "RootPage.Other.PrivacyPolicy",
                        title = context.getString(R.string.privacy_policy),
                        subtitle = null,
                        icon = ItemIcon(MoreIcons.link()),
                        action = LinkAction,
                        click = PrivacyPolicyAction(navigator)
                    ))
                    // Built the same way as the privacy policy row, with the same icon and
                    // LinkAction object. Only the key, the title and the click handler, which also
                    // receives the dialog helper, differ.
                    add(
                        ActionNavItem(
                            key = "RootPage.Other.TermsOfUse",
                            title = context.getString(R.string.terms_of_use),
                            subtitle = null,
                            icon = ItemIcon(MoreIcons.link()),
                            action = LinkAction,
                            click = TermsAction(navigator)
                        )
                    )
                },
            ))
        }
    }
}
