// Stand-in for lowered outlined icon getters.
package q6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.WorkspacePremium

object A_2 {
    fun U() = Icons.Outlined.Info
    fun V() = Icons.Outlined.WorkspacePremium
}
