/*
 * Groups the outlined Material icons that settings items show: account, user agent, time offset,
 * DNS, links, and a source's name and URL fields.
 */
package app.tvguide.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AccountCircle
import androidx.compose.material.icons.outlined.Badge
import androidx.compose.material.icons.outlined.Dns
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material.icons.outlined.Public
import androidx.compose.material.icons.outlined.Schedule
import androidx.compose.material.icons.outlined.Web

object IconCatalog {
	fun account() = Icons.Outlined.AccountCircle
	fun userAgent() = Icons.Outlined.Web
	fun timeOffsetIcon() = Icons.Outlined.Schedule
}

object MoreIcons {
	fun dns() = Icons.Outlined.Dns
	fun link() = Icons.Outlined.Link
	fun nameIcon() = Icons.Outlined.Badge
	fun urlIcon() = Icons.Outlined.Public
}
