/*
 * Fills a composable slot with group UI whose inputs are typed as Any and cast according to
 * switchKind. Kind 0 treats target as a ChannelGroup and scope as a GroupsViewModel, and hands a
 * RemoveFromGroupAction to MenuEntries.menuEntry with an icon picked from the group type. The
 * other kind treats target as a list and scope as a DialogHelper, and passes them with listState
 * to GroupListContent inside Ca.K_2.e. Passing values of the wrong type for the kind raises
 * ClassCastException at render time.
 */
package app.epg.ui

import S.o_2
import S.u_2
import U6.U0_2
import U6.e0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.personal.nextv327.R
import common.GroupIcons
import groups.ChannelGroup
import app.tvguide.dialog.DialogHelper
import kotlin.jvm.internal.Lambda
import lists.GroupListContent
import viewmodel.GroupsViewModel

/**
 * Kind 0 renders the "remove from group" menu entry, any other kind the
 * full-width group list with 16dp padding and spacing.
 */
class GroupItemContent(
    @JvmField val target: Any,
    @JvmField val scope: Any,
    @JvmField val listState: State<Boolean>,
    @JvmField val switchKind: Int,
) : Lambda<Unit>(3), Function3<Any, o_2, Int, Unit> {

    @Suppress("UNUSED_PARAMETER")
    fun renderContent(receiver: Any, composer: o_2, changed: Int) {
        when (switchKind) {
            0 -> {
                // Only the bits in 0x51 are tested: changed 16 or 48 gives 16, and if A() is true,
                // P() is called and nothing else runs; changed 17 gives 17 and the entry is built.
                // The cast here also lets composer be used as u_2 on the next line.
                if ((changed and 0x51) == 16 && (composer as u_2).A()) {
                    composer.P()
                } else {
                    val text = U0_2.j1(R.string.remove_from_group, composer)
                    val group = target as ChannelGroup
                    // listState must also be a MutableState here, or the cast fails before the entry is
                    // drawn.
                    MenuEntries.menuEntry(
                        text,
                        GroupIcons.iconFor(group.type),
                        e0_2.u(),
                        RemoveFromGroupAction(group, scope as GroupsViewModel, listState as MutableState<Boolean>, null),
                        composer,
                        28672,
                    )
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && (composer as u_2).A()) {
                    composer.P()
                } else {
                    val modifier = Modifier.fillMaxWidth(1.0F)
                    // The same 16dp value sets both the padding on all four sides and the gap
                    // between list items, so changing it moves both.
                    val spacing = 16f
                    val arrangement = Arrangement.spacedBy(spacing.dp)
                    Ca.K_2.e(
                        modifier,
                        null,
                        PaddingValues(spacing.dp, spacing.dp, spacing.dp, spacing.dp),
                        false,
                        arrangement,
                        null,
                        null,
                        false,
                        GroupListContent(target as List<*>, scope as DialogHelper, listState, 10),
                        composer,
                        24966,
                        234,
                    )
                }
            }
        }
    }

    override operator fun invoke(p1: Any, p2: o_2, p3: Int) {
        renderContent(p1, p2, p3)
    }
}
