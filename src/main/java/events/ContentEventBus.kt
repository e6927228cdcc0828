/*
 * A process-wide RxJava subject for content events, together with the two event types posted on
 * it.
 */
package events

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The bus for content events; the application listens to it for as long as the process lives.
 */
object ContentEventBus {
    /**
     * A PublishSubject replays nothing, so a subscriber sees only events posted after it
     * subscribes. Its element type is Any, so any object can be posted.
     */
    val bus: PublishSubject<Any> = PublishSubject.create()
}

/** An event the application only logs. */
class GenericEvent

/** Posted when watching content is rated; currentTime is when it was posted, in wall-clock ms. */
data class ContentRateWatchEvent(val currentTime: Long)
