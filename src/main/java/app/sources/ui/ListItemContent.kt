/*
 * Fills list slots with icons or a header, chosen by switchKind; the four shared instances in the
 * companion cover kinds 0 to 3. invoke handles kinds 0 and 3 itself and hands kinds 1 and 2 to
 * renderContent, which casts the item to v_2 and picks the icon source: U0_2.E0() for kind 1 and
 * q6.A_2.U() otherwise. Kind 0 keeps its vector in the static field H6.s_2.e, so the path work
 * runs only on a call that finds the field null, and later calls reuse the stored ImageVector.
 */
package app.sources.ui

import A.d_2
import S.A1_2
import S.o_2
import S.u_2
import U6.U0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.personal.nextv327.R
import kotlin.jvm.internal.Lambda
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

    @Suppress("UNUSED_PARAMETER")
    fun renderContent(item: v_2, composer: o_2, changed: Int) {
        when (switchKind) {
            1 -> {
                // Mask 0x51 keeps bits 0, 4 and 6: changed 16 or 18 gives 16 and permits the early
                // return, while 17 gives 17 and falls through.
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
                // Within invoke, only kind 2 reaches this branch, because kind 1 goes to the
                // branch above.
                I_2.b(q6.A_2.U(), null, null, 0L, composer, 48, 12)
            }
        }
    }

    override fun invoke(item: Any, composer: o_2, changed: Int) {
        when (switchKind) {
            0 -> {
                if ((changed and 0x51) == 16 && (composer as u_2).A()) {
                    composer.P()
                } else {
                    var icon = H6.s_2.e
                    // Building happens only while the field is null; once it is set, each call
                    // goes straight to I_2.b with the stored vector.
                    if (icon == null) {
                        // The 24dp default size matches the 24 by 24 viewport, so one path unit is
                        // one dp, and autoMirror false keeps the icon unflipped in right-to-left
                        // layouts.
                        val builder = ImageVector.Builder(
                            "TwoTone.ArrowCircleLeft", 24.0F.dp, 24.0F.dp, 24.0F, 24.0F, autoMirror = false,
                        )
                        val fillType = PathFillType.NonZero
                        val color = Color.Black
                        val translucentFill = SolidColor(color)
                        val innerPath: PathBuilder = r.t_2.g(1, 20.0F, 12.0F)
                        // These four segments, each moving 8 units along both axes, trace a circle
                        // of radius 8 around (12,12) that ends at (20,12) and runs clockwise on
                        // screen.
                        innerPath.curveToRelative(0.0F, 4.41F, -3.59F, 8.0F, -8.0F, 8.0F)
                        innerPath.reflectiveCurveToRelative(-8.0F, -3.59F, -8.0F, -8.0F)
                        innerPath.reflectiveCurveToRelative(3.59F, -8.0F, 8.0F, -8.0F)
                        innerPath.reflectiveCurveTo(20.0F, 7.59F, 20.0F, 12.0F)
                        innerPath.moveTo(12.0F, 13.0F)
                        innerPath.lineToRelative(4.0F, 0.0F)
                        innerPath.verticalLineToRelative(-2.0F)
                        innerPath.lineToRelative(-4.0F, 0.0F)
                        innerPath.horizontalLineTo(8.0F)
                        innerPath.lineToRelative(-4.0F, 4.0F)
                        innerPath.lineToRelative(4.0F, 4.0F)
                        innerPath.horizontalLineTo(13.0F)
                        innerPath.close()
                        // This first layer, the radius-8 disc plus the shape started at (12,13),
                        // is filled black at 0.3 alpha.
                        builder.addPath(innerPath.nodes, fillType, fill = translucentFill, fillAlpha = 0.3F, strokeAlpha = 0.3F)
                        val solidFill = SolidColor(color)
                        val outerPath: PathBuilder = r.t_2.g(1, 20.0F, 12.0F)
                        outerPath.curveToRelative(0.0F, 4.41F, -3.59F, 8.0F, -8.0F, 8.0F)
                        outerPath.reflectiveCurveToRelative(-8.0F, -3.59F, -8.0F, -8.0F)
                        outerPath.reflectiveCurveToRelative(3.59F, -8.0F, 8.0F, -8.0F)
                        outerPath.reflectiveCurveTo(20.0F, 7.59F, 20.0F, 12.0F)
                        outerPath.moveTo(22.0F, 12.0F)
                        // The radius-10 circle runs counter-clockwise from (22,12) while the
                        // radius-8 circle above runs clockwise, so under NonZero fill only the
                        // ring between them is filled, and the inner disc keeps the 0.3-alpha
                        // layer.
                        outerPath.curveToRelative(0.0F, -5.52F, -4.48F, -10.0F, -10.0F, -10.0F)
                        outerPath.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F)
                        outerPath.curveToRelative(0.0F, 5.52F, 4.48F, 10.0F, 10.0F, 10.0F)
                        outerPath.curveTo(17.52F, 22.0F, 22.0F, 17.52F, 22.0F, 12.0F)
                        outerPath.lineTo(22.0F, 12.0F)
                        outerPath.close()
                        outerPath.moveTo(12.0F, 13.0F)
                        outerPath.lineToRelative(4.0F, 0.0F)
                        outerPath.verticalLineToRelative(-2.0F)
                        outerPath.lineToRelative(-4.0F, 0.0F)
                        outerPath.horizontalLineTo(8.0F)
                        outerPath.lineToRelative(-4.0F, 4.0F)
                        outerPath.lineToRelative(4.0F, 4.0F)
                        outerPath.horizontalLineTo(13.0F)
                        outerPath.close()
                        builder.addPath(outerPath.nodes, fillType, fill = solidFill, fillAlpha = 1.0F, strokeAlpha = 1.0F)
                        icon = builder.build()
                        H6.s_2.e = icon
                    }
                    I_2.b(icon, null, null, 0L, composer, 48, 12)
                }
            }
            1 -> renderContent(item as v_2, composer, changed)
            2 -> renderContent(item as v_2, composer, changed)
            else -> {
                if ((changed and 0x51) == 16 && (composer as u_2).A()) {
                    composer.P()
                } else {
                    // Padding adds 12dp above the header, and alpha(0.7F) draws its content at 70%
                    // opacity.
                    val modifier = Modifier.padding(top = 12f.dp).alpha(0.7F)
                    val typography: A1_2 = P0_2.a
                    val style: TextStyle = ((composer as u_2).l(typography) as O0_2).h
                    // Locale.ROOT keeps the upper-casing independent of the device locale; for
                    // example, a Turkish locale does not turn i into a dotted capital İ.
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
         * Kinds 0 to 3 each get one shared instance, so callers can reuse these instead of
         * creating new ones.
         */
        @JvmField
        val arrowIconItem = ListItemContent(0)

        @JvmField
        val iconItem = ListItemContent(1)

        @JvmField
        val secondIconItem = ListItemContent(2)

        @JvmField
        val headerItem = ListItemContent(3)
    }
}
