package app.ui.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import app.auth.AuthDefaults
import app.mvi.ErrorMessageEffect
import app.mvi.StringResourceMessage
import app.payment.PaymentStatusEffect
import app.home.ui.LoadingIndicator
import com.talravia.dalvivio.base.ViewSideEffect

/**
 * Routes view-model side effects into Compose state; mode picks both which effects are handled and
 * what type resultState must hold.
 */
internal class SideEffectHandler(
    private val context: Context,
    private val messageState: MutableState<LoadingIndicator?>,
    private val resultState: MutableState<*>,
    private val mode: Int
) : (ViewSideEffect) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(effect: ViewSideEffect) {
        // A mode that does not match resultState's real type fails with ClassCastException only
        // when the cast branch runs, not at construction.
        when (mode) {
            // In mode 0 resultState holds a Boolean flag, otherwise it holds a message
            0 -> when (effect) {
                is StringResourceMessage -> messageState.value = LoadingIndicator(context.getString(effect.resId), isError = true)
                is ErrorMessageEffect -> messageState.value = LoadingIndicator(effect.message, isError = true)
                is AuthDefaults -> (resultState as MutableState<Boolean>).value = true
                else -> Unit
            }
            else -> when (effect) {
                is ErrorMessageEffect -> messageState.value = LoadingIndicator(effect.message, isError = true)
                is StringResourceMessage -> messageState.value = LoadingIndicator(context.getString(effect.resId), isError = true)
                // Success needs no state change here; only failure writes an error message into
                // resultState.
                PaymentStatusEffect.Succeeded -> Unit
                PaymentStatusEffect.Failed ->
                    (resultState as MutableState<LoadingIndicator?>).value =
                        LoadingIndicator(context.getString(2131886640), isError = true)
                else -> Unit
            }
        }
    }
}
