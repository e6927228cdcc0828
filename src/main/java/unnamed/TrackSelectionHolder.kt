package unnamed

import androidx.recyclerview.widget.RecyclerView
import app.player.TrackItemBinding

/**
 * A row of [TrackAdapter].
 */
class TrackSelectionHolder(adapter: TrackAdapter, val binding: TrackItemBinding) :
    RecyclerView.ViewHolder(binding.root)
