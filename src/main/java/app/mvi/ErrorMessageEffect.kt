/*
 * Side effect wrapping a failure's message, which may be null; handleFailure sends it.
 */
package app.mvi

import com.talravia.dalvivio.base.ViewSideEffect

data class ErrorMessageEffect(val message: String?) : ViewSideEffect {

    override fun toString(): String {
        return "ErrorMessageSideEffect(message=" + message + ")"
    }
}
