/*
 * A counting barrier guarded by one private lock object. acquire raises the count, release lowers
 * it, and setCount replaces it. Both release and setCount clamp the count at zero and call
 * notifyAll when it reaches zero. await returns at once if the count is already zero and otherwise
 * waits on the lock. For example, with a count of 2, two release calls bring it to 0 and wake a
 * thread blocked in await.
 */
package app.frame;

import app.util.ResultUtils;

public final class LockBarrier {
    public final Object lock;
    /**
     * Volatile so toString can read the count without taking the lock.
     */
    public volatile int lockCount;

    public LockBarrier(int initialCount) {
        this.lockCount = initialCount;
        this.lock = new Object();
    }

    public final void acquire() {
        synchronized (this.lock) {
            int i = this.lockCount + 1;
            this.lockCount = i;
        }
    }

    // Blocks until the count has dropped to zero.
    public final void await() {
        synchronized (this.lock) {
            // Java monitors are reentrant, so this inner block on the same lock adds no further
            // locking.
            synchronized (this.lock) {
                if (this.lockCount == 0) {
                    this.lock.notifyAll();
                    return;
                }
            }
            try {
                this.lock.wait();
            } catch (Throwable e) {
                ResultUtils.failure(e);
            }
        }
    }

    public final void release() {
        synchronized (this.lock) {
            int i = this.lockCount - 1;
            this.lockCount = i;
            // An extra release at zero leaves the count at 0 and still notifies waiters.
            if (i < 0) {
                this.lockCount = 0;
            }
            synchronized (this.lock) {
                if (this.lockCount == 0) {
                    this.lock.notifyAll();
                }
            }
        }
    }

    public final void setCount(int i) {
        synchronized (this.lock) {
            // Negative counts are stored as 0, which also wakes waiters.
            if (i < 0) {
                i = 0;
            }
            this.lockCount = i;
            synchronized (this.lock) {
                if (this.lockCount == 0) {
                    this.lock.notifyAll();
                }
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Barrier(lockCount: ");
        sb.append(this.lockCount);
        sb.append(')');
        return sb.toString();
    }
}
