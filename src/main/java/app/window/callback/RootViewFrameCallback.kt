package app.window.callback

import android.app.Activity
import android.view.Choreographer
import android.view.View

/** View tag key for the root view's activity; on an activity's decor view it holds the lifecycle state. */
internal const val ROOT_VIEW_ACTIVITY_TAG = 2131362451

/** View tag key for the list of previously installed window callbacks. */
internal const val PREVIOUS_CALLBACKS_TAG = 2131362452

/** View tag key for the root view's [RootViewFrameCallback]. */
internal const val FRAME_CALLBACK_TAG = 2131362453

/**
 * Runs on every frame while the root view is attached; re-installs the window callback when the
 * root view's activity changes and attaches callbacks while that activity is resumed.
 */
internal class RootViewFrameCallback(val rootView: View) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        // Without a parent the view is detached; returning before postFrameCallback stops the
        // per-frame loop.
        if (rootView.parent == null) {
            // The view has no parent anymore
            return
        }
        val activity = rootView.findActivity()
        val rootViewActivity = rootView.getTag(ROOT_VIEW_ACTIVITY_TAG) as? Activity
        // Reference comparison: any change of activity, including to or from null, resets the
        // stored activity and the previous-callback list.
        if (rootViewActivity !== activity) {
            val previousCallbacks = rootView.getTag(PREVIOUS_CALLBACKS_TAG) as? MutableList<*>
            rootView.setTag(ROOT_VIEW_ACTIVITY_TAG, activity)
            rootView.setTag(PREVIOUS_CALLBACKS_TAG, null)
            // A non-null list means a callback was installed earlier, so it is installed again
            // before the list is emptied.
            if (previousCallbacks != null) {
                WindowCallbackInstaller.installCallback(rootView)
                previousCallbacks.clear()
            }
        }

        // Re-posted every frame while attached, so this runs continuously until the parent is
        // gone.
        WindowCallbackInstaller.choreographer.postFrameCallback(this)
        // The decor view tag holds the state written by ActivityLifecycleDispatcher in mode 0;
        // callbacks attach only while that state is RESUMED.
        val activityState = activity?.getDecorView()?.getTag(ROOT_VIEW_ACTIVITY_TAG)
            .let { it as? ActivityLifecycleState }
        if (activityState == ActivityLifecycleState.RESUMED) {
            WindowCallbackInstaller.attachCallbacks(rootView)
        }
    }
}
