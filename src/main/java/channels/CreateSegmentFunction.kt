package channels

/**
 * Passes prev.G to the new segment, where !! throws NullPointerException if it is null.
 */
val createSegmentFunction: (id: Long, prev: ChannelSegment) -> ChannelSegment = { cur, prev ->
    ChannelSegment(cur, prev, prev.G!!, 0)
}
