/*
 * A process-wide RxJava subject that players post their events on.
 */
package events

import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The players' bus; the floating video head listens to it for [PlayerEvent]s.
 */
object RxBus {
    /**
     * Nothing is replayed, so a PlayerEvent posted before the head subscribes is lost.
     */
    val publisher: PublishSubject<Any> = PublishSubject.create()
}

/** Posted by a player; the video head shows its play button on any of them. */
class PlayerEvent
