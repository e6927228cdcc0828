/*
 * Reacts to player events for the host view, and most callbacks are left empty. Playback-state
 * changes drive the host's buffer indicator, skip-intro button, next-episode buttons and
 * watchSession. The session starts while ready and playing, and stops on buffering, on end, on
 * error, or when ready but not playing. Two Main-thread coroutines, kept in the host's scope and
 * pendingJob, poll the position: one hides the skip-intro button after the intro, the other shows
 * the next-episode buttons near the end. Errors also notify the host's bad-connection listener,
 * and a seek during playback restarts the watch session.
 */
package app.player

import android.util.Log
import androidx.core.view.isVisible
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.video.VideoSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit

internal class PlayerEventListener(private val host: DalvivioPlayerView) : Player.Listener {
    override fun onAvailableCommandsChanged(p0: Player.Commands) {}

    override fun onCues(p0: CueGroup) {}

    override fun onEvents(p0: Player, p1: Player.Events) {}

    override fun onIsLoadingChanged(isLoading: Boolean) {}

    override fun onIsPlayingChanged(isPlaying: Boolean) {}

    override fun onLoadingChanged(isLoading: Boolean) {}

    override fun onMediaItemTransition(p0: MediaItem?, p1: Int) {}

    override fun onMediaMetadataChanged(p0: MediaMetadata) {}

    override fun onMetadata(p0: Metadata) {}

    override fun onPlayWhenReadyChanged(p0: Boolean, p1: Int) {}

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {}

    override fun onPlaybackStateChanged(playbackState: Int) {}

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

    /**
     * Any playback error is handled as a bad connection: the listener is notified first, then
     * pending work is cancelled and the watch session is stopped.
     */
    override fun onPlayerError(p0: PlaybackException) {
        val cause = p0
        cause.printStackTrace()
        host.apply {
            this.onBadConnectionListener?.onBadConnection()
            cancelPending()
            player.currentPosition
            player.isPlaying
            watchSession.stop()
            Log.e("playerError", "error")
        }
    }

    override fun onPlayerErrorChanged(p0: PlaybackException?) {}

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        host.apply {
            when (playbackState) {
                Player.STATE_READY -> {
                    Log.e("PlayerState", "ready${currentItem?.contentId}")
                    // Stores the duration in whole minutes, truncated; for example, a duration of
                    // 2,700,000 ms gives 45.
                    episodeIndex = TimeUnit.MILLISECONDS.toMinutes(player.duration).toInt()
                    binding?.apply {
                        bufferIndicator.isVisible = false
                    }
                    // introEnd is in seconds and the position is in milliseconds, so an introEnd
                    // of 90 shows the button while the position is below 90,000 ms; a null
                    // introEnd takes the else branch.
                    if (introEnd != null && player.currentPosition < (introEnd ?: 0) * 1000L){
                        binding?.skipIntro?.isVisible = true
                        // Cancels any earlier intro poller so it does not keep running alongside
                        // the new one.
                        scope?.cancel()
                        // Hides the skip-intro button once playback has passed the intro.
                        scope = CoroutineScope(Dispatchers.Main).launch {
                            // Polls once a second and stops once the player leaves STATE_READY or
                            // stops playing.
                            while (player.isPlaying && player.playbackState == Player.STATE_READY) {

                                if (player.currentPosition >= (introEnd ?: 0) * 1000L) {
                                    binding?.skipIntro?.isVisible = false
                                    break
                                }
                                delay(1000)
                            }
                        }
                    }
                    else {
                        binding?.skipIntro?.isVisible = false
                    }
                    loadAudioTracks()
                    // A ready state at position 0 with playWhenReady set counts as a fresh start:
                    // the controller is shown and the watch session begins, without scheduling the
                    // next-episode poller.
                    if (player.currentPosition == 0L && this.playWhenReady){
                        binding?.playerView?.apply {
                            showController()
                        }
                        watchSession.start()
                    } else if (binding?.playerView?.player?.isPlaying == true) {
                        watchSession.start()
                        // nextTitle returns "" when there is no next title, so both null and empty
                        // skip the next-episode poller.
                        itemQueue?.nextTitle(currentItem?.contentId.orEmpty()).let {
                            if ((it?.length ?: 0) > 0){
                                // Shows the next-episode buttons near the end of playback.
                                pendingJob = CoroutineScope(Dispatchers.Main).launch {
                                    while (true) {
                                        // Polls every 3 seconds until cancelled: with 180,000 ms
                                        // (3 minutes) or less left the buttons show, and above
                                        // that they hide; for example, 200,000 ms left hides them,
                                        // and 100,000 ms shows them without starting the
                                        // countdown.
                                        val timeDiff = (player.duration - player.currentPosition)
                                        when {
                                            timeDiff <= 180000 -> {
                                                binding?.nextButtons?.isVisible = true
                                                if (timeDiff<=90000){
                                                    // With 90 seconds or less remaining, the next-episode
                                                    // countdown runs and then moves on.
                                                    startNextEpisodeCountdown()
                                                }
                                            }

                                            else -> {
                                                binding?.nextButtons?.isVisible = false
                                            }
                                        }
                                        delay(3000)
                                    }
                                }
                            }
                        }
                    } else {
                        // When the player is ready but not playing, such as when paused, the
                        // session stops and the polling jobs are cancelled.
                        watchSession.stop()
                        cancelPending()
                    }
                }
                // Ending stops the watch session and cancels pending work; the buttons' visibility
                // is left as it was.
                Player.STATE_ENDED -> {
                    Log.e("PlayerState", "end${currentItem}")
                    watchSession.stop()
                    cancelPending()

                }
                // Buffering hides both sets of overlay buttons and stops the session; the next
                // STATE_READY decides again whether to show them and restarts the session if
                // playing.
                Player.STATE_BUFFERING -> {
                    Log.e("PlayerState", "Buffer${currentItem}")
                    binding?.bufferIndicator?.isVisible = true
                    watchSession.stop()
                    cancelPending()
                    binding?.skipIntro?.isVisible = false
                    binding?.nextButtons?.isVisible = false
                }
            }
        }
    }

    override fun onPositionDiscontinuity(p0: Player.PositionInfo, p1: Player.PositionInfo, p2: Int) {}

    override fun onRenderedFirstFrame() {}

    override fun onRepeatModeChanged(repeatMode: Int) {}

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

    override fun onSkipSilenceEnabledChanged(p0: Boolean) {}

    override fun onSurfaceSizeChanged(width: Int, height: Int) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    /**
     * Each change of the available tracks makes the host rebuild its audio track list.
     */
    override fun onTracksChanged(tracks: Tracks) {
        host.loadAudioTracks()
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun onVolumeChanged(volume: Float) {}

    override fun onCues(cues: MutableList<Cue>) {

    }
    override fun onPositionDiscontinuity(reason: Int) {
        // Only seeks count: a seek while playing restarts the watch session by stopping and then
        // starting it, and a seek while paused leaves the session as it is.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            if (host.player.isPlaying) {
                host.watchSession.stop()
                host.watchSession.start()
            }
        }
    }
}
