package unnamed

import androidx.recyclerview.widget.RecyclerView
import databinding.TrackItemBinding

/**
 * A row of [SubtitleAdapter]; the adapter is kept so a bind reads its selected code.
 */
class SubtitleViewHolder(val adapter: SubtitleAdapter, val binding: TrackItemBinding) :
    RecyclerView.ViewHolder(binding.root)
