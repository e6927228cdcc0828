/*
 * IjkPlayer calls onPlayerStateChange on every state or play-flag change, and calls onPlayError on
 * MediaPlayer errors.
 */
package com.talravia.dalvivio.view.player3gp

/**
 * Receives an IjkPlayer's playback state changes (the states of IjkPlayer's companion: 1 idle,
 * 2 buffering, 3 ready, 4 ended) and its errors.
 */
interface EventListener {
    fun onPlayerStateChange(state: Int, playWhenReady: Boolean)
    fun onPlayError(e: Exception)
}
