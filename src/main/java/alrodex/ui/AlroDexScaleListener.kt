package alrodex.ui

import android.view.ScaleGestureDetector
import com.velvira.dalvivio_player.video_head.AlroDexService

/**
 * Scale gesture listener for video head
 */
class AlroDexScaleListener(private val service: AlroDexService) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    /**
     * Scale accumulates across gestures on the service, then is clamped to 0.1–10; e.g. 4 × 3 = 12
     * becomes 10.
     */
    override fun onScale(scaleGestureDetector: ScaleGestureDetector): Boolean {
        with(service) {
            scaleFactor *= scaleGestureDetector.scaleFactor

            // Don't let the object get too small or too large.
            scaleFactor = Math.max(0.1f, Math.min(scaleFactor, 10.0f))
            binding?.container?.scaleX = scaleFactor
            binding?.container?.scaleY = scaleFactor
        }

        // Returning true consumes the factor, so the next event's factor is relative to this one.
        return true
    }
}
