/*
 * Supplies the text of one EPG program for a composable slot, with switchKind fixed at
 * construction choosing between title and time range. Both branches share the same early return on
 * the changed flags, build a modifier from scope with ModifierExtensions.scopedModifier, and pass
 * the text and modifier to N0_2.b with identical trailing arguments. Kind 0 reads the title on
 * each call, while the other kind reads its time range with K() and writes a fresh one with f0()
 * only under the condition below.
 */
package app.epg.ui

import S.o_2
import S.u_2
import U6.U0_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.personal.nextv327.R
import common.ModifierExtensions
import kotlin.jvm.internal.Lambda
import s3.N0_2
import time.TimeFormats

/**
 * Text of an EPG entry: kind 0 shows the program title (or a "no EPG" placeholder),
 * any other kind shows the remembered "start - end" time range.
 */
class EpgTextContent(
    @JvmField val scope: y.l_2,
    @JvmField val item: EpgProgramItem,
    @JvmField val switchKind: Int,
) : Lambda<Unit>(2), Function2<o_2, Int, Unit> {

    fun renderContent(composer: o_2, changed: Int) {
        val modifier = Modifier
        when (switchKind) {
            0 -> {
                // Only the bits in 0xb are tested: changed 2 or 6 gives 2 and allows the early
                // return when A() is true, while changed 3 gives 3 and the text is always built.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as u_2
                    if (skipping.A()) {
                        skipping.P()
                        return
                    }
                }
                val textModifier = ModifierExtensions.scopedModifier(modifier, scope, composer, 6)
                val impl = composer as u_2
                impl.V(-1499125416)
                val title = item.program.title
                // Null, empty and whitespace-only titles all fall back to the no_epg_found
                // resource; a title such as "News" is used as is.
                val text = if (title.isNullOrBlank()) U0_2.j1(R.string.no_epg_found, impl) else title
                impl.r(false)
                N0_2.b(
                    text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                    impl, 0, 3120, 120828,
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
                val textModifier = ModifierExtensions.scopedModifier(modifier, scope, composer, 6)
                val impl = composer as u_2
                impl.V(-1499116786)
                val itemChanged = impl.g(item)
                var cached: Any? = impl.K()
                // Recompute the time range only when the item changed or nothing is remembered yet.
                if (itemChanged || cached === Composer.Empty) {
                    val formatter = TimeFormats.clock
                    // Example: if clock formats start and end as 20:00 and 21:00, the stored text
                    // is "20:00 - 21:00", and later calls with the same item reuse that string.
                    cached = formatter.format(item.program.start) + " - " + formatter.format(item.program.end)
                    impl.f0(cached)
                }
                val text = cached as String
                impl.r(false)
                N0_2.b(
                    text, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, null,
                    impl, 0, 3120, 120828,
                )
            }
        }
    }

    override operator fun invoke(p1: o_2, p2: Int) {
        renderContent(p1, p2)
    }
}
