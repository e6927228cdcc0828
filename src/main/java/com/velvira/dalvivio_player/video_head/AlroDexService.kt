/*
 * Runs as an unbound service that shows a floating player window over other apps. onCreate
 * inflates the video_head layout, sizes it to half the screen width, pins it to the bottom-right
 * corner and adds it to the window manager, then wires event handling and dragging. subscribeUI
 * listens on RxBus for PlayerEvent to flip the play and pause controls, and routes the fullscreen,
 * close, pause and play buttons to AlroDexClickListener with codes 0 to 3. onDestroy disposes that
 * subscription and removes the window, so both share the service's lifetime.
 */
package com.velvira.dalvivio_player.video_head

import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.View
import android.view.WindowManager
import com.talravia.dalvivio.R
import databinding.VideoHeadBinding
import events.PlayerEvent
import events.RxBus
import alrodex.ui.AlroDexClickListener
import alrodex.ui.AlroDexDragListener
import alrodex.ui.AlroDexScaleListener

class AlroDexService : Service() {

    /**
     * Kept so onDestroy can remove the same view through the same manager that added it.
     */
    var windowManager: WindowManager? = null
    var headView: View? = null
    var binding: VideoHeadBinding? = null
    var scaleFactor = 1.0f
    /**
     * Holds the dispose action for the RxBus subscription; it is set in subscribeUI and cleared
     * after running in onDestroy.
     */
    private var disposeEvents: (() -> Unit)? = null


    companion object {
        const val STATE_IDLE = 0
    }


    override fun onCreate() {
        super.onCreate()

        // Inflate the custom view layout
        headView = LayoutInflater.from(this).inflate(R.layout.video_head, null)
        binding = VideoHeadBinding.bind(headView!!)
        // Set up scale gesture detector
        val scaleGestureDetector =
            AlroDexScaleListener(this).let { ScaleGestureDetector(this, it) }

        val displayMetrics = DisplayMetrics()
        val wm = getSystemService(WINDOW_SERVICE) as WindowManager?
        wm?.defaultDisplay?.getMetrics(displayMetrics)
        // Half the display width in pixels, e.g. a 1080-pixel-wide screen gives a 540-pixel window
        // whose height wraps its content.
        val width = displayMetrics.widthPixels / 2
        // Initialize window manager parameters
        val params = WindowManager.LayoutParams(
            width,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )

        // Set properties for the head view
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, overlay windows must use TYPE_APPLICATION_OVERLAY, so it replaces
            // the type passed to the constructor.
            params.type =
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        }
        params.gravity = Gravity.END or Gravity.BOTTOM
        params.x = 0
        // With END and BOTTOM gravity, x and y count from the right and bottom edges, so the
        // window sits flush right and 100 pixels above the bottom.
        params.y = 100

        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager?
        windowManager!!.addView(headView, params)

        // Subscribe to player events and set up the touch listener
        subscribeUI()
        // The drag listener receives the same params object that was used to add the window.
        binding?.playerView?.setOnTouchListener(AlroDexDragListener(params, this))
    }

    private fun subscribeUI() {
        val eventSubscription = RxBus.publisher.ofType(PlayerEvent::class.java)
            .subscribe {
                // Every PlayerEvent, whatever it carries, hides pause and shows play.
                binding?.playerView?.findViewById<View>(R.id.exo_pause)?.visibility = View.GONE
                binding?.playerView?.findViewById<View>(R.id.exo_play)?.visibility = View.VISIBLE
            }
        disposeEvents = { eventSubscription.dispose() }
        binding?.playerView?.findViewById<View>(R.id.btn_fullscreen)
            ?.setOnClickListener(AlroDexClickListener(this,0))
        binding?.playerView?.findViewById<View>(R.id.exo_close)
            ?.setOnClickListener(AlroDexClickListener(this,1))
        binding?.playerView?.findViewById<View>(R.id.exo_pause)
            ?.setOnClickListener(AlroDexClickListener(this,2))
        binding?.playerView?.findViewById<View>(R.id.exo_play)
            ?.setOnClickListener(AlroDexClickListener(this,3))
    }

    override fun onBind(
        intent: Intent?
    ): IBinder? = null

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops PlayerEvent handling; clearing the field makes a repeated call do
        // nothing.
        disposeEvents?.invoke()
        disposeEvents = null

        // Remove the view when the service is destroyed
        if (headView != null) {
            windowManager!!.removeView(headView)
            val milliSeconds = 0L
            val totalSeconds = milliSeconds / 1000
            val minutes = totalSeconds % 3600 / 60
            val seconds = totalSeconds % 60
        }
    }


}
