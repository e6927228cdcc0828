/*
 * Handles a resend tap: it asks the view model to send a new code to the phone and email, with
 * null replaced by empty text, and restarts the countdown at resendCooldown.
 */
package app.verification

import android.util.Log
import androidx.compose.runtime.MutableState
import com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel

class ResendClickHandler(
    private val viewModel: VerificationViewModel,
    private val phone: String?,
    private val email: String?,
    private val resendCooldown: Int,
    private val countdownState: MutableState<Int>,
    private val mode: Int
) : Function0<Unit> {

    override operator fun invoke() {
        when (mode) {
            0 -> {
                viewModel.sendEvent(ResendOtpEvent(phone ?: "", email ?: ""))
                // Mode 0 also logs the countdown value. The value is read before the reset below,
                // so it shows the time left at the tap.
                val isCountdownState = "NewVerificationFlow: ${countdownState.value}"
                Log.e(
                    "resend_clicked",
                    isCountdownState
                )
                countdownState.value = resendCooldown
                return Unit
            }

            else -> {
                viewModel.sendEvent(ResendOtpEvent(phone ?: "", email ?: ""))
                countdownState.value = resendCooldown
                return Unit
            }
        }
    }
}
