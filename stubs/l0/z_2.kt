// Stand-in for Compose's Color constants.
package l0

import androidx.compose.ui.graphics.Color

object z_2 {
    val b = Color.Black
}
