package app.player

import android.view.View
import track.TrackItem

/**
 * The track row click, moved out of [VolumeClickListener] (its kind other than 0 and 1); it needs
 * the track adapter and its holder.
 */
class TrackRowClickListener(
    private val owner: Any,
    private val primaryView: Any?,
    private val secondaryView: Any?,
) : View.OnClickListener {

    override fun onClick(v: View) {
        run {
                // track selection
                val holder = owner as TrackAdapter
                val itemAt = primaryView as TrackItem
                val holderVal = secondaryView as TrackSelectionHolder
                // Any non-zero value from b() is treated as a change.
                val changed = holderVal.b() != 0
                holder.onTrackSelected(itemAt, changed)
            }
    }
}
