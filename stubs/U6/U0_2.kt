// Stand-in for Compose's stringResource and an outlined icon.
package U6

import S.o_2
import S.u_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PlayArrow

object U0_2 {
    /**
     * Throws unless the composer is a u_2, unlike stringResource.
     */
    fun j1(id: Int, composer: o_2): String = (composer as u_2).context.getString(id)
    fun k1(id: Int, args: Array<Any>, composer: o_2): String = (composer as u_2).context.getString(id, *args)
    fun E0() = Icons.Outlined.PlayArrow
}
