package io.buffer

class Segment {
    /** The segment immediately preceding in a circularly-linked list. */
    var prev: Segment? = null

    /** The segment immediately following in a circularly-linked list. */
    var next: Segment? = null

    /** The next byte of data to read in this segment.  */
    var pos: Int = 0

    /** The first byte of available data ready to be written to.  */
    var limit: Int = 0
    /**
     * Set on both segments by sharedCopy. Once set, writeTo refuses to shift this segment's bytes
     * as a sink.
     */
    var shared: Boolean
    /**
     * True only for segments built by the internal constructor. Only owners may be written to by
     * writeTo.
     */
    val owner: Boolean
    val data: ByteArray

    /** Marks this segment as shared and returns a new, non-owning segment over the same data.  */
    fun sharedCopy(): Segment {
        shared = true
        // The copy reads the same array from the current pos and limit, but may never be written
        // into.
        return Segment(data, pos, limit, true)
    }

    /** Removes this segment from its list and returns the following one, or null if the list is now empty.  */
    fun pop(): Segment? {
        // A lone segment links to itself, so popping it yields null. The segment must be linked,
        // or prev!! throws.
        val result = if (next === this) null else next
        prev!!.next = next
        next!!.prev = prev
        next = null
        prev = null
        return result
    }

    /** Puts `segment` after this segment.  */
    fun push(segment: Segment) {
        segment.prev = this
        segment.next = next
        // This segment must already be in a list, or next!! throws.
        next!!.prev = segment
        next = segment
    }

    /**
     * Moves `byteCount` bytes from this segment to the end of `sink`.
     */
    fun writeTo(sink: Segment, byteCount: Int) {
        check(sink.owner) { "only owner can write" }
        // For example, sink pos 100, limit 8000, byteCount 200 gives 8200 > 8192. Since 8200 - 100
        // fits, 7900 bytes shift to the front and limit becomes 7900 before writing.
        if (sink.limit + byteCount > SEGMENT_SIZE) {
            // We can't just write because we don't have enough room in the segment.
            if (sink.shared) throw IllegalArgumentException()
            if (sink.limit + byteCount - sink.pos > SEGMENT_SIZE) throw IllegalArgumentException()

            // If we discount unused space at the beginning of sink, we have enough room. Shift data
            // over to make room.
            sink.data.copyInto(sink.data, 0, sink.pos, sink.limit)
            sink.limit -= sink.pos
            sink.pos = 0
        }

        // byteCount must not exceed limit - pos of this segment.
        data.copyInto(sink.data, sink.limit, pos, pos + byteCount)
        sink.limit += byteCount
        pos += byteCount
    }

    internal constructor() {
        data = ByteArray(SEGMENT_SIZE)
        owner = true
        shared = false
    }

    constructor(data: ByteArray, pos: Int, limit: Int, shared: Boolean) {
        this.data = data
        this.pos = pos
        this.limit = limit
        this.shared = shared
        owner = false
    }

    companion object {
        const val SEGMENT_SIZE = 8192
    }
}
