package app.sources.ui

import A.d_2
import K0.S_2
import S.A1_2
import S.K0_2
import S.o_2
import S.u_2
import U6.U0_2
import com.personal.nextv327.R
import kotlin.jvm.internal.Lambda
import l0.e0_2
import r0.H_2
import s3.I_2
import s3.N0_2
import s3.O0_2
import s3.P0_2
import z.v_2
import java.util.Locale

/**
 * Stateless list bodies: kind 0 draws the two-tone "arrow circle left" icon (built once
 * and cached), kinds 1 and 2 draw a list item icon and any other kind the dimmed
 * upper-case "other sources" header.
 */
class ListItemContent(@JvmField val switchKind: Int) : Lambda<Unit>(3), Function3<Any, o_2, Int, Unit> {

    /**
     * This is only reached from invoke for kinds 1 and 2. Kind 1 draws U0_2.E0() and kind 2 draws
     * q6.A_2.U().
     */
    @Suppress("UNUSED_PARAMETER")
    fun renderContent(item: v_2, composer: o_2, changed: Int) {
        when (switchKind) {
            1 -> {
                if ((changed and 0x51) == 16) {
                    val skipping = composer as u_2
                    if (skipping.A()) {
                        skipping.P()
                        return
                    }
                }
                I_2.b(U0_2.E0(), null, null, 0L, composer, 48, 12)
            }
            else -> {
                if ((changed and 0x51) == 16) {
                    val skipping = composer as u_2
                    if (skipping.A()) {
                        skipping.P()
                        return
                    }
                }
                I_2.b(q6.A_2.U(), null, null, 0L, composer, 48, 12)
            }
        }
    }

    /**
     * Kinds 0 and 3 are handled here directly. Kinds 1 and 2 cast the receiver to v_2, so any
     * other receiver type throws ClassCastException.
     */
    override fun invoke(p1: Any, p2: o_2, p3: Int) {
        when (switchKind) {
            0 -> {
                val composer = p2
                if ((p3 and 0x51) == 16 && (composer as u_2).A()) {
                    (composer as u_2).P()
                } else {
                    // The icon is built on first use and stored in H6.s_2.e, so later calls skip
                    // the path building entirely.
                    var icon = H6.s_2.e
                    if (icon == null) {
                        // The 24 by 24 size and viewport match the coordinates used by both paths
                        // below.
                        val builder = r0.e_2(
                            "TwoTone.ArrowCircleLeft", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96,
                        )
                        val fillType = H_2.a
                        val color = l0.z_2.b
                        val translucentFill = e0_2(color)
                        // This first layer is added with the 0.3 values, while the outer layer
                        // below uses 1.0, giving the two-tone look.
                        val innerPath: K0_2 = r.t_2.g(1, 20.0F, 12.0F)
                        innerPath.d(0.0F, 4.41F, -3.59F, 8.0F, -8.0F, 8.0F)
                        innerPath.n(-8.0F, -3.59F, -8.0F, -8.0F)
                        innerPath.n(3.59F, -8.0F, 8.0F, -8.0F)
                        innerPath.m(20.0F, 7.59F, 20.0F, 12.0F)
                        innerPath.i(12.0F, 13.0F)
                        innerPath.h(4.0F, 0.0F)
                        innerPath.p(-2.0F)
                        innerPath.h(-4.0F, 0.0F)
                        innerPath.o(8.0F)
                        innerPath.h(-4.0F, 4.0F)
                        innerPath.h(4.0F, 4.0F)
                        innerPath.o(13.0F)
                        innerPath.b()
                        r0.e_2.a(builder, innerPath.b as ArrayList<*>, translucentFill, 0.3F, 0.3F)
                        val solidFill = e0_2(color)
                        // The path repeats the inner layer's commands, then adds points reaching 2
                        // and 22 on both axes around the centre at 12,12.
                        val outerPath: K0_2 = r.t_2.g(1, 20.0F, 12.0F)
                        outerPath.d(0.0F, 4.41F, -3.59F, 8.0F, -8.0F, 8.0F)
                        outerPath.n(-8.0F, -3.59F, -8.0F, -8.0F)
                        outerPath.n(3.59F, -8.0F, 8.0F, -8.0F)
                        outerPath.m(20.0F, 7.59F, 20.0F, 12.0F)
                        outerPath.i(22.0F, 12.0F)
                        outerPath.d(0.0F, -5.52F, -4.48F, -10.0F, -10.0F, -10.0F)
                        outerPath.c(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F)
                        outerPath.d(0.0F, 5.52F, 4.48F, 10.0F, 10.0F, 10.0F)
                        outerPath.c(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F)
                        outerPath.g(22.0F, 12.0F)
                        outerPath.b()
                        outerPath.i(12.0F, 13.0F)
                        outerPath.h(4.0F, 0.0F)
                        outerPath.p(-2.0F)
                        outerPath.h(-4.0F, 0.0F)
                        outerPath.o(8.0F)
                        outerPath.h(-4.0F, 4.0F)
                        outerPath.h(4.0F, 4.0F)
                        outerPath.o(13.0F)
                        outerPath.b()
                        r0.e_2.a(builder, outerPath.b as ArrayList<*>, solidFill, 1.0F, 1.0F)
                        // The image is built only after both layers are added, so their order sets
                        // which layer is drawn over the other.
                        icon = builder.b()
                        H6.s_2.e = icon
                    }
                    I_2.b(icon, null, null, 0L, composer, 48, 12)
                }
            }
            1 -> renderContent(p1 as v_2, p2, p3)
            2 -> renderContent(p1 as v_2, p2, p3)
            else -> {
                val composer = p2
                if ((p3 and 0x51) == 16 && (composer as u_2).A()) {
                    (composer as u_2).P()
                } else {
                    // The padding puts 12 on one side, and 0.7 is applied on top of it to dim the
                    // header.
                    val modifier = androidx.compose.ui.draw.a.a(
                        androidx.compose.foundation.layout.a.r(e0.n_2.b, 0.0F, 12f, 0.0F, 0.0F, 13),
                        0.7F,
                    )
                    val typography: A1_2 = P0_2.a
                    val style: S_2 = ((composer as u_2).l(typography) as O0_2).h
                    // Locale.ROOT keeps upper-casing the same on every device locale; Turkish, for
                    // example, would otherwise change the dotted i.
                    val text = U0_2.j1(R.string.other_sources, composer).uppercase(Locale.ROOT)
                    N0_2.b(
                        text, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style,
                        composer, 48, 0, 65532,
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The names do not follow the kinds: textItem draws the arrow icon and footerItem draws
         * the header text, so go by the kind.
         */
        @JvmField
        val textItem = ListItemContent(0)

        @JvmField
        val iconItem = ListItemContent(1)

        @JvmField
        val headerItem = ListItemContent(2)

        @JvmField
        val footerItem = ListItemContent(3)
    }
}
