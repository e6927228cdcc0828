/*
 * Pairs a fresh Mutex with an atomic reference that starts null and holds one shared value.
 */
package app.material.drag;

import app.coroutines.sync.Mutex;
import app.coroutines.sync.Mutexes;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultSlot {
    public final Mutex completion = Mutexes.newMutex();
    public final AtomicReference value = new AtomicReference(null);
}
