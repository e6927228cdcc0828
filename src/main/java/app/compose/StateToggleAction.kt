/*
 * Performs one action on a captured MutableState when invoked, chosen by tag. Tags 0 and 1 build
 * list or grid interval content from a stored function, tags 2 and 7 return the stored value, tag
 * 8 calls a stored function, and the rest write to the state. Writes return Unit: tags 3, 4, 12
 * and any tag above 12 flip a Boolean, tags 5 and 6 set an AuthMode, tags 9 and 11 store false,
 * and tag 10 stores true.
 */
package app.compose

import androidx.compose.runtime.MutableState
import app.auth.AuthMode
import app.compose.grid.GridIntervalContent
import app.compose.input.InputState
import kotlin.jvm.internal.Lambda

class StateToggleAction(
    @JvmField val state: MutableState<Any?>,
    @JvmField val tag: Int
) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return when (tag) {
            // A new content object is built on each call from whatever function the state holds at
            // that moment.
            0 -> ListIntervalContent(state.value as Function1<*, *>)
            1 -> GridIntervalContent(state.value as Function1<*, *>)
            2 -> {
                val value = state.value as Boolean
                value
            }
            3 -> {
                val toggled = state
                // Toggling reads and then writes the state, so a null or non-Boolean value throws
                // before anything is stored.
                toggled.value = !(toggled.value as Boolean)
                Unit
            }
            4 -> {
                val toggled = state
                toggled.value = !(toggled.value as Boolean)
                Unit
            }
            5 -> {
                val mode = AuthMode.Verify
                state.value = mode
                Unit
            }
            6 -> {
                val mode = AuthMode.ForgotPassword
                state.value = mode
                Unit
            }
            // The value is only cast; the InputState held in the state is returned as is.
            7 -> state.value as InputState
            8 -> {
                (state.value as Function0<*>).invoke()
                Unit
            }
            9 -> {
                state.value = java.lang.Boolean.FALSE
                Unit
            }
            10 -> {
                val enabled = java.lang.Boolean.TRUE
                state.value = enabled
                Unit
            }
            11 -> {
                state.value = java.lang.Boolean.FALSE
                Unit
            }
            12 -> {
                val toggled = state
                toggled.value = !(toggled.value as Boolean)
                Unit
            }
            else -> {
                val toggled = state
                toggled.value = !(toggled.value as Boolean)
                Unit
            }
        }
    }
}
