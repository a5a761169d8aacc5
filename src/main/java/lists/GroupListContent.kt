/*
 * Adds one composable entry to the list for each element of groups. The cast to ChannelGroup runs
 * as entries are added, so an element of another type throws then, before anything is drawn. The
 * icon depends on the group's type: favourites for type 0 and a folder otherwise.
 */
package lists

import A.d_2
import S.o_2
import androidx.compose.runtime.State
import app.tvguide.dialog.DialogHelper
import common.GroupIcons
import groups.ChannelGroup
import kotlin.jvm.internal.Lambda
import s3.I_2
import s3.N0_2

/** Lazy-list content: one item a group, drawing its icon and name. */
class GroupListContent(
    @JvmField val groups: List<*>,
    @JvmField val dialogs: DialogHelper,
    @JvmField val state: State<Boolean>,
    @JvmField val switchKind: Int,
) : Lambda<Unit>(1), Function1<MutableList<(d_2, o_2, Int) -> Unit>, Unit> {

    override operator fun invoke(items: MutableList<(d_2, o_2, Int) -> Unit>) {
        for (group in groups) {
            group as ChannelGroup
            items += { _, composer, _ ->
                I_2.b(GroupIcons.iconFor(group.type), null, null, 0L, composer, 0, 0)
                N0_2.b(group.name, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0)
            }
        }
    }
}
