package app.auth.password

import android.util.Log
import com.talravia.dalvivio.features.authentication.domain.inputs.VerifyOtpInput
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel

/**
 * Only the exact result "success" counts as verified. A null response or any other result clears
 * loading and is reported as an error effect.
 */
suspend fun PasswordViewModel.verifyOtp(countryCode: String, phoneNumber: String, otpCode: String,newPassword: String, confirmPassword: String) {
    val verifyOtpInput = VerifyOtpInput(countryCode, phoneNumber, otpCode,preferencesHelper.getDeviceToken())
    val verifyOtpResponse = authRepository.verifyOtp(verifyOtpInput)
    Log.e("TestVerifyPin" , "TestVerifiyPin7"+verifyOtpResponse?.result)
    if (verifyOtpResponse?.result == "success") {
        // The verification response travels with the submission event, together with the entered
        // passwords, phone number and code.
        sendEvent(PasswordEvent.SetPasswordSubmission(newPassword,confirmPassword,phoneNumber,otpCode,verifyOtpResponse))
    } else {
        Log.e("TestVerifyPin" , "TestVerifiyPin4"+verifyOtpResponse)

        reduceState { copy(loading = false) }
        sendSideEffect { PasswordEffect.UserResponseError(verifyOtpResponse) }
    }
}
