/*
 * Packs one deferred UI action into a no-argument function, where kind decides how target and flag
 * are used at invoke time. Kind 0 calls a Boolean callback with the inverted flag, and kind 1 sets
 * an OnBackPressedCallback's isEnabled to flag. Kind 2 sets a Boolean state to true only when flag
 * is false, and any other kind runs a plain action only when flag is true.
 */
package comments

import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.MutableState

class DeferredAction : Function0<Unit> {

    private val kind: Int

    private val target: Any

    private val flag: Boolean

    /**
     * Only this constructor can produce kinds 0 and 1; the other two fix kind at 2 and 3.
     */
    constructor(kind: Int, target: Any, flag: Boolean) {
        this.kind = kind
        this.target = target
        this.flag = flag
    }

    constructor(state: MutableState<Boolean>, flag: Boolean) {
        this.kind = 2
        this.flag = flag
        this.target = state
    }

    constructor(action: Function0<Unit>, flag: Boolean) {
        this.kind = 3
        this.flag = flag
        this.target = action
    }

    /**
     * target is cast to the type its kind implies, so a target of a different class throws
     * ClassCastException when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                (target as Function1<Boolean, Unit>).invoke(!flag)
            }
            1 -> {
                (target as OnBackPressedCallback).isEnabled = flag
            }
            2 -> {
                if (!flag) {
                    (target as MutableState<Boolean>).value = true
                }
            }
            else -> {
                if (flag) {
                    (target as Function0<Unit>).invoke()
                }
            }
        }
    }
}
