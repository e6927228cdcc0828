/*
 * Wraps one MediaPlayer and turns its prepare, buffering, completion and error callbacks into
 * state changes for its listeners. setSource starts an asynchronous prepare. Until that prepare
 * completes, seekTo and setPlayWhenReady are only stored, and the prepared callback applies them.
 * stop returns to idle, and release frees the player and drops all listeners.
 */
package com.talravia.dalvivio.view.player3gp.player

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.SurfaceHolder
import com.talravia.dalvivio.view.player3gp.EventListener

/**
 * The 3gp screen's player. It drives the platform MediaPlayer, whose API ijkplayer's
 * IjkMediaPlayer copies (ijkplayer itself is a native library no registry here serves), and reports
 * ExoPlayer-style states to its listeners: 1 idle, 2 buffering, 3 ready, 4 ended.
 */
class IjkPlayer(context: Context) {

    companion object {
        const val STATE_IDLE = 1
        const val STATE_BUFFERING = 2
        const val STATE_READY = 3
        const val STATE_ENDED = 4
    }

    private val mediaPlayer = MediaPlayer()
    private val listeners = mutableListOf<EventListener>()
    private var prepared = false
    private var playWhenReady = false
    /**
     * -1 means no seek is waiting. Only the latest seekTo made before prepare is kept.
     */
    private var pendingSeek = -1L
    private var state = STATE_IDLE

    init {
        mediaPlayer.setOnPreparedListener {
            prepared = true
            // A seek asked for before the source was ready is applied now.
            if (pendingSeek >= 0) {
                it.seekTo(pendingSeek.toInt())
                pendingSeek = -1L
            }
            if (playWhenReady) it.start()
            changeState(STATE_READY)
        }
        mediaPlayer.setOnCompletionListener { changeState(STATE_ENDED) }
        mediaPlayer.setOnInfoListener { _, what, _ ->
            when (what) {
                MediaPlayer.MEDIA_INFO_BUFFERING_START -> changeState(STATE_BUFFERING)
                MediaPlayer.MEDIA_INFO_BUFFERING_END -> changeState(STATE_READY)
            }
            // Returning false reports the info as not handled by this listener.
            false
        }
        mediaPlayer.setOnErrorListener { _, what, extra ->
            val error = Exception("MediaPlayer error $what ($extra)")
            // The list is copied, so a listener that adds another listener during the callback
            // does not disturb the loop.
            listeners.toList().forEach { it.onPlayError(error) }
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener, and no ended state follows.
            true
        }
    }

    /** Position in milliseconds; 0 until the source is prepared. */
    val currentPosition: Long
        get() = if (prepared) mediaPlayer.currentPosition.toLong() else 0L

    fun setSource(context: Context, uri: Uri) {
        mediaPlayer.setDataSource(context, uri)
        changeState(STATE_BUFFERING)
        mediaPlayer.prepareAsync()
    }

    /**
     * Listeners hear the flag even when the state has not changed. For example,
     * setPlayWhenReady(true) while buffering reports (2, true); then the prepared callback starts
     * playback and reports (3, true).
     */
    fun setPlayWhenReady(playWhenReady: Boolean) {
        this.playWhenReady = playWhenReady
        if (prepared) {
            if (playWhenReady) mediaPlayer.start() else if (mediaPlayer.isPlaying) mediaPlayer.pause()
        }
        listeners.toList().forEach { it.onPlayerStateChange(state, playWhenReady) }
    }

    fun seekTo(positionMs: Long) {
        if (prepared) mediaPlayer.seekTo(positionMs.toInt()) else pendingSeek = positionMs
    }

    /**
     * Clearing prepared makes currentPosition read 0, and later seeks wait as pending.
     */
    fun stop() {
        if (prepared) mediaPlayer.stop()
        prepared = false
        changeState(STATE_IDLE)
    }

    fun release() {
        listeners.clear()
        mediaPlayer.release()
    }

    fun addEventListener(listener: EventListener) {
        listeners.add(listener)
    }

    /** Shows the video on the given surface (PlayerView passes its surface once it exists). */
    fun setDisplay(holder: SurfaceHolder?) {
        mediaPlayer.setDisplay(holder)
    }

    private fun changeState(newState: Int) {
        state = newState
        listeners.toList().forEach { it.onPlayerStateChange(newState, playWhenReady) }
    }
}
