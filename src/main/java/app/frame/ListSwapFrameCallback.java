/*
 * Runs on each frame, driven entirely by static ReflectionCache fields. It re-posts itself, then
 * takes the ArrayList that b_2.v returns for the cached holder and field. When that list is not
 * already the shared ObservedList, it wraps the list the first time, or repoints the existing
 * wrapper on later frames. It then passes the wrapper to b_2.D with the same holder and field.
 */
package app.frame;

import android.support.v4.media.session.b_2;
import android.view.Choreographer;

import java.lang.reflect.Field;
import java.util.ArrayList;

import app.sync.ListSync;

public final class ListSwapFrameCallback implements Choreographer.FrameCallback {
    @Override // android.view.Choreographer.FrameCallback
    public final void doFrame(long frameTimeNanos) {
        Choreographer choreographer = ReflectionCache.choreographer;
        // Re-posting comes before every early return, so the callback keeps firing each frame even
        // while the holder, field or list is still null.
        choreographer.postFrameCallback(this);
        Object holder = ReflectionCache.holder;
        if (holder == null) {
            return;
        }
        Field field = ReflectionCache.listField;
        if (field == null) {
            return;
        }
        ArrayList arrayList = (ArrayList) b_2.v(holder, field);
        if (arrayList == null) {
            return;
        }
        ObservedList observedList = ReflectionCache.observedList;
        // An identical reference means the field still holds the wrapper from an earlier frame, so
        // there is nothing to do.
        if (arrayList == observedList) {
            return;
        }
        // wrap the list once, later frames only point the wrapper at the new list
        if (observedList == null) {
            observedList = new ObservedList(arrayList, ReflectionCache.callbackHub);
            ReflectionCache.observedList = observedList;
        } else {
            // ListSync.sync runs while the wrapper still points at the old delegate; the new list
            // is assigned only afterwards.
            ListSync.sync(observedList, arrayList, ReflectionCache.swapCallback);
            observedList.delegate = arrayList;
        }
        b_2.D(holder, field, observedList);
    }
}
