/*
 * Every playback error is passed on without its details, whatever its kind; nothing happens when
 * the view has no bad-connection listener set.
 */
package app.player

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player

/**
 * Added for each loaded item; a playback error is reported to the view's bad-connection listener.
 */
class BadConnectionListener(private val owner: DalvivioPlayerView) : Player.Listener {
    override fun onPlayerError(error: PlaybackException) {
        owner.onBadConnectionListener?.onBadConnection()
    }
}
