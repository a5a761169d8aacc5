/*
 * Models the settings list: a page is a list of NavSection, each holding SettingItem rows. A row's
 * type decides how it is shown and what a tap does, and the new value is passed to the row's
 * action. Keys identify rows and sections, while decorations only describe what sits beside a
 * title.
 */
package app.tvguide.ui.items

import androidx.compose.ui.graphics.vector.ImageVector
import kotlin.time.Duration

/** What an item shows beside its title: an icon, initials, a text, a loading mark or nothing. */
interface ItemDecoration

class ItemIcon(val icon: ImageVector) : ItemDecoration

class InitialsIcon(val initials: String) : ItemDecoration

object NoDecoration : ItemDecoration

object LoadingDecoration : ItemDecoration

class TextDecoration(val text: String) : ItemDecoration

/** Where a [NavItem] leads when it is tapped. */
interface NavAction

class NavSection(val key: String, val title: String, val items: List<SettingItem>)

sealed interface SettingItem {
	val key: String
}

class NavItem(
	override val key: String,
	val title: String,
	val subtitle: String?,
	val icon: ItemDecoration,
	val action: NavAction,
) : SettingItem

class ToggleNavItem(
	override val key: String,
	val title: String,
	val subtitle: String?,
	val icon: ItemDecoration,
	val checked: Boolean,
	val action: (Boolean) -> Unit,
) : SettingItem

class ChoiceNavItem<T>(
	override val key: String,
	val title: String,
	val icon: ItemDecoration,
	val value: T,
	val options: List<T>,
	val action: (T) -> Unit,
	val labelFormatter: (T) -> String,
) : SettingItem

/**
 * value is prefilled in the text dialog; the action receives the edited text without trimming.
 */
class ValueNavItem(
	override val key: String,
	val title: String,
	val icon: ItemDecoration,
	val value: String,
	val action: suspend (String) -> Unit,
) : SettingItem

/**
 * value is null when nothing is set; kind gives the unit in which it is shown and parsed.
 */
class DurationNavItem(
	override val key: String,
	val title: String,
	val icon: ItemDecoration,
	val value: Duration?,
	val action: suspend (Duration) -> Unit,
	val kind: app.epg.settings.DurationKind,
) : SettingItem

/**
 * action is the decoration shown beside the title, not the tap handler; click runs on a tap only
 * while enabled is true.
 */
class ActionNavItem(
	override val key: String,
	val title: String,
	val subtitle: String?,
	val icon: ItemDecoration,
	val action: ItemDecoration,
	val click: suspend () -> Unit,
	val destructive: Boolean = false,
	val enabled: Boolean = true,
) : SettingItem

class TextNavItem(override val key: String, val text: String) : SettingItem
