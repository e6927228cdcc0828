/*
 * Carries finished viewings from the players to any subscriber through one process-wide
 * PublishSubject of event and close-type pairs.
 */
package playback

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * What one viewing of [contentId] recorded: [watchedSeconds] is the time actually played, and
 * [viewedMin]/[viewedSec] the player position when the viewing ended, split into whole minutes
 * and the remaining seconds.
 */
data class WatchEvent(
    val contentId: String = "",
    val isFilm: Boolean = false,
    val watchedSeconds: Long = 0L,
    val viewedMin: Long = 0L,
    val viewedSec: Long = 0L
)

/**
 * A finished viewing and how the player was left ([closedType], e.g. "nextEpisode"; empty when the
 * screen simply closed).
 */
data class WatchEventWrapper(val event: WatchEvent, val closedType: String)

/**
 * Bus the players publish finished viewings on.
 */
object WatchEventBus {
    /**
     * A PublishSubject delivers only to subscribers present when an event is published; an event
     * published with no subscriber is lost.
     */
    @JvmField
    val events: PublishSubject<WatchEventWrapper> = PublishSubject.create()
}
