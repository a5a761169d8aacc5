// Stand-in for Compose's PathFillType constants.
package r0

import androidx.compose.ui.graphics.PathFillType

object H_2 {
    val a = PathFillType.NonZero
}
