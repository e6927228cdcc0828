/*
 * A stateless disposable and queue that is always empty: dispose and clear do nothing, poll yields
 * null, offer throws, and e() returns the fixed value 2.
 */
package app.disposable;

import io.reactivex.rxjava3.internal.fuseable.QueueDisposable;

public enum EmptyDisposable implements QueueDisposable {
    INSTANCE,
    NEVER;

    @Override
    public final void clear() {
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final boolean offer(Object object) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public final Object poll() {
        return null;
    }

    @Override
    public final int e() {
        return 2;
    }
}
