package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.player.TrackItemBinding
import app.player.TrackRowClickListener
import track.TrackItem

/**
 * A RecyclerView adapter listing selectable tracks, with a checkmark on the selected one.
 */
class TrackAdapter(
    val tracks: List<TrackItem>,
    var selectedTrackId: String?,
    val onTrackSelected: (TrackItem, Boolean) -> Unit
) : RecyclerView.Adapter<TrackSelectionHolder>() {

    override fun getItemCount(): Int {
        return tracks.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrackSelectionHolder {
        val binding = TrackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TrackSelectionHolder(this, binding)
    }

    /**
     * Views are recycled, so every field, including the listener, is reset on each bind to avoid
     * showing a previous track's state.
     */
    override fun onBindViewHolder(holder: TrackSelectionHolder, position: Int) {
        val track = tracks[position]
        holder.binding.run {
            // Display label
            txtTrackLabel.textDirection = View.TEXT_DIRECTION_LTR
            txtTrackLabel.textAlignment = View.TEXT_ALIGNMENT_TEXT_START

            // Empty labels and the literal "unknown" fall back to the track's language, so a row is
            // never blank while the language is non-empty.
            txtTrackLabel.text =
                if (track.label.isNotEmpty() && track.label != "unknown") track.label else track.language

            // Show checkmark for selected track
            chkSelected.visibility =
                if (track.language == selectedTrackId) View.VISIBLE else View.INVISIBLE

            // Set click listener
            // Only reports the click; selectedTrackId and the checkmarks change only if the
            // caller updates them and rebinds.
            root.setOnClickListener(TrackRowClickListener(this@TrackAdapter, track, holder))
        }
    }
}
