// Stand-in for Compose's Icon composable: records the image it is asked to draw.
package s3

import S.o_2
import S.u_2
import androidx.compose.ui.graphics.vector.ImageVector

object I_2 {
    fun b(image: ImageVector, description: String?, modifier: Any?, tint: Long, composer: o_2, changed: Int, defaults: Int) =
        (composer as u_2).draw("icon", image, modifier)
}
