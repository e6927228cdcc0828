package app.pointer

import app.recording.TargetElementHolder

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputModifier
import androidx.compose.ui.platform.z0_2

/**
 * A Compose Modifier that acts as a [PointerInputModifier], responsible for observing
 * and updating target element information (like hash and position) alongside pointer events.
 *
 * It is paired with another [PairedObserverModifier] placed on the other side of the
 * observed modifier so both can compare their pressed state.
 *
 * @property target The shared state holder to be updated.
 * @property pointerId The hash written to the target element.
 * @property targetPositionInList The position of this element if it's *inside* a list.
 */
class PairedObserverModifier(
    val target: TargetElementHolder,
    id: String,
    val pointerId: Int,
    val targetPositionInList: Int?,
) : PointerInputModifier {

    /**
     * Must be set through setPairedObserver before the first pointer event, or the read throws.
     */
    private lateinit var pairedObserver: PairedObserverModifier
    /**
     * Null means no state is pending for comparison by the paired observer.
     */
    private var pressed: Boolean? = null

    fun setPressed(value: Boolean?) {
        pressed = value
    }

    fun getPressed(): Boolean? {
        return pressed
    }

    fun getPairedObserver(): PairedObserverModifier {
        return pairedObserver
    }

    fun setPairedObserver(pairedObserver: PairedObserverModifier) {
        this.pairedObserver = pairedObserver
    }

    override fun then(other: Modifier): Modifier {
        return super.then(other)
    }

    /**
     * Created once per modifier and bound to this instance.
     */
    override val pointerInputFilter: z0_2 = PairedObserverNode(this)

    override fun <R> foldIn(initial: R, operation: Function2<R, Modifier.Element, R>): R {
        // Folds as a single element, so the chain treats this as one modifier.
        return operation.invoke(initial, this)
    }

    override fun any(predicate: Function1<Modifier.Element, Boolean>): Boolean {
        return predicate.invoke(this)
    }
}
