/*
 * Produces the label content for history actions. switchKind picks which string resource goes to
 * N0_2.b, and the two shared instances in the companion cover both kinds, so callers need not
 * allocate their own.
 */
package app.sources.ui

import S.o_2
import S.u_2
import U6.U0_2
import com.personal.nextv327.R
import kotlin.jvm.internal.Lambda
import s3.N0_2

/** Labels of the history actions: kind 0 is "watch", any other kind "remove from history". */
class HistoryActionContent(@JvmField val switchKind: Int) : Lambda<Unit>(2), Function2<o_2, Int, Unit> {

    fun renderContent(composer: o_2, changed: Int) {
        when (switchKind) {
            0 -> {
                // Changed values of 2 or 6 pass the 0xb mask test and allow the early return when
                // A() is true; 3 fails it and the label is always built.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as u_2
                    if (skipping.A()) {
                        skipping.P()
                        return
                    }
                }
                N0_2.b(
                    U0_2.j1(R.string.watch, composer), null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                )
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as u_2
                    if (skipping.A()) {
                        skipping.P()
                        return
                    }
                }
                N0_2.b(
                    U0_2.j1(R.string.remove_from_history, composer), null, 0L, 0L, null, null, null,
                    0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070,
                )
            }
        }
    }

    override operator fun invoke(p1: o_2, p2: Int) {
        renderContent(p1, p2)
    }

    companion object {
        /**
         * Built once with kinds 0 and 1, so uses of these fields share the same two objects.
         */
        @JvmField
        val watchItem = HistoryActionContent(0)

        @JvmField
        val removeItem = HistoryActionContent(1)
    }
}
