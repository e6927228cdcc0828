/*
 * Verifies a one-time code for a phone number and, on success, stores the auth token, the phone
 * number and a user built from the response in preferences. Either way it clears the view model's
 * loading flag. On failure it also emits an error side effect carrying the response.
 */
package app.auth.password

import android.util.Log
import app.auth.UserResponseErrorLambda
import com.talravia.dalvivio.domain.UserModel
import com.talravia.dalvivio.features.authentication.domain.inputs.VerifyOtpInput
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel

suspend fun PasswordViewModel.verifyOtp(phoneNumber: String, geoLocation: String, otpCode: String) {
    // The language code is taken from stored preferences, not from the caller.
    val verifyOtpInput = VerifyOtpInput(otpCode, phoneNumber, geoLocation, preferencesHelper.languageCode)
    val verifyOtpResponse = authRepository.verifyOtp(verifyOtpInput)
    Log.e("TestVerifyPin" , "TestVerifiyPin7"+verifyOtpResponse?.result)
    // Only the exact string "success" counts; a null response also falls to the else branch,
    // because its result is then null.
    if (verifyOtpResponse?.result == "success") {
        // The verified account is stored: its token, its phone number and the user the response
        // describes.
        preferencesHelper.setAuthToken(verifyOtpResponse.token?.token)
        preferencesHelper.setPhoneNumber(phoneNumber)
        preferencesHelper.setUser(
            UserModel(
                id = verifyOtpResponse.subscriberId,
                phone = verifyOtpResponse.msisdn,
                geoLocation = geoLocation,
                operatorCode = verifyOtpResponse.operatorCode,
                paymentExpiration = verifyOtpResponse.paymentExpiration,
                paymentStatus = verifyOtpResponse.paymentStatus,
                userType = verifyOtpResponse.userType ?: "",
                isDalvivioPlus = verifyOtpResponse.isDalvivioPlus
            )
        )
        reduceState { copy(loading = false) }
    } else {
        Log.e("TestVerifyPin" , "TestVerifiyPin4"+verifyOtpResponse)

        // Loading is cleared before the error effect is sent, and the response is passed on even
        // when it is null.
        reduceState { copy(loading = false) }
        sendSideEffect(UserResponseErrorLambda(verifyOtpResponse, 1))
    }
}
