package app.auth.password

import app.authpin.PinInputFactory
import com.talravia.dalvivio.features.authentication.domain.inputs.GeneratePinInput
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import app.auth.UserResponseErrorLambda
import app.mvi.ErrorEffectFactory

suspend fun generatePin(
    viewModel: PasswordViewModel,
    phoneNumber: String,
    dialCode: String,
    language: String
) {
    try {
        val input = PinInputFactory.createPinInput(
            type = GeneratePinInput,
            context = viewModel.context,
            phoneNumber = phoneNumber,
            dialCode = dialCode,
            language = viewModel.preferencesHelper.getLanguage(),
            password = language,
        )
        viewModel.authRepository.generatePin(
            request = input
        ).let { result ->
            if (result?.result == "success") {
                viewModel.sendEvent(PasswordErrorMessageSupplier.MESSAGE_1)
            } else {
                viewModel.sendEvent(UserResponseErrorLambda(result, mode = 1))
            }
        }
    } catch (err: Exception) {
        // Any exception from building the input or the request becomes an error effect instead of
        // propagating.
        viewModel.sendEvent(ErrorEffectFactory(err, 5))
    } finally {
        // Runs on success, failure and exception, so loading is always cleared and the button
        // disabled.
        viewModel.reduceState(
            PasswordStateUpdater(
                viewModel = viewModel, mode = 2
            )
        )
    }
}
