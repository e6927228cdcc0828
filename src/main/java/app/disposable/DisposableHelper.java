/*
 * Helpers for one Disposable held in an AtomicReference, with the DISPOSED constant as a terminal
 * marker. setOnce fills only an empty slot, disposeIn swaps the marker in and disposes what was
 * held, and rejectIfSet checks a plain slot value. A second resource offered to a filled slot is
 * disposed and a ProtocolViolationException is reported through RxErrors.
 */
package app.disposable;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.ProtocolViolationException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import rx.RxErrors;

public enum DisposableHelper implements Disposable {
    DISPOSED;

    /**
     * Returns true only when the slot value is null; otherwise other is disposed, the error is
     * reported, and the caller must not store it.
     */
    public static boolean rejectIfSet(Disposable disposable, Disposable other) {
        if (disposable != null) {
            other.dispose();
            reportAlreadySet();
            return false;
        }
        return true;
    }

    public static void disposeIn(AtomicReference atomicReference) {
        Disposable disposable = (Disposable) atomicReference.get();
        Disposable disposable2 = DISPOSED;
        if (disposable != disposable2) {
            // getAndSet makes the swap atomic, so only one racing caller gets the old value back
            // and disposes it.
            disposable = (Disposable) atomicReference.getAndSet(disposable2);
            if (disposable != disposable2 && disposable != null) {
                disposable.dispose();
            }
        }
    }

    @Override
    public final void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }

    public static void reportAlreadySet() {
        RxErrors.onError(new ProtocolViolationException("Disposable already set!"));
    }

    // Stores the disposable only if the reference is still empty; otherwise disposes it.
    public static boolean setOnce(AtomicReference atomicReference, Disposable disposable) {
        Objects.requireNonNull(disposable, "d is null");
        do {
            if (atomicReference.compareAndSet(null, disposable)) {
                return true;
            }
        } while (atomicReference.get() == null);
        disposable.dispose();
        // A slot holding DISPOSED was cancelled on purpose, so no error is reported.
        if (atomicReference.get() != DISPOSED) {
            reportAlreadySet();
        }
        return false;
    }
}
