/*
 * Process-wide semaphore settings and marker objects, all fixed when the class loads and shared by
 * every segment.
 */
package app.coroutines.sync;

import app.coroutines.internal.SystemPropertyReader;

import common.InteractionSink;

public abstract class SemaphoreConfig {
    /**
     * Read from the named system property through SystemPropertyReader during class
     * initialisation, so later changes to the property have no effect.
     */
    public static final int MAX_SPIN_CYCLES = SystemPropertyReader.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
    /**
     * Marker objects stored in segment cells; SemaphoreSegment writes CANCELLED into the cell of a
     * cancelled waiter.
     */
    public static final InteractionSink PERMIT = new InteractionSink(5, "PERMIT");
    public static final InteractionSink TAKEN = new InteractionSink(5, "TAKEN");
    public static final InteractionSink BROKEN = new InteractionSink(5, "BROKEN");
    public static final InteractionSink CANCELLED = new InteractionSink(5, "CANCELLED");
    /**
     * Sets both the cell array length and the slot count reported by SemaphoreSegment, so the two
     * always agree.
     */
    public static final int SEGMENT_SIZE = SystemPropertyReader.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}
