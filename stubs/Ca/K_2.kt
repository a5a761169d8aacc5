// Stand-in for Compose's LazyColumn: records the column, then each item the content adds.
package Ca

import A.d_2
import S.o_2
import S.u_2
import androidx.compose.foundation.layout.PaddingValues

object K_2 {
    fun e(
        modifier: Any?, state: Any?, padding: PaddingValues, reverse: Boolean, arrangement: Any?, alignment: Any?, fling: Any?,
        scroll: Boolean, content: (MutableList<(d_2, o_2, Int) -> Unit>) -> Unit, composer: o_2, changed: Int, defaults: Int,
    ) {
        val c = composer as u_2
        c.draw("column", padding, modifier, arrangement)
        // Composes every item eagerly, unlike LazyColumn, which composes only visible ones.
        mutableListOf<(d_2, o_2, Int) -> Unit>().also(content).forEach {
            c.draw("item", null)
            it(d_2, c, 0)
        }
    }
}
