package io.buffer

import io.buffer.Segment.Companion.SEGMENT_SIZE
import java.util.concurrent.atomic.AtomicReference

/**
 * A thread-safe pool of unused segments.
 */
internal object SegmentPool {
    /** A sentinel segment indicating that the linked list for this bucket is being modified.  */
    private val LOCK = Segment(
        ByteArray(0),
        0,
        0,
        false
    )

    /** The maximum number of bytes to pool per bucket.  */
    private const val MAX_BYTE_COUNT = 64 * 1024

    /**
     * Number of segment-holding buckets, so that threads spread across them
     * instead of contending on one.
     */
    private val bucketCount =
        Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)

    /**
     * Power of two sized set of buckets; a thread picks one by its id.
     */
    private val buckets = Array(bucketCount) {
        AtomicReference<Segment?>()
    }

    fun take(): Segment {
        // Masking works because bucketCount is a power of two. With 4 processors, 7 rounds down to
        // 4 buckets, and thread id 13 picks bucket 13 and 3 = 1.
        val bucket = buckets[(Thread.currentThread().id and (bucketCount - 1).toLong()).toInt()]
        // Swapping in LOCK claims the bucket. A thread that finds LOCK skips the pool instead of
        // waiting.
        val first = bucket.getAndSet(LOCK)
        if (first === LOCK) return Segment() // We're contending with another thread.
        if (first == null) {
            // We didn't race with anyone. The bucket is empty.
            bucket.set(null)
            return Segment()
        }

        // Unlink the head and hand it out.
        bucket.set(first.next)
        first.next = null
        // limit held the pooled byte count and is reset before reuse.
        first.limit = 0
        return first
    }

    fun recycle(segment: Segment) {
        // The segment must already be unlinked from any list.
        require(segment.next == null && segment.prev == null) { "Failed requirement." }
        if (segment.shared) return  // Shared segments can't be recycled.
        val bucket = buckets[(Thread.currentThread().id and (bucketCount - 1).toLong()).toInt()]
        val first = bucket.getAndSet(LOCK)
        // Under contention the segment is simply dropped.
        if (first === LOCK) return  // We're contending with another thread.

        // The head's limit holds the byte count already pooled in this bucket.
        val firstByteCount = if (first != null) first.limit else 0
        if (firstByteCount >= MAX_BYTE_COUNT) {
            // getAndSet replaced the head with LOCK, so it is restored here.
            bucket.set(first) // Pool is full.
            return
        }
        segment.next = first
        segment.pos = 0
        // Running total, for example 8192 then 16384, which caps each bucket at eight segments.
        segment.limit = firstByteCount + SEGMENT_SIZE
        bucket.set(segment)
    }
}
