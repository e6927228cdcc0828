package app.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedHideCoroutine(private val owner: DalvivioPlayerView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 300 ms before the subtitle track is re-enabled and the controls hide.
        delay(300)
        owner.enableSubtitleTrack()
        owner.hideControls()
    }
}
