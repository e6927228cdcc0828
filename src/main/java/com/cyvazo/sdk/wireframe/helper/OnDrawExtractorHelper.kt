/*
 * Keeps a frame-by-frame watch on the app's window root views once attach has registered activity
 * callbacks. Each resume posts a frame callback, and each scan syncs the window manager's current
 * roots into the observed list through RootViewCollector. The scan reposts itself while any root
 * remains. Views added to the list get the shared pre-draw listener, which raises the pending-draw
 * flag; removed views lose the listener and also raise it. The next scan clears the flag.
 */
package com.cyvazo.sdk.wireframe.helper

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.Choreographer
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import com.cyvazo.sdk.common.datatype.MutableListObserver
import com.cyvazo.sdk.common.utils.adapters.ActivityLifecycleCallbacksAdapter
import com.cyvazo.sdk.common.utils.extensions.getRootViews
import com.cyvazo.sdk.wireframe.RootViewCollector

object OnDrawExtractorHelper {

    // internal props
    private var application: Application? = null
    /**
     * Captured when the object is first used, so that first use must happen on a thread with a
     * Looper, or getInstance throws.
     */
    private val choreographer = Choreographer.getInstance()
    private val observedViews = MutableListObserver(mutableListOf<View>(), ViewObserver())
    private var pendingDraw = false

    // -- helpers

    fun setPendingDraw(): Boolean {

        pendingDraw = true

        return pendingDraw
    }

    // Syncs the observed views with the current window root views and keeps polling every frame while any exist
    fun scanRootViews(@Suppress("UNUSED_PARAMETER") frameTimeNanos: Long) {
        // Application stays null until attach, so before then a scan does no sync and does not
        // repost.
        val windowManager = application?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager

        if (windowManager != null) {
            RootViewCollector.collect(
                observedViews,
                windowManager.getRootViews()
            )
            // Polling stops once no roots remain, and only the next activity resume starts it
            // again.
            if (observedViews.isNotEmpty()) {
                choreographer.postFrameCallback(frameCallback)
            }
        }
        if (pendingDraw) {
            pendingDraw = false
            observedViews.isEmpty()
        }
    }

    // -- internal implementation

    private val lifecycleCallbacks = object : ActivityLifecycleCallbacksAdapter() {
        override fun onActivityResumed(activity: Activity) {
            choreographer.postFrameCallback(frameCallback)
        }
    }

    /**
     * One instance is reposted each time.
     */
    private val frameCallback = Choreographer.FrameCallback(::scanRootViews)

    /**
     * Returning true lets the draw go ahead; the listener only records that a draw is coming.
     */
    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        OnDrawExtractorHelper.setPendingDraw()
        true
    }

    private class ViewObserver : MutableListObserver.Observer<View> {

        override fun onAdded(element: View) {
            element.viewTreeObserver.addOnPreDrawListener(preDrawListener)
        }

        override fun onRemoved(element: View) {
            element.viewTreeObserver.removeOnPreDrawListener(preDrawListener)

            // Losing a root also counts as a change for the next scan to see.
            OnDrawExtractorHelper.setPendingDraw()
        }
    }

    // attach and detach

    fun attach(application: Application) {
        OnDrawExtractorHelper.application = application
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    fun detach() {
        throw IllegalStateException("Application is not attached")
    }
}
