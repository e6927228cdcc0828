package app.pointer

import androidx.compose.ui.platform.z0_2

import input.PointerChange
import input.PointerEventData
import input.PointerPass

/**
 * A custom pointer input node that intercepts pointer events.
 *
 * This node inspects the consumption state of pointer changes and attempts to synchronize
 * them with a paired [PairedObserverModifier] to ensure consistent "pressed" state tracking.
 */
class PairedObserverNode(
    private val observer: PairedObserverModifier
) : z0_2(4, false) {

    /**
     * Resets the local pressed state to false.
     */
    override fun G0() {
        observer.setPressed(false)
    }

    /**
     * The core pointer event processing callback.
     *
     * Marks the observer as pressed when every pointer change is consumed. During the main
     * pass, if the paired observer holds a pending state that differs from this one, the
     * target receives this observer's hash and list position. The paired state is then cleared.
     */
    override fun H0(
        pointerEvent: PointerEventData,
        pass: PointerPass
    ) {
        @Suppress("UNCHECKED_CAST")
        val pointers = pointerEvent.changes as List<PointerChange>
        // all() is true for an empty change list, so an event without changes counts as fully
        // consumed.
        val allPointersConsumed = pointers.all { pointer -> pointer.isConsumed() }
        observer.setPressed(allPointersConsumed)

        val pairedObserver = observer.getPairedObserver()
        val pairedObserverPressed = pairedObserver.getPressed()
        // Only acts once the paired observer has recorded a state for this event; null means it
        // has not run yet.
        if (pairedObserverPressed != null) {
            if (pass == PointerPass.Main) {
                // A mismatch means the wrapped modifier consumed the event between the two
                // observers, so this element becomes the target.
                if (allPointersConsumed != pairedObserverPressed) {
                    observer.target.targetElementHash = observer.pointerId
                    observer.target.positionInList = observer.targetPositionInList
                }
            }
            // Cleared on every pass so the next comparison starts fresh.
            pairedObserver.setPressed(null)
        }
    }
}
