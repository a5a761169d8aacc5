package viewmodel

import androidx.compose.runtime.mutableStateOf
import groups.ChannelGroup

/** The groups one channel belongs to. */
class GroupsViewModel(groups: List<ChannelGroup>) {
    val groups = mutableStateOf(groups)

    fun remove(group: ChannelGroup) {
        groups.value -= group
    }
}
