/*
 * Binds a list of playback speeds into RecyclerView rows, inflating one TrackItemBinding per row,
 * labelling each speed and showing a selection icon on the row whose value equals currentSpeed.
 */
package app.player.overlay

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.TrackItemBinding

class SpeedAdapter(val selectedSpeed: (Float) -> Unit, val speeds : List<Float>, val currentSpeed: Float) :
    RecyclerView.Adapter<InteractionRecorder>() {
    override fun getItemCount(): Int = speeds.size

    override fun onBindViewHolder(holder: InteractionRecorder, position: Int) {
        val text = speeds[position]
        val binding = holder.binding
        // A speed of exactly 1.0 shows a fixed string from the context's resources; any other
        // value prints as a multiplier, so 1.5 becomes "1.5x".
        binding.speedText.text =
            if (text == 1.0f) binding.root.context.getString(2131886518) else "${text}x"
        // The float comparison is exact, so the icon appears only for a list entry identical to
        // currentSpeed.
        binding.selectedIcon.visibility =
            if (text == holder.adapter.currentSpeed) View.VISIBLE else View.GONE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InteractionRecorder {
        val binding = TrackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return InteractionRecorder(this,binding)
    }
}
