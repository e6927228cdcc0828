/*
 * Callers set contentId and isFilm, bracket each play stretch with start and stop, and call
 * resetTiming between items. The total survives pauses, because stop adds to it and never replaces
 * it.
 */
package app.player.overlay

import playback.WatchEvent

/**
 * Records how long one content item is actually played: [start] and [stop] bracket each stretch of
 * playback and [watchedMillis] adds them up; [buildEvent] turns the total into a [WatchEvent].
 */
class PlaybackControls {
    var contentId: String = ""
    var isFilm: Boolean = false
    var startedAt: Long = 0L
    var isRecording: Boolean = false
    var watchedMillis: Long = 0L

    fun start() {
        // A second start while recording keeps the first start time.
        if (isRecording) return
        startedAt = System.currentTimeMillis()
        isRecording = true
    }

    fun stop() {
        if (!isRecording) return
        // For example, a start at 10,000 ms and a stop at 25,500 ms add 15,500 ms.
        watchedMillis += System.currentTimeMillis() - startedAt
        isRecording = false
    }

    /**
     * Clears the recorded time, so the next [start] counts from zero.
     */
    fun resetTiming() {
        startedAt = 0L
        isRecording = false
        watchedMillis = 0L
    }

    /**
     * Counts whole seconds, rounded down, so 15,500 ms reports 15; a stretch still running is not
     * counted until stop.
     */
    fun buildEvent(): WatchEvent = WatchEvent(
        contentId = contentId,
        isFilm = isFilm,
        watchedSeconds = watchedMillis / 1000
    )
}
