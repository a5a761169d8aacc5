package app.epg.ui

import androidx.compose.runtime.MutableState
import groups.ChannelGroup
import kotlin.jvm.internal.Lambda
import viewmodel.GroupsViewModel

/** Removes the channel from [group] and closes the menu, then runs [after] if given. */
class RemoveFromGroupAction(
    @JvmField val group: ChannelGroup,
    @JvmField val viewModel: GroupsViewModel,
    @JvmField val menuState: MutableState<Boolean>,
    @JvmField val after: (() -> Unit)?,
) : Lambda<Unit>(0), Function0<Unit> {

    override operator fun invoke() {
        viewModel.remove(group)
        menuState.value = false
        after?.invoke()
    }
}
