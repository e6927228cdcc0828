/*
 * Runs as a pre-draw hook on one view tree and throttles wireframe capture to the tracker's fps
 * limit. When capture is due, it captures the view at once; otherwise it adds the view to the
 * tracker's pending set for the frame callback to retry.
 */
package app.wireframe

import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver

class DrawThrottleListener(
    private val tracker: ViewChangeTracker,
    private val view: View
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        // Off the main thread the hook does nothing. Every path returns true, so the draw is never
        // cancelled.
        if (Looper.myLooper() != Looper.getMainLooper()) return true

        val callbacks = tracker.callbacks
        if ((callbacks == null || callbacks.allBridgesReady()) &&
            !tracker.isPaused() &&
            !tracker.isStopped()
        ) {
            if (tracker.trackedViews.contains(view)) {
                return true
            }

            // For example, with fpsLimit 10, at least 100 ms must have passed since lastDrawTime.
            val needsCapture =
                tracker.needsReset ||
                        SystemClock.elapsedRealtime() - tracker.lastDrawTime >= 1000 / tracker.fpsLimit

            if (needsCapture) {
                tracker.lastDrawTime = SystemClock.elapsedRealtime()

                // Display rotation is captured once per reset cycle. needsReset then stays set
                // until the frame callback publishes.
                if (!tracker.needsReset) {
                    tracker.callbacks?.captureDisplayRotation()
                    tracker.needsReset = true
                }

                if (tracker.callbacks?.captureView(view) == true) {
                    return true
                }
            }

            // A view whose capture was not due, or was rejected, is queued here.
            tracker.pendingChangedViews.add(view)
        }

        return true
    }
}
