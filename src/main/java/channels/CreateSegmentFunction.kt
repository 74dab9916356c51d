package channels

/**
 * Passes prev.channel to the new segment, where !! throws NullPointerException if it is null.
 */
val createSegmentFunction: (id: Long, prev: ChannelSegment) -> ChannelSegment = { id, prev ->
    ChannelSegment(id, prev, prev.channel!!, 0)
}
