/*
 * A process-wide recording singleton that holds the wireframe cache, screenshot capturer, view
 * change tracker, frame store and listener set. The same r_2 instance is passed to both the cache
 * and the capturer. setRecordingMode switches modes. Switching to NONE clears capture state, then
 * stores and broadcasts a placeholder wireframe plus a blank screenshot, sized to the newest
 * frame's bounds or to the display. WIREFRAME first stores and broadcasts a blank screenshot.
 * Every mode other than NONE then recaptures each observed view and publishes.
 */
package app.wireframe

import android.app.Application
import android.content.res.Resources
import android.graphics.Rect
import app.capture.CaptureUtils
import app.frame.ColorGrid
import app.frame.ReflectionCache
import app.mlkit.NoOpCallbacks
import app.screenshot.ScreenshotInfo
import app.semantics2.ViewTreeSnapshotState
import app.snapshot.Frame
import app.snapshot.FrameChild
import app.snapshot.Skeleton
import app.snapshot.WindowSnapshot
import app.store.FrameStore
import app.transform.WireframeInfo
import com.cisco.android.instrumentation.recording.capturer.FrameCapturer.Listener
import com.google.firebase.messaging.r_2
import com.cyvazo.v3_2
import ui.bitmap.ScreenshotCapturer

object ScreenRecorder {
    private val factory = r_2(3)

    /**
     * Set to true by the first setRecordingMode call and never set back to false in this object.
     */
    var recording: Boolean = false
    val wireframeCache = ViewTreeSnapshotState(factory)
    val screenshotCapturer = ScreenshotCapturer(factory)
    val viewWatcher = ViewChangeTracker()
    val recordingState = FrameStore(2, 0.toByte())
    val listeners = HashSet<Listener>()
    var mode = InteractionRecorder.NONE
    val frameBuffer = NoOpCallbacks(4)
    var callbackHolder: v3_2.e? = null
    var application: Application? = null

    fun setRecordingMode(value: InteractionRecorder) {
        // Once recording has begun, repeating the current mode returns early. The very first call
        // always runs, even for NONE.
        if (value == mode && recording) return

        recording = true
        mode = value

        // The bounds are the union of the scene rects in the newest frame. For example,
        // 0,0,1080,1200 and 0,1200,1080,2400 give 0,0,1080,2400. A frame with no scenes gives an
        // empty Rect.
        val lastFrame = recordingState.frames.lastOrNull() as Frame?
        val metrics = if (lastFrame != null) {
            Rect().apply {
                lastFrame.scenes.forEach { this.union(it.rect) }
            }
        } else {
            Resources.getSystem().displayMetrics.run { Rect(0, 0, widthPixels, heightPixels) }
        }

        // The placeholder frame and the blank screenshot share this one timestamp.
        val currentTime = System.currentTimeMillis()

        if (value == InteractionRecorder.NONE) {
            viewWatcher.isRealtime = false
            wireframeCache.dirty = true
            // Dropping the view windows and resetting the capturer discards per-view state from
            // the previous mode.
            wireframeCache.viewWindows.clear()
            screenshotCapturer.reset()

            // Placeholder wireframe covering the whole screen while nothing is recorded.
            val frame = Frame(
                scenes = listOf(
                    FrameChild(
                        "",
                        currentTime,
                        metrics,
                        0,
                        1,
                        listOf(
                            WindowSnapshot(
                                "",
                                metrics,
                                listOf(
                                    Skeleton(
                                        1,
                                        ColorGrid(-8616297),
                                        0,
                                        metrics,
                                        null,
                                        null,
                                        true
                                    )
                                ),
                                null,
                                ""
                            )
                        )
                    )
                )
            )

            val wireframeInfo = WireframeInfo(
                0.0f,
                1,
                0.0f,
                1,
                0.0f,
                0,
                0.0f,
                0,
                0
            )

            val screenshot = CaptureUtils.blankScreenshot(metrics, currentTime)
            val screenshotInfo = ScreenshotInfo(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f)

            // Both the frame and the screenshot are stored before any listener is notified.
            recordingState.addFrame(frame, false)
            recordingState.addScreenshot(screenshot)

            listeners.forEach { listener ->
                listener.onNewWireframe(frame, wireframeInfo)
                listener.onNewScreenshot(screenshot, screenshotInfo)
            }

        } else {
            // Wireframe-only mode resets the capturer and sends listeners only a blank screenshot,
            // with no placeholder frame.
            if (value == InteractionRecorder.WIREFRAME) {
                screenshotCapturer.reset()
                val screenshot = CaptureUtils.blankScreenshot(metrics, currentTime)
                val screenshotInfo = ScreenshotInfo(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0, 0, 0.0f)

                recordingState.addScreenshot(screenshot)
                listeners.forEach { it.onNewScreenshot(screenshot, screenshotInfo) }
            }

            viewWatcher.run {
                // The pending set is rebuilt from the observed views, and each view that
                // captureView rejects is queued for the frame callback. With null callbacks,
                // nothing is captured or published and the set stays empty.
                pendingChangedViews.clear()
                callbacks?.let { callbacks ->
                    callbacks.captureDisplayRotation()
                    (ReflectionCache.observedList?.toList() ?: emptyList()).forEach { view ->
                        if (!callbacks.captureView(view)) {
                            pendingChangedViews.add(view)
                        }
                    }
                    // Publishing right after the loop emits the new wireframe without waiting for
                    // the frame callback.
                    callbacks.publishWireframes()
                }
            }
        }
    }
}
