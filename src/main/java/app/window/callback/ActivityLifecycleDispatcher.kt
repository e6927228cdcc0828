/*
 * Routes activity lifecycle callbacks in one of two ways, chosen by mode. With mode 0, each
 * transition is stored as an ActivityLifecycleState through
 * WindowCallbackInstaller.tagRootCallback. RootViewFrameCallback attaches callbacks only when the
 * decor view's tag holds RESUMED. With any other mode, paused, started, resumed and stopped events
 * go to every recorder in RecorderRegistry.
 */
package app.window.callback

import android.app.Activity
import android.os.Bundle
import app.recording.RecorderRegistry
import com.cisco.android.common.utils.adapters.ActivityLifecycleCallbacksAdapter

/**
 * Mode 0 records each activity's lifecycle state; any other mode reports lifecycle changes to the recorders.
 */
internal class ActivityLifecycleDispatcher(val mode: Int) : ActivityLifecycleCallbacksAdapter {

    override fun onActivityPaused(activity: Activity) {
        when (mode) {
            0 -> WindowCallbackInstaller.tagRootCallback(activity, ActivityLifecycleState.PAUSED)
            else -> RecorderRegistry.recorders.forEach { it.onActivityPaused(activity) }
        }
    }

    /**
     * Created and destroyed are only acted on in mode 0; recorders get no call for them in either
     * mode.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (mode == 0) {
            WindowCallbackInstaller.tagRootCallback(activity, ActivityLifecycleState.CREATED)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        when (mode) {
            0 -> WindowCallbackInstaller.tagRootCallback(activity, ActivityLifecycleState.STARTED)
            else -> RecorderRegistry.recorders.forEach { it.onActivityStarted(activity) }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        when (mode) {
            0 -> WindowCallbackInstaller.tagRootCallback(activity, ActivityLifecycleState.RESUMED)
            else -> RecorderRegistry.recorders.forEach { it.onActivityResumed(activity) }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        when (mode) {
            0 -> WindowCallbackInstaller.tagRootCallback(activity, ActivityLifecycleState.STOPPED)
            else -> RecorderRegistry.recorders.forEach { it.onActivityStopped(activity) }
        }
    }

    /**
     * Only forwards to the adapter's default, so saving state is ignored by both modes.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle?) {
        super.onActivitySaveInstanceState(activity, outState)
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (mode == 0) {
            WindowCallbackInstaller.tagRootCallback(activity, ActivityLifecycleState.DESTROYED)
        }
    }
}
