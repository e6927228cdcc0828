/*
 * The surface view is added and its callbacks registered in init, and the holder is kept only
 * between surfaceCreated and surfaceDestroyed. setPlayer and the surface callbacks each attach the
 * current player to the live holder, so the video appears whether setPlayer runs before or after
 * the surface exists.
 */
package com.talravia.dalvivio.view.player3gp

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import com.talravia.dalvivio.view.player3gp.player.IjkPlayer

/**
 * The 3gp screen's player view: a video surface with the controller laid over it. The player
 * draws on the surface once both exist.
 */
class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), SurfaceHolder.Callback {

    private val surfaceView = SurfaceView(context)
    private var surfaceHolder: SurfaceHolder? = null
    private var player: IjkPlayer? = null
    private var controller: DefaultControllerLayout? = null

    init {
        // Index 0 keeps the surface below any controller added later by setController.
        addView(surfaceView, 0, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        surfaceView.holder.addCallback(this)
    }

    /** Replaces the controller shown over the video. */
    fun setController(controller: DefaultControllerLayout) {
        this.controller?.let { removeView(it) }
        this.controller = controller
        addView(controller)
    }

    /**
     * The old player is detached first so it stops drawing here. The new one is attached only if a
     * surface already exists; otherwise surfaceCreated attaches it. Passing null just detaches.
     */
    fun setPlayer(player: IjkPlayer?) {
        this.player?.setDisplay(null)
        this.player = player
        surfaceHolder?.let { player?.setDisplay(it) }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceHolder = holder
        player?.setDisplay(holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceHolder = null
        player?.setDisplay(null)
    }
}
