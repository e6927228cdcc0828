/*
 * On a row tap, casts the three stored objects to the adapter, the row's track and the row's view
 * holder, then reports the track to the adapter's onTrackSelected.
 */
package app.player

import android.view.View
import track.TrackItem
import unnamed.TrackAdapter
import unnamed.TrackSelectionHolder

/**
 * The track row click, moved out of [VolumeClickListener] (its kind other than 0 and 1): the
 * track, and whether its row is other than the first.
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
                // Any row past the first (the row's position when tapped) is treated as a change.
                val changed = holderVal.bindingAdapterPosition != 0
                // A tap on position 2 passes true and a tap on position 0 passes false, whichever
                // track the row shows.
                holder.onTrackSelected(itemAt, changed)
            }
    }
}
