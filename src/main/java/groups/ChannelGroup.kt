package groups

/** A group of channels; [type] picks its icon. */
data class ChannelGroup(val name: String, val type: Int)
