/*
 * A modifier node that calls onFocusChanged only when an event's state differs from the last
 * recorded state.
 */
package focus

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode

class FocusEventHandlerNode :
    Modifier.Node(),
    FocusEventModifierNode {

    /**
     * This must be set before any focus event arrives.
     */
    lateinit var onFocusChanged: (OtpFailureEvent) -> Unit
    var focusState: OtpFailureEvent? = null

    override fun onFocusEvent(state: OtpFailureEvent) {
        if (focusState != state) {
            focusState = state
            onFocusChanged.invoke(state)
        }
    }
}
