/*
 * Holds Disposables so they can all be disposed together exactly once. add, remove and dispose
 * check the volatile disposed flag before and again inside a lock on the instance, so they skip
 * locking after disposal. dispose detaches the list under the lock and disposes its entries
 * outside it, collecting non-fatal failures. Anything added after disposal is disposed at once and
 * not stored.
 */
package app.disposable;

import errors.ExceptionHelper;
import schedulers.ScheduledRunnable;
import util.MultipartWriter;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

public final class DisposableSet implements Disposable, DisposableContainer {
    public volatile boolean disposed;
    /**
     * Created on the first add and set back to null on disposal; null means nothing is held.
     */
    public LinkedList tasks;

    // Adds the disposable, or disposes it right away once this set is disposed.
    @Override
    public final boolean b(Disposable disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    LinkedList linkedList = this.tasks;
                    if (linkedList == null) {
                        linkedList = new LinkedList();
                        this.tasks = linkedList;
                    }
                    linkedList.add(disposable);
                    return true;
                }
            }
        }

        disposable.dispose();
        return false;
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }

        ArrayList arrayList;
        LinkedList linkedList;

        synchronized (this) {
            if (this.disposed) {
                return;
            }
            this.disposed = true;
            linkedList = this.tasks;
            // Detaching under the lock lets the entries' dispose calls run without holding this
            // set's lock.
            this.tasks = null;
            arrayList = null;
        }

        if (linkedList == null) {
            return;
        }
        Iterator iterator = linkedList.iterator();

        while (iterator.hasNext()) {
            try {
                ((Disposable) iterator.next()).dispose();
            } catch (Throwable e) {
                // Fatal errors propagate at once; others are collected so every remaining entry
                // still gets disposed.
                MultipartWriter.throwIfFatal(e);
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add(e);
            }
        }

        // Thrown only after all entries were visited: one failure is rethrown through
        // ExceptionHelper.wrap, two or more go into a CompositeException.
        if (arrayList != null) {
            if (arrayList.size() == 1) {
                throw ExceptionHelper.wrap((Throwable) arrayList.get(0));
            }
            throw new CompositeException(arrayList);
        }
    }

    // Removes the disposable and disposes it.
    @Override
    public final boolean a(Disposable disposable) {
        if (c(disposable)) {
            ((ScheduledRunnable) disposable).dispose();
            return true;
        }

        return false;
    }

    // Removes the disposable without disposing it.
    @Override
    public final boolean c(Disposable disposable) {
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    LinkedList linkedList = this.tasks;
                    // LinkedList.remove matches by equals and drops only the first match, so an
                    // entry added twice stays once.
                    if (linkedList != null && linkedList.remove(disposable)) {
                        return true;
                    }
                    return false;
                }
            }
        }

        return false;
    }
}
