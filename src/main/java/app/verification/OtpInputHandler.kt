/*
 * Handles each change of the code field. It keeps only the digits, caps the text at maxLength and
 * writes it to otpState. Once the code is full, it sends the code for verification. The flags
 * choose the receiver: the password view model for the new and password flows, and otherwise the
 * verification view model with a reset or credit-card event.
 */
package app.verification

import android.util.Log
import androidx.compose.runtime.MutableState
import app.auth.password.VerifyOtp
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.authentication.presentation.verification.VerificationViewModel

class OtpInputHandler(
    private val maxLength: Int,
    private val isNewFlow: Boolean?,
    private val passwordViewModel: PasswordViewModel,
    private val phone: String?,
    private val countryCode: String?,
    private val email: String?,
    private val deviceId: String,
    private val isPasswordFlow: Boolean?,
    private val isResetFlow: Boolean?,
    private val eventChannel: VerificationViewModel,
    private val otpState: MutableState<String>
) : Function1<String, Unit> {

    override operator fun invoke(otpValue: String) {
        // Example with maxLength 6: "12a3-456 7" becomes "123456", which is shown and then sent.
        // "12a" becomes "12" and is only shown.
        otpValue
            .filter { it.isDigit() }
            .take(maxLength)
            .also { filtered ->
                otpState.value = filtered
                // Only the call that fills the code sends it, and shorter input just updates the
                // field. With maxLength 0, every call sends an empty code.
                if (filtered.length == maxLength) {
                    val phoneNotNull = phone ?: ""
                    val countryCodeNotNull = countryCode ?: ""
                    // The branches are tried in order, so isNewFlow wins over the other flags, and
                    // a null flag counts as false.
                    when {
                        isNewFlow == true -> passwordViewModel.sendEvent(
                            VerifyOtp(filtered)
                        )

                        // This sends the same VerifyOtp event as the new-flow branch, differing
                        // only by the log line.
                        // The password view model verifies the code for the number it asked the
                        // code for, so only the code is sent.
                        isPasswordFlow == true -> {
                            val isPasswordFlow = isPasswordFlow
                            Log.e(
                                "OTP_FLOW",
                                "NewVerificationFlow: $isPasswordFlow"
                            )
                            passwordViewModel.sendEvent(
                                VerifyOtp(filtered)
                            )
                        }

                        isResetFlow == true -> eventChannel.sendEvent(
                            ClickVerifyWithOtp(filtered, phoneNotNull, countryCodeNotNull)
                        )

                        else -> eventChannel.sendEvent(
                            OnVerifyPinCreditCardUser(filtered, phoneNotNull, countryCodeNotNull)
                        )
                    }
                }
            }
    }
}
