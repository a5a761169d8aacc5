// Stand-in for Compose's Text composable: records the text it is asked to draw.
package s3

import androidx.compose.ui.text.TextStyle
import S.o_2
import S.u_2

object N0_2 {
    fun b(
        text: String, modifier: Any?, color: Long, size: Long, fontStyle: Any?, weight: Any?, family: Any?,
        spacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int, wrap: Boolean, maxLines: Int,
        minLines: Int, onLayout: Any?, style: TextStyle?, composer: o_2, changed: Int, changed1: Int, defaults: Int,
    ) = (composer as u_2).draw("text", text, modifier, style)
}
