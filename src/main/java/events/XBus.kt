/*
 * A process-wide subject that carries the floating head's actions, along with the sealed action
 * type.
 */
package events

import android.app.Service
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The bus the floating video head posts its actions on, for whoever handles them.
 */
object XBus {
    /**
     * The subject is typed to XPlayerAction, so only head actions can be posted. Like any
     * PublishSubject, it drops actions sent while no one is subscribed.
     */
    val subject: PublishSubject<XPlayerAction> = PublishSubject.create()
}

/** An action asked for from the floating video head. */
sealed class XPlayerAction {
    /** The head's close button: turn the head running in [service] back into the full video. */
    class ConvertToVideoClick(val service: Service) : XPlayerAction()
}
