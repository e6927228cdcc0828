/*
 * Tracks root views as they are attached and detached. On add (a), it installs a
 * DrawThrottleListener on the view's tree and stores it in a view tag, so that removal (b) can
 * detach that same instance. Removal also drops the view from the pending set and forces a reset.
 * While recording with callbacks, it also purges the view's window from the wireframe cache and,
 * in screenshot mode, removes the view from the screenshot capturer's pending views.
 */
package app.wireframe

import android.view.View
import app.capture.CaptureUtils
import app.collections.ListUtils
import com.cisco.android.common.utils.RootViewObserver
import ui.bitmap.ViewMatchPredicate
import ui.bitmap.ViewScreenshotAction

class RootViewListener(
    private val tracker: ViewChangeTracker
) : RootViewObserver.Listener {

    override fun a(view: View) {
        val listener = DrawThrottleListener(tracker, view)
        view.setTag(R.id.view_tree_predraw_listener_tag, listener)
        view.viewTreeObserver.addOnPreDrawListener(listener)
    }

    override fun b(view: View) {
        // A view with no tag, or a tag of another type, is ignored entirely.
        val listener =
            view.getTag(R.id.view_tree_predraw_listener_tag) as? DrawThrottleListener ?: return
        view.viewTreeObserver.removeOnPreDrawListener(listener)

        tracker.apply {
            pendingChangedViews.remove(view)

            // Setting needsReset here makes the next frame callback publish.
            if (!needsReset) {
                callbacks?.captureDisplayRotation()
                needsReset = true
            }

            if (callbacks != null && ScreenRecorder.mode != InteractionRecorder.NONE) {
                val cache = ScreenRecorder.wireframeCache
                val window = cache.viewWindows.remove(view)

                // The identity check also matches when both are null, and that case resets the
                // stored offset too.
                if (window === cache.lastWindow) {
                    cache.lastOffset.set(0, 0)
                    cache.lastWindow = null
                }

                if (window != null) {
                    cache.pendingWindows.remove(window)
                }

                // The cache is marked dirty whether or not a window was found for the view.
                cache.dirty = true

                if (ScreenRecorder.mode == InteractionRecorder.WIREFRAME_SCREENSHOT) {
                    val capturer = ScreenRecorder.screenshotCapturer
                    val views = capturer.pendingViews
                    ListUtils.removeMatching(views, ViewMatchPredicate(view, 0))
                    CaptureUtils.processAll(views, ViewScreenshotAction(view))
                }
            }
        }
    }
}
