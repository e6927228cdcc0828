package app.window.callback

import android.content.Context
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.Window
import android.widget.FrameLayout

/**
 * FrameLayout that routes key and touch dispatch through [callback], e.g. a [WindowCallbackWrapper2];
 * the super implementations stay reachable through the *Super methods.
 */
internal class CallbackFrameLayout(context: Context) : FrameLayout(context) {

    /**
     * Must be set before the first key or touch event; the !! throws otherwise.
     */
    var callback: Window.Callback? = null

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return callback!!.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        return callback!!.dispatchTouchEvent(event)
    }

    /**
     * Lets the callback reach FrameLayout's own dispatch without re-entering the overrides, which
     * would recurse forever.
     */
    fun dispatchKeyEventSuper(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    fun dispatchTouchEventSuper(event: MotionEvent): Boolean {
        return super.dispatchTouchEvent(event)
    }

}
