// Stand-in for Compose's path-builder factory: a new path started at x,y.
package r

import S.K0_2

object t_2 {
    fun g(kind: Int, x: Float, y: Float) = K0_2().apply { i(x, y) }
}
