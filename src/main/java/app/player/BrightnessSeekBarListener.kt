/*
 * Every progress change, whether from a drag or set in code, goes straight to the view as the
 * brightness value; touch start and stop do nothing.
 */
package app.player

import android.widget.SeekBar

/**
 * Moves the screen brightness with the player's brightness seek bar.
 */
class BrightnessSeekBarListener(private val owner: DalvivioPlayerView) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        owner.setPlayerBrightnessPublic(progress)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
