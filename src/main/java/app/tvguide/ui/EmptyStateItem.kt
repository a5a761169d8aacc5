/*
 * Supplies placeholder list bodies, with one shared instance per switchKind in the companion. Each
 * branch repeats the same early return on the changed flags. Kinds 0 and 2 pass text from a string
 * resource to N0_2.b, with the i style read from the composer's typography, and kind 1 calls
 * LoadingIndicators.loadingIndicator. No branch reads the item parameter.
 */
package app.tvguide.ui

import A.d_2
import S.A1_2
import S.o_2
import S.u_2
import U6.U0_2
import com.personal.nextv327.R
import kotlin.jvm.internal.Lambda
import loading.LoadingIndicators
import s3.N0_2
import s3.O0_2
import s3.P0_2

/**
 * Stateless list item bodies: kind 0 shows "no EPG found", kind 1 a loading
 * indicator and any other kind the "other sources" count text.
 */
class EmptyStateItem(@JvmField val switchKind: Int) : Lambda<Unit>(3), Function3<d_2, o_2, Int, Unit> {

    @Suppress("UNUSED_PARAMETER")
    fun renderContent(item: d_2, composer: o_2, changed: Int) {
        when (switchKind) {
            0 -> {
                // With mask 0x51, changed 16 or 48 yields 16 and the early return is possible; any
                // value with bit 0 or bit 6 set, such as 17, always renders.
                if ((changed and 0x51) == 16) {
                    val skipping = composer as u_2
                    if (skipping.A()) {
                        skipping.P()
                        return
                    }
                }
                val text = U0_2.j1(R.string.no_epg_found, composer)
                val typography: A1_2 = P0_2.a
                N0_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((composer as u_2).l(typography) as O0_2).i, composer, 0, 0, 65534,
                )
            }
            1 -> {
                if ((changed and 0x51) == 16) {
                    val skipping = composer as u_2
                    if (skipping.A()) {
                        skipping.P()
                        return
                    }
                }
                LoadingIndicators.loadingIndicator(0.0F, 0, 0, 31, 0L, 0L, composer, null)
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val skipping = composer as u_2
                    if (skipping.A()) {
                        skipping.P()
                        return
                    }
                }
                // The single argument passed with x_other_sources is the constant 0, not a value
                // taken from the item or any field.
                val text = U0_2.k1(R.string.x_other_sources, arrayOf<Any>(0), composer)
                val typography: A1_2 = P0_2.a
                N0_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((composer as u_2).l(typography) as O0_2).i, composer, 0, 0, 65534,
                )
            }
        }
    }

    override fun invoke(p1: d_2, p2: o_2, p3: Int) = renderContent(p1, p2, p3)

    companion object {
        // Shared instances for kinds 0, 1 and 2; any kind other than 0 or 1 behaves like
        // otherSourcesItem.
        @JvmField
        val emptyItem = EmptyStateItem(0)

        @JvmField
        val loadingItem = EmptyStateItem(1)

        @JvmField
        val otherSourcesItem = EmptyStateItem(2)
    }
}
