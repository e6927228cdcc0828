package app.player

import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The action code picks the behaviour, 0 to 5 and 7; the speed sheet (6) and the settings sheet
 * are in [PlayerSheetClickListener].
 */
class PlayerControlClickListener(private val owner: DalvivioPlayerView, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> owner.playPreviousEpisode()
            1 -> owner.playNextEpisode()
            2 -> owner.advanceToNextEpisode()
            3 -> {
                // The finished flag is set before the session call and the back callback, so
                // anything those trigger sees playback as already finished.
                owner.finishedPlaying = true
                owner.watchSession.stop()
                owner.onBackClickListener?.onBackClick(owner.player)
            }
            4 -> owner.fastForward()
            5 -> owner.replay()
            7 -> {
                FirebaseAnalytics.getInstance(owner.context)
                    .logEvent("video_skip_intro_clicked", null)
                // introEnd is in seconds and the seek position is in milliseconds. For example, 85
                // becomes 85000. A missing introEnd seeks to 0.
                val introTargetMs = (owner.introEnd?.toLong()?.times(1000) ?: 0L)
                // The target is capped by the media duration, so the seek never goes past the end.
                val cappedMs     = minOf(introTargetMs, owner.player.duration)
                owner.player.seekTo(cappedMs)
                owner.binding?.skipIntro?.visibility = View.GONE
            }
        }
    }

}
