package unnamed

import android.view.View
import androidx.recyclerview.widget.E_2
import speed.SpeedAdapter
import speed.SpeedViewHolder
import subtitles.SubtitleTrack

/**
 * The kind value sets how the adapter and item are cast: 0 means a subtitle track, and any other
 * value means a speed row.
 */
class ItemClickListener(
    private val adapter: E_2<*>,
    private val item: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (adapter as SubtitleAdapter).onSelect((item as SubtitleTrack).src)
            else -> (adapter as SpeedAdapter).let {
                // The position is read when the click happens, not when the listener is created,
                // so a row that has moved since binding still picks the right entry.
                val position = (item as SpeedViewHolder).b()
                it.onSelect(it.items[position])
            }
        }
    }
}
