// Stand-in for Compose's path-builder factory: a new path started at x,y.
package r

import androidx.compose.ui.graphics.vector.PathBuilder

object t_2 {
    fun g(kind: Int, x: Float, y: Float) = PathBuilder().moveTo(x, y)
}
