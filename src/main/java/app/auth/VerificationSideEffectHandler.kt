/*
 * Routes each effect of the verification flow to one of two message states or to onPinVerified.
 * VerificationSnack always shows one fixed resource string in state. String-resource and
 * error-text messages go to state1, and PinVerified runs the callback. Any other effect is
 * dropped.
 */
package app.auth

import android.content.Context
import androidx.compose.runtime.MutableState
import app.mvi.ErrorMessageEffect
import app.mvi.StringResourceMessage
import app.verification.PinVerified
import app.verification.VerificationSnack
import com.talravia.dalvivio.base.ViewSideEffect
import components.MessageUiModel

/**
 * Side effects of the verification view model on the phone verification screen (kind 7 of the
 * merged SideEffectHandler): a refused code goes to the OTP sheet's banner, other messages to the
 * screen's banner, and a verified PIN runs onPinVerified.
 */
class VerificationSideEffectHandler(
    private val context: Context,
    private val state: MutableState<MessageUiModel?>,
    private val state1: MutableState<MessageUiModel?>,
    private val onPinVerified: () -> Unit
) : (ViewSideEffect) -> Unit {

    override fun invoke(p0: ViewSideEffect) {
                val sideEffect = p0
                // Refused codes go to state; all other messages use state1 as the busy state.
                if (sideEffect is VerificationSnack) {
                    // The snack's own content is never read; the text is always the same resource.
                    state.value = MessageUiModel(
                        context.getString(2131886645),
                        true
                    )
                } else {
                    val context: Context = this.context
                    val isBusyState = state1

                    // A resource message is resolved through the context when the effect arrives.
                    // An error message shows its text as it came.
                    when (sideEffect) {
                        is StringResourceMessage -> isBusyState.value = MessageUiModel(
                            context.getString(
                                sideEffect.resId
                            ), true
                        )

                        is ErrorMessageEffect -> isBusyState.value = MessageUiModel(
                            sideEffect.message,
                            true
                        )

                        is PinVerified -> onPinVerified()

                        else -> {}
                    }
                }
    }
}
