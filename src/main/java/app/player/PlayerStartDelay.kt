/*
 * Waits 800 ms, then restores the host's subtitle selection.
 */
package app.player

import kotlinx.coroutines.delay

internal class PlayerStartDelay(private val host: DalvivioPlayerView) {
    suspend fun run() {
        delay(800)
        host.restoreSubtitleSelection()
    }
}
