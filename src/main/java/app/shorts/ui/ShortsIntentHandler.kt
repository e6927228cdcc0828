/*
 * Turns a callback value into a view-model event: kind 0 sends ShareClicked for a ShortVideo, and
 * other kinds send PlayerRecordingFinished for a WatchEvent. A value whose type doesn't match the
 * kind makes the cast throw.
 */
package app.shorts.ui

import com.talravia.dalvivio.features.main_app.shorts.domain.ShortVideo
import com.talravia.dalvivio.features.main_app.shorts.presentation.ShortsViewModel
import playback.WatchEvent

class ShortsIntentHandler(
    val viewModel: ShortsViewModel,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> viewModel.sendEvent(ShareClicked(value as ShortVideo))
            else -> viewModel.sendEvent(PlayerRecordingFinished(value as WatchEvent))
        }
    }
}
