/*
 * Forwards every ExecutorService method it implements to the delegate field of WrappedExecutor,
 * casting this to that type on each call. The abstract class therefore works only as a superclass
 * of WrappedExecutor. Every forwarding method is final, so subclasses cannot change how calls pass
 * through. Results, blocking behaviour and exceptions come straight from the delegate, with
 * nothing added or caught here.
 */
package app.mlkit;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import sdk.WrappedExecutor;

public abstract class DelegatingExecutorService implements ExecutorService {
    @Override
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        // An instance that is not a WrappedExecutor fails here, and in every method below, with
        // ClassCastException before the delegate is reached.
        return ((WrappedExecutor) this).delegate.awaitTermination(timeout, timeUnit);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        return ((WrappedExecutor) this).delegate.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return ((WrappedExecutor) this).delegate.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return ((WrappedExecutor) this).delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return ((WrappedExecutor) this).delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        ((WrappedExecutor) this).delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        return ((WrappedExecutor) this).delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        return ((WrappedExecutor) this).delegate.submit(runnable);
    }

    @Override
    public final String toString() {
        // toString passes through as well, so the wrapper prints exactly as its delegate does and
        // the wrapping does not show in logs.
        return ((WrappedExecutor) this).delegate.toString();
    }

    @Override
    public final List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return ((WrappedExecutor) this).delegate.invokeAll(collection, timeout, timeUnit);
    }

    @Override
    public final Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return ((WrappedExecutor) this).delegate.invokeAny(collection, timeout, timeUnit);
    }

    @Override
    public final Future submit(Runnable runnable, Object result) {
        // The result object goes to the delegate untouched, and the returned Future yields it once
        // the runnable completes.
        return ((WrappedExecutor) this).delegate.submit(runnable, result);
    }

    @Override
    public final Future submit(Callable callable) {
        return ((WrappedExecutor) this).delegate.submit(callable);
    }
}
