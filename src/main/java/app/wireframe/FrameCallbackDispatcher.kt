/*
 * A Choreographer frame callback whose behaviour is chosen by kind. Kind 0 drives the tracker's
 * per-frame loop: it reposts itself on every frame and, while callbacks are ready and the tracker
 * is neither paused nor stopped, does one of two things. After a reset it publishes only.
 * Otherwise, when realtime is on or pending views are due, it captures rotation, retries each
 * pending view and publishes. Any other kind runs the b field of the c_2 target.
 */
package app.wireframe

import android.os.SystemClock
import android.view.Choreographer
import androidx.databinding.c_2

class FrameCallbackDispatcher(
    private val kind: Int,
    private val target: Any,
) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        when (kind) {
            0 -> {
                // For kind 0, target must be a ViewChangeTracker, or the cast throws
                // ClassCastException.
                val tracker = target as ViewChangeTracker
                // Keep receiving a callback on every frame.
                tracker.choreographer.postFrameCallback(this)

                val cb = tracker.callbacks

                if ((cb == null || cb.allBridgesReady()) &&
                    !tracker.isPaused() &&
                    !tracker.isStopped()
                ) {
                    // A pending reset publishes what was already captured, clears the flag and
                    // skips capture for this frame.
                    if (tracker.needsReset) {
                        tracker.callbacks?.publishWireframes()
                        tracker.needsReset = false
                    } else {
                        // isRealtime forces capture on every frame, even with no pending views.
                        // Otherwise the same gap as the pre-draw hook applies; for example, 30 fps
                        // needs 33 ms.
                        val canRealtime = tracker.isRealtime ||
                                (tracker.pendingChangedViews.isNotEmpty() &&
                                        SystemClock.elapsedRealtime() - tracker.lastDrawTime >=
                                        1000 / tracker.fpsLimit)

                        if (canRealtime) {
                            tracker.lastDrawTime = SystemClock.elapsedRealtime()
                            tracker.callbacks?.captureDisplayRotation()

                            // Views that captureView accepts leave the pending set, while rejected
                            // ones wait for a later frame. With null callbacks, nothing is
                            // removed.
                            val iterator = tracker.pendingChangedViews.iterator()
                            while (iterator.hasNext()) {
                                val view = iterator.next()
                                val captured = tracker.callbacks?.captureView(view) == true
                                if (captured) iterator.remove()
                            }

                            tracker.callbacks?.publishWireframes()
                        }
                    }
                }
            }

            else -> {
                val holder = target as c_2
                holder.b.run()
            }
        }
    }
}
