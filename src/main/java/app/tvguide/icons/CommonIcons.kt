/*
 * Supplies the outlined Material icons for history and delete actions.
 */
package app.tvguide.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.History

object CommonIcons {
	fun historyIcon() = Icons.Outlined.History
	fun deleteIcon() = Icons.Outlined.Delete
}
