// Stand-in for the lowered icon cache of the two-tone arrow.
package H6

import androidx.compose.ui.graphics.vector.ImageVector

object s_2 {
    var e: ImageVector? = null
}
