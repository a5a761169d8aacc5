package app.epg.ui

import S.p0_2
import groups.ChannelGroup
import kotlin.jvm.internal.Lambda
import viewmodel.GroupsViewModel

/** Removes the channel from [group] and closes the menu, then runs [after] if given. */
class RemoveFromGroupAction(
    @JvmField val group: ChannelGroup,
    @JvmField val viewModel: GroupsViewModel,
    @JvmField val menuState: p0_2,
    @JvmField val after: (() -> Unit)?,
) : Lambda<Unit>(0), Function0<Unit> {

    override operator fun invoke() {
        viewModel.remove(group)
        menuState.value = false
        after?.invoke()
    }
}
