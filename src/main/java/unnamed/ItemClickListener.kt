/*
 * Routes a row click by kind: 0 sends a subtitle track's src to the subtitle adapter's onSelect,
 * and any other kind picks a speed from the speed adapter's list.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.player.overlay.InteractionRecorder
import app.player.overlay.SpeedAdapter
import subtitles.SubtitleTrack

class ItemClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val item: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> (adapter as SubtitleAdapter).onSelect((item as SubtitleTrack).src)
            else -> (adapter as SpeedAdapter).let {
                // The position is read at click time, so it follows the row's current place in the
                // list.
                val position = (item as InteractionRecorder).bindingAdapterPosition
                it.selectedSpeed(it.speeds[position])
            }
        }
    }
}
