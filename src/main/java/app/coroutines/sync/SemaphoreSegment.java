/*
 * A fixed-size block of atomic cells in a linked chain of Segments, sized by
 * SemaphoreConfig.SEGMENT_SIZE. Cancelling a waiter marks its cell and tells the base class that a
 * slot was freed.
 */
package app.coroutines.sync;

import app.coroutines.internal.Segment;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends Segment {
    /**
     * All cells start null, and valid indexes run from 0 to SEGMENT_SIZE - 1.
     */
    public final AtomicReferenceArray cells = new AtomicReferenceArray(SemaphoreConfig.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override // app.coroutines.internal.Segment
    public final int getNumberOfSlots() {
        return SemaphoreConfig.SEGMENT_SIZE;
    }

    @Override // app.coroutines.internal.Segment
    public final void onCancellation(int index, CoroutineContext context) {
        // The marker is written first, so the cell already holds CANCELLED by the time
        // onSlotCleaned runs.
        this.cells.set(index, SemaphoreConfig.CANCELLED);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
