/*
 * Moves the floating video head window with a drag and toggles the player's controls on each touch
 * down. A down event stores the window's layout position and the finger's screen position in the
 * four start fields. Each move event measures the offset from those values, writes a new position
 * into the shared layout params and asks the service's window manager to relayout the head view. A
 * move is only correct after a down in the same gesture.
 */
package alrodex.ui

import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import com.velvira.dalvivio_player.video_head.AlroDexService

/**
 * Drag touch listener for video head (handles dragging and toggling the player controller)
 */
class AlroDexDragListener(
    private val layoutParams: WindowManager.LayoutParams,
    private val service: AlroDexService
) : View.OnTouchListener {

    var startLayoutX: Int = 0
    var startLayoutY: Int = 0
    var startRawX: Float = 0.toFloat()
    var startRawY: Float = 0.toFloat()

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Record the starting layout position and touch position
                startLayoutX = layoutParams.x
                startLayoutY = layoutParams.y
                startRawX = event.rawX
                startRawY = event.rawY

                with(service) {
                    if (binding?.playerView?.isControllerVisible == true) {
                        binding?.playerView?.hideController()
                    } else {
                        binding?.playerView?.showController()
                    }
                }
                return true
            }

            MotionEvent.ACTION_UP -> {
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                // Adjust the layout position
                var deltaX = (event.rawX - startRawX).toInt()
                var deltaY = (event.rawY - startRawY).toInt()
                // The offset is subtracted, so a finger moved 30 px right from a start x of 100
                // sets x to 70.
                layoutParams.x = startLayoutX - deltaX
                layoutParams.y = startLayoutY - deltaY
                with(service) {
                    windowManager!!.updateViewLayout(headView, layoutParams)
                }
                return true
            }
        }
        return false
    }
}
