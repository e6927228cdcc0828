/*
 * Reacts to root views appearing and disappearing. a(view) first passes the view to each callback
 * manager. Unless the view is a pending install, it then records the view's activity, attaches
 * callbacks and, if that succeeds, starts a per-frame RootViewFrameCallback. b(view) undoes this:
 * it clears the activity tag, removes the frame callback, and re-runs installCallback when a list
 * of earlier callbacks was saved.
 */
package app.window.callback

import android.view.View
import com.cisco.android.common.utils.RootViewObserver

internal class RootViewListener : RootViewObserver.Listener {

    override fun a(view: View) {
        WindowCallbackInstaller.callbackManagers.forEach { manager -> manager.c(view) }

        // Installation goes ahead only when no pending install is this view.
        val shouldInstall = WindowCallbackInstaller.pendingInstalls.none { it === view }
        if (!shouldInstall) return

        view.setTag(ROOT_VIEW_ACTIVITY_TAG, view.findActivity())
        val isInstalled = WindowCallbackInstaller.attachCallbacks(view)
        if (isInstalled) {
            val frameCallback = RootViewFrameCallback(view)
            // Stored on the view so b can find it later and remove it from the choreographer.
            view.setTag(FRAME_CALLBACK_TAG, frameCallback)
            WindowCallbackInstaller.choreographer.postFrameCallback(frameCallback)
        }
    }

    override fun b(view: View) {
        WindowCallbackInstaller.callbackManagers.forEach { manager -> manager.a(view) }

        view.setTag(ROOT_VIEW_ACTIVITY_TAG, null)
        val frameCallback = view.getTag(FRAME_CALLBACK_TAG) as? RootViewFrameCallback
        if (frameCallback != null) {
            WindowCallbackInstaller.choreographer.removeFrameCallback(frameCallback)
            view.setTag(FRAME_CALLBACK_TAG, null)
            val previousCallbacks = view.getTag(PREVIOUS_CALLBACKS_TAG) as? MutableList<*>
            // Only views that still had a frame callback reach this restore step; the saved list
            // is emptied and its tag cleared afterwards.
            if (previousCallbacks != null) {
                WindowCallbackInstaller.installCallback(view)
                previousCallbacks.clear()
                view.setTag(PREVIOUS_CALLBACKS_TAG, null)
            }
        }
    }
}
