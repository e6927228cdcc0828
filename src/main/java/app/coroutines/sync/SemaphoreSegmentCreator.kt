/*
 * Factory function object with the same construction as ChannelSegmentCreator: each call returns a
 * new SemaphoreSegment, third argument zero.
 */
package app.coroutines.sync

import kotlinx.coroutines.sync.SemaphoreSegment

object SemaphoreSegmentCreator : (Long, SemaphoreSegment?) -> SemaphoreSegment {

    override fun invoke(id: Long, prev: SemaphoreSegment?): SemaphoreSegment =
        SemaphoreSegment(id, prev, 0)

}
