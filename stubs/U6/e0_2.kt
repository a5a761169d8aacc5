// Stand-in for a lowered outlined icon getter.
package U6

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete

object e0_2 {
    fun u() = Icons.Outlined.Delete
}
