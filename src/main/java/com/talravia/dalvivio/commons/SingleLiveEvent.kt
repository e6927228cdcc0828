package com.talravia.dalvivio.commons

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable for Android, that is reactive.
 *
 * This class modifies the standard [MutableLiveData] to only trigger an update if the [SingleLiveEvent] is explicitly set by calling [SingleLiveEvent.setValue].
 *
 * Note that only one observer may be registered at a time.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /*
    * Set when a new value arrives and cleared once it has been delivered, so each value is delivered only once.
    * */
    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {

        // Only an active observer blocks a second registration; an inactive one does not throw.
        if (hasActiveObservers()) {
            throw Exception("live data already has observer")
        }

        super.observe(owner, { t ->
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(t: T?) {
        // The flag must be set before super.setValue, which dispatches to the observer right away.
        mPending.set(true)
        super.setValue(t)
    }
}
