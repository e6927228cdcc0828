/*
 * Implements a doubly linked chain whose next and prev links are read and swapped through atomic
 * field updaters, so nodes can be unlinked while other threads walk or remove neighbours. A next
 * link holding SystemPropertyReader.closedMarker reads as null through getNext, just like a tail.
 * Subclasses decide when a node counts as removed, and remove skips such nodes when choosing
 * neighbours to join.
 */
package app.coroutines.internal

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

abstract class LinkedListNode(prev: ChainSegment?) {
    @Volatile
    private var `_next$volatile`: Any? = null

    @Volatile
    private var `_prev$volatile`: Any? = prev

    fun detachPrev() {
        prevUpdater.set(this, null)
    }

    abstract fun isRemoved(): Boolean

    fun getNext(): LinkedListNode? =
        nextUpdater.get(this).takeIf { it !== SystemPropertyReader.closedMarker } as LinkedListNode?

    // unlinks this node by joining the nearest live neighbours, retrying while they get removed concurrently
    fun remove() {
        // A node with no readable next link is never unlinked, so the last node stays in the
        // chain.
        getNext() ?: return
        removal@ while (true) {
            var prev: LinkedListNode? = prevUpdater.get(this) as LinkedListNode?
            while (prev?.isRemoved() == true) {
                prev = prevUpdater.get(prev!!) as LinkedListNode?
            }
            var next: LinkedListNode? = getNext()
            while (next!!.isRemoved()) {
                val nextNext = next!!.getNext() ?: break
                next = nextNext
            }

            while (true) {
                val oldPrev = prevUpdater.get(next!!)
                // A successor whose prev was already cleared, for example by detachPrev, keeps
                // null instead of gaining a back link.
                val expectedPrev = if (oldPrev == null) null else prev
                do {
                    if (prevUpdater.compareAndSet(next!!, oldPrev, expectedPrev)) {
                        if (prev != null) nextUpdater.set(prev!!, next)
                        // If either chosen neighbour was removed during the swap, the new links
                        // may point at a dead node, so the search for live neighbours starts over.
                        if (next!!.isRemoved() && next!!.getNext() != null || prev != null && prev!!.isRemoved()) {
                            continue@removal
                        }
                        return
                    }
                } while (prevUpdater.get(next!!) === oldPrev)
            }
        }
    }

    companion object {
        @JvmField
        val nextUpdater: AtomicReferenceFieldUpdater<LinkedListNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LinkedListNode::class.java, Any::class.java, "_next\$volatile")
        @JvmField
        val prevUpdater: AtomicReferenceFieldUpdater<LinkedListNode, Any> =
            AtomicReferenceFieldUpdater.newUpdater(LinkedListNode::class.java, Any::class.java, "_prev\$volatile")
    }
}
