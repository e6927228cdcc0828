/*
 * Turns view-model side effects into Compose state. String-resource and error-message effects both
 * become an error message model, whatever the mode. In mode 0, a generated PIN also sets the
 * result state to true. Any other effect is ignored.
 */
package app.ui.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import app.auth.PinGenerated
import app.mvi.ErrorMessageEffect
import app.mvi.StringResourceMessage
import com.talravia.dalvivio.base.ViewSideEffect
import components.MessageUiModel

/**
 * Routes view-model side effects' messages into Compose state. resultState is, in mode 0, the OTP
 * sheet's Boolean flag, which a generated PIN sets.
 */
internal class SideEffectHandler(
    private val context: Context,
    private val messageState: MutableState<MessageUiModel?>,
    private val resultState: MutableState<*>,
    private val mode: Int
) : (ViewSideEffect) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(effect: ViewSideEffect) {
        // Only mode 0 writes resultState. In every other mode the state passed in is never
        // touched.
        when (mode) {
            // A string-resource effect is resolved through the stored context at the moment the
            // effect arrives, not when the handler is built.
            0 -> when (effect) {
                is StringResourceMessage -> messageState.value = MessageUiModel(context.getString(effect.resId), isError = true)
                is ErrorMessageEffect -> messageState.value = MessageUiModel(effect.message, isError = true)
                is PinGenerated -> (resultState as MutableState<Boolean>).value = true
                else -> Unit
            }
            else -> when (effect) {
                is ErrorMessageEffect -> messageState.value = MessageUiModel(effect.message, isError = true)
                is StringResourceMessage -> messageState.value = MessageUiModel(context.getString(effect.resId), isError = true)
                else -> Unit
            }
        }
    }
}
