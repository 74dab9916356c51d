package channels

import kotlinx.coroutines.channels.Channel

/**
 * One segment of a channel's segment list: its id, the segment before it, the channel it belongs
 * to and the number of pointers that still reference it.
 */
class ChannelSegment(val id: Long, val prev: ChannelSegment?, val channel: Channel<*>?, val pointers: Int)
