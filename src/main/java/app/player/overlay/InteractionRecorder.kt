/*
 * Each holder sets its row's click listener once, at creation: an ItemClickListener given the
 * adapter, this holder and kind 1.
 */
package app.player.overlay

import androidx.recyclerview.widget.RecyclerView
import app.databinding.TrackItemBinding
import unnamed.ItemClickListener

/**
 * A row of [SpeedAdapter]; a tap picks the speed at the row's position when tapped.
 */
class InteractionRecorder(val adapter: SpeedAdapter, val binding: TrackItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    init {
        binding.root.setOnClickListener(ItemClickListener(adapter, this, 1))
    }
}
