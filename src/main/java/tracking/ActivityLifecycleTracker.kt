/*
 * Keeps a reference to the current foreground activity, updated by being registered as the
 * application's lifecycle callbacks.
 */
package tracking

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tracks the activity in front: the last one created, started or resumed, until it is destroyed.
 */
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Only this class sets it; readers get null once the activity it holds is destroyed.
     */
    var currentActivity: Activity? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentActivity = activity
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Compared by identity, so when an older activity is destroyed after a newer one took
        // over, the newer one stays.
        if (currentActivity === activity) currentActivity = null
    }
}
