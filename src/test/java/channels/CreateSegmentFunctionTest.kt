/*
 * Checks that createSegmentFunction builds the segment with the next id, linked back to the
 * segment passed in, sharing its channel and starting with zero pointers, and that it throws
 * NullPointerException when that segment has no channel.
 */
package channels

import kotlinx.coroutines.channels.Channel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class CreateSegmentFunctionTest {
    @Test
    fun nextSegmentFollowsItsPredecessorInTheSameChannel() {
        val channel = Channel<Int>()
        val first = ChannelSegment(0, null, channel, 0)
        val next = createSegmentFunction(1, first)
        assertEquals(1L, next.id)
        assertSame(first, next.prev)
        assertSame(channel, next.channel)
        assertEquals(0, next.pointers)
        assertThrows(NullPointerException::class.java) { createSegmentFunction(2, ChannelSegment(1, null, null, 0)) }
    }
}
