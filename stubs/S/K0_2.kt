// Stand-in for Compose's PathBuilder under the lowered names: hands each command on to the real one.
package S

import androidx.compose.ui.graphics.vector.PathBuilder

class K0_2 {
    private val p = PathBuilder()
    val b get() = p.nodes

    fun b() = p.close()
    fun c(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = p.curveTo(x1, y1, x2, y2, x3, y3)
    fun d(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = p.curveToRelative(x1, y1, x2, y2, x3, y3)
    fun g(x: Float, y: Float) = p.lineTo(x, y)
    fun h(x: Float, y: Float) = p.lineToRelative(x, y)
    fun i(x: Float, y: Float) = p.moveTo(x, y)
    fun m(x1: Float, y1: Float, x2: Float, y2: Float) = p.reflectiveCurveTo(x1, y1, x2, y2)
    fun n(x1: Float, y1: Float, x2: Float, y2: Float) = p.reflectiveCurveToRelative(x1, y1, x2, y2)
    fun o(x: Float) = p.horizontalLineTo(x)
    fun p(y: Float) = p.verticalLineToRelative(y)
}
