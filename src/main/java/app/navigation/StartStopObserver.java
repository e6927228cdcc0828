/*
 * Lifecycle observer that keeps one NavBackStackEntry in a StateSource collection while its
 * lifecycle is started. On every event it adds the entry if addOnCreate is set, adds it on
 * ON_START and removes it on ON_STOP. The contains checks stop the entry from being added twice.
 */
package app.navigation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.navcore.NavBackStackEntry;
import app.snapshot.StateSource;

public final class StartStopObserver implements LifecycleEventObserver {

    public final boolean addOnCreate;
    public final StateSource observers;
    public final NavBackStackEntry observer;

    public StartStopObserver(NavBackStackEntry observer, StateSource observers, boolean addOnCreate) {
        this.addOnCreate = addOnCreate;
        this.observers = observers;
        this.observer = observer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        NavBackStackEntry owner = this.observer;
        boolean addOnCreate = this.addOnCreate;
        StateSource observers = this.observers;
        // With addOnCreate true, every event adds the entry, ON_STOP included, and the final check
        // then removes it again for that event.
        if (addOnCreate && !observers.contains(owner)) {
            observers.add(owner);
        }
        if (event == Lifecycle.Event.ON_START && !observers.contains(owner)) {
            observers.add(owner);
        }
        // The removal runs whatever the value of addOnCreate, so a stopped entry always leaves the
        // collection.
        if (event == Lifecycle.Event.ON_STOP) {
            observers.remove(owner);
        }
    }
}
