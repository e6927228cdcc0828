package app.player

import android.media.AudioManager
import android.view.View
import androidx.core.content.ContextCompat

class VolumeClickListener(
    private val owner: Any,
    private val primaryView: Any?,
    private val secondaryView: Any?,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // volume on
                val psv = owner as DalvivioPlayerView
                val audioManager = ContextCompat.getSystemService(psv.context, AudioManager::class.java)
                val newVolume = audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC)?.toFloat() ?: 70f
                // The device music-stream volume is restored to the player. If AudioManager is
                // unavailable, 70 is used.
                psv.player.volume = newVolume
                (primaryView as View?)?.visibility = View.VISIBLE
                (secondaryView as View).visibility = View.GONE
            }
            1 -> {
                // volume mute
                val psv = owner as DalvivioPlayerView
                psv.player.volume = 0f
                (primaryView as View).visibility = View.GONE
                (secondaryView as View?)?.visibility = View.VISIBLE
            }
        }
    }
}
