/*
 * Stands in as a Window.Callback in two modes. In mode 0, built around a CallbackFrameLayout, key
 * and touch events go back to the frame's own FrameLayout dispatch. In mode 1, built with a root
 * view and the window's earlier callback, key, generic motion and touch events are reported to
 * every recorder unless the root view is in special mode, and are then passed to the delegate. All
 * other callbacks forward straight to the delegate, giving false or null when there is none.
 */
package app.window.callback

import android.view.ActionMode
import android.view.KeyEvent
import android.view.KeyboardShortcutGroup
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import app.recording.RecorderRegistry

/**
 * Wraps window callback to capture the traversed touched views and input events that are propagated into the window.
 */
internal class WindowCallbackWrapper2(var delegate: Window.Callback?) : Window.Callback {

    /**
     * The primary constructor leaves callbackRootView unset, so an instance made with it alone
     * throws on the first key or touch dispatch that reads it.
     */
    constructor(frame: CallbackFrameLayout) : this(null as Window.Callback?) {
        mode = 0
        callbackRootView = frame
    }

    constructor(rootView: View, delegate: Window.Callback?) : this(delegate) {
        // Secondary constructor bodies run after property initializers, so the mode = 0 default
        // below does not overwrite this value.
        mode = 1
        callbackRootView = rootView
    }

    /**
     * Active mode for this callback.
     * 0 -> Key and touch events go to the super implementation of the wrapped [CallbackFrameLayout]
     * 1 -> Events go to the delegate and are reported to the recorders
     */
    var mode = 0

    lateinit var callbackRootView: View

    /**
     * The delegate helpers return false without a delegate, so a mode 0 wrapper reports generic
     * motion events as unhandled.
     */
    fun delegateGenericMotion(event: MotionEvent): Boolean {
        return delegate?.dispatchGenericMotionEvent(event) ?: false
    }

    fun delegateKeyEvent(event: KeyEvent): Boolean {
        return delegate?.dispatchKeyEvent(event) ?: false
    }

    fun delegateTouchEvent(event: MotionEvent): Boolean {
        return delegate?.dispatchTouchEvent(event) ?: false
    }

    override fun dispatchGenericMotionEvent(event: MotionEvent): Boolean {
        return when (mode) {
            1 -> {
                // Recording is skipped in special mode, but the event still reaches the delegate.
                if(!callbackRootView.isInSpecialMode()){
                    RecorderRegistry.recorders.forEach {
                        it.onGenericMotionEvent(callbackRootView,event)
                    }
                }
                delegateGenericMotion(event)
            }
            else -> delegateGenericMotion(event)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        return when (mode) {
            // Calling the super method instead of the frame's override stops a frame whose
            // callback is this wrapper from calling back into it endlessly.
            0 -> (callbackRootView as CallbackFrameLayout).dispatchKeyEventSuper(event)
            else -> {
                if(!callbackRootView.isInSpecialMode()){
                    RecorderRegistry.recorders.forEach {
                        it.onKeyEvent(callbackRootView,event)
                    }
                }
                delegateKeyEvent(event)
            }
        }
    }

    override fun dispatchKeyShortcutEvent(event: KeyEvent): Boolean {
        // Shortcut, trackball and accessibility events are not recorded and pass straight to the
        // delegate.
        return delegate?.dispatchKeyShortcutEvent(event) ?: false
    }

    override fun dispatchPopulateAccessibilityEvent(event: AccessibilityEvent): Boolean {
        return delegate?.dispatchPopulateAccessibilityEvent(event) ?: false
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Mode 0 returns before any recording, so recorders hear nothing about the touch target.
        if (mode == 0) return (callbackRootView as CallbackFrameLayout).dispatchTouchEventSuper(event)

        var newTouchedView: View? = null
        val dispatchHandled = when {
            // This return leaves dispatchTouchEvent itself, skipping onTouchTargetChanged
            // entirely.
            callbackRootView.isInSpecialMode() -> return delegateTouchEvent(event)
            event.isPointerEvent() -> {
                // The touched view is resolved before the event is dispatched
                newTouchedView = callbackRootView.touchedView
                // If the delegate does not handle the pointer event, the target read beforehand is
                // dropped and recorders see null.
                delegateTouchEvent(event).also { if (!it) newTouchedView = null }
            }
            else -> {
                // Other events read the touched view only after a handled dispatch, so unhandled
                // ones also report null.
                delegateTouchEvent(event).also { if (it) newTouchedView = callbackRootView.touchedView }
            }
        }

        // Runs after the delegate for every mode 1 touch outside special mode, even when the
        // target is null.
        RecorderRegistry.recorders.forEach { it.onTouchTargetChanged(callbackRootView, newTouchedView, event) }

        return dispatchHandled
    }

    override fun dispatchTrackballEvent(event: MotionEvent): Boolean {
        return delegate?.dispatchTrackballEvent(event) ?: false
    }

    override fun onActionModeFinished(mode: ActionMode?) {
        delegate?.onActionModeFinished(mode)
    }

    override fun onActionModeStarted(mode: ActionMode?) {
        delegate?.onActionModeStarted(mode)
    }

    override fun onAttachedToWindow() {
        delegate?.onAttachedToWindow()
    }

    override fun onContentChanged() {
        delegate?.onContentChanged()
    }

    override fun onCreatePanelMenu(featureId: Int, menu: Menu): Boolean {
        return delegate?.onCreatePanelMenu(featureId, menu) ?: false
    }

    override fun onCreatePanelView(featureId: Int): View? {
        return delegate?.onCreatePanelView(featureId)
    }

    override fun onDetachedFromWindow() {
        delegate?.onDetachedFromWindow()
    }

    override fun onMenuItemSelected(featureId: Int, item: MenuItem): Boolean {
        return delegate?.onMenuItemSelected(featureId, item) ?: false
    }

    override fun onMenuOpened(featureId: Int, menu: Menu): Boolean {
        return delegate?.onMenuOpened(featureId, menu) ?: false
    }

    override fun onPanelClosed(featureId: Int, menu: Menu) {
        delegate?.onPanelClosed(featureId, menu)
    }

    override fun onPointerCaptureChanged(hasCapture: Boolean) {
        delegate?.onPointerCaptureChanged(hasCapture)
    }

    override fun onPreparePanel(featureId: Int, view: View?, menu: Menu): Boolean {
        return delegate?.onPreparePanel(featureId, view, menu) ?: false
    }

    override fun onProvideKeyboardShortcuts(data: MutableList<KeyboardShortcutGroup>?, menu: Menu?, deviceId: Int) {
        delegate?.onProvideKeyboardShortcuts(data, menu, deviceId)
    }

    override fun onSearchRequested(): Boolean {
        return delegate?.onSearchRequested() ?: false
    }

    override fun onSearchRequested(searchEvent: SearchEvent?): Boolean {
        return delegate?.onSearchRequested(searchEvent) ?: false
    }

    override fun onWindowAttributesChanged(params: WindowManager.LayoutParams?) {
        delegate?.onWindowAttributesChanged(params)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        delegate?.onWindowFocusChanged(hasFocus)
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?): ActionMode? {
        return delegate?.onWindowStartingActionMode(callback)
    }

    override fun onWindowStartingActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
        return delegate?.onWindowStartingActionMode(callback, type)
    }
}
