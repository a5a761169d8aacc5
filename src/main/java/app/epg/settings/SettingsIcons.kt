/*
 * Hands out the outlined Material icons used for refreshing a source and for adding and toggling
 * items.
 */
package app.epg.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material.icons.outlined.ToggleOn

object EpgIcons {
	fun refreshIcon() = Icons.Outlined.Refresh
}

object AddIcons {
	fun add() = Icons.Outlined.Add
	fun toggle() = Icons.Outlined.ToggleOn
}
