/*
 * Draws a loading indicator by passing the modifier to the composer under the name "progress".
 */
package loading

import S.o_2
import S.u_2

object LoadingIndicators {
    /** Draws an indeterminate progress indicator. */
    fun loadingIndicator(size: Float, changed: Int, changed1: Int, defaults: Int, color: Long, track: Long, composer: o_2, modifier: Any?) =
        (composer as u_2).draw("progress", null, modifier)
}
