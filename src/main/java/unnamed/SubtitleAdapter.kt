/*
 * Lists a header row followed by one row per subtitle track, and marks the selected row with an
 * icon. Row 0 is the header, marked when selectedCode is null. Row n shows items[n - 1], marked
 * when its src equals selectedCode. Clicks go to onHeaderClick for the header and, through
 * ItemClickListener, to onSelect with the track's src. The mark moves only when setSelectedCode is
 * called, because selectedCode is private and only that method changes it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R
import databinding.TrackItemBinding
import subtitles.SubtitleTrack

/**
 * Adapter per la lista dei sottotitoli.
 *
 *  - Item 0  : voce di intestazione, selezionata quando nessuna traccia è attiva
 *  - Item 1+ : tracce dei sottotitoli
 */
class SubtitleAdapter(
    private val items: List<SubtitleTrack>,
    private var selectedCode: String?,
    val onSelect: (String) -> Unit,
    val onHeaderClick: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One extra row for the header, so an empty track list still shows 1 row.
     */
    override fun getItemCount() = items.size + 1
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as SubtitleViewHolder
        val adapter = holder.adapter
        val binding = holder.binding
        if (position == 0) {
            binding.title.setTextDirection(View.TEXT_DIRECTION_INHERIT)
            binding.title.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START)
            // il prefisso LRM forza la lettura da sinistra a destra
            binding.title.text = "\u200E" + binding.root.context.getString(R.string.player_common_opt_subtitles)
            binding.selectedIcon.visibility = if (adapter.selectedCode == null) View.VISIBLE else View.GONE
            binding.root.setOnClickListener { adapter.onHeaderClick() }
        } else {
            // Shifted by one past the header: with 3 tracks, positions 1 to 3 read items[0] to
            // items[2].
            val item = items[position - 1]
            binding.title.setTextDirection(View.TEXT_DIRECTION_INHERIT)
            binding.title.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START)
            binding.title.text = "\u200E" + item.label
            binding.selectedIcon.visibility = if (item.src == adapter.selectedCode) View.VISIBLE else View.GONE
            binding.root.setOnClickListener(ItemClickListener(adapter, item, 0))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TrackItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SubtitleViewHolder(this, binding)
    }

    fun setSelectedCode(code: String?) {
        val old = selectedCode; selectedCode = code
        notifyItemChanged(0) // aggiorna header
        // Only the header and the rows of the old and new codes are redrawn. indexOfFirst takes
        // the first track with that src, and -1 (no match) skips the refresh. Example: switching
        // from "b" to null in [a, b, c] refreshes rows 0 and 2.
        old?.let { o -> items.indexOfFirst { it.src == o }.takeIf { it >= 0 }?.let { notifyItemChanged(it + 1) } }
        code?.let { c -> items.indexOfFirst { it.src == c }.takeIf { it >= 0 }?.let { notifyItemChanged(it + 1) } }
    }
}
