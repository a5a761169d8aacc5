// Stand-in for Compose's ImageVector.Builder: hands on to the real one.
package r0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class e_2(name: String, w: Float, h: Float, vw: Float, vh: Float, tint: Long, blend: Int, mirror: Boolean, mask: Int) {
    private val v = ImageVector.Builder(name, w.dp, h.dp, vw, vh, autoMirror = mirror)

    fun b() = v.build()

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun a(e: e_2, nodes: ArrayList<*>, fill: Brush, fillAlpha: Float, strokeAlpha: Float) {
            e.v.addPath(nodes as List<PathNode>, fill = fill, fillAlpha = fillAlpha, strokeAlpha = strokeAlpha)
        }
    }
}
