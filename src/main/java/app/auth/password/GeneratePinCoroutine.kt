/*
 * Requests a PIN for the phone number and reports the outcome as a side effect. Failures are
 * passed to the shared failure handler. At the end, loading and the login button are always
 * switched off.
 */
package app.auth.password

import app.authpin.PinInputFactory
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import app.auth.PinGenerated
import app.auth.UserResponseErrorLambda
import app.mvi.BaseViewModel

suspend fun generatePin(
    viewModel: PasswordViewModel,
    phoneNumber: String,
    geoLocation: String,
    messageType: String
) {
    try {
        // geoLocation goes in as the country code and messageType as the session id.
        val input = PinInputFactory.createPinInput(
            context = viewModel.context,
            phoneNumber = phoneNumber,
            countryCode = geoLocation,
            language = viewModel.preferencesHelper.languageCode,
            sessionId = messageType,
        )
        viewModel.authRepository.generatePin(
            input = input
        ).let { result ->
            if (result?.result == "success") {
                viewModel.sendSideEffect { PinGenerated }
            } else {
                viewModel.sendSideEffect(UserResponseErrorLambda(result, 1))
            }
        }
    } catch (err: Exception) {
        BaseViewModel.handleFailure(viewModel, err)
    } finally {
        // The finally block runs after success, an error result or a thrown exception alike.
        viewModel.reduceState { copy(loading = false, loginBtnEnable = false) }
    }
}
