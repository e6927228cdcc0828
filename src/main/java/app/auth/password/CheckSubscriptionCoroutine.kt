/*
 * Asks the subscription API whether the phone number's subscription is active. It then clears the
 * loading flag and sends the password view model either a navigation event or a payment error
 * event.
 */
package app.auth.password

import app.compose.PasswordNavigationEvent
import app.auth.PaymentErrorLambda
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest

suspend fun checkSubscription(
    viewModel: PasswordViewModel,
    phoneNumber: String,
    dialCode: String,
    language: String
) {
    // A null API response skips the conversion and leaves result null, so the error branch below
    // handles it.
    viewModel.authRepository.apiService.let { api ->
        api.checkUserSubscriptionStatus(
            CheckUserSubscriptionStatusRequest(
                telephoneNumber = phoneNumber,
                deviceNumber = dialCode
            )
        )
    }?.toPaymentUiModel(
        language = viewModel.preferencesHelper.getLanguage()
    ).let { result ->
        if (result?.result == "success" && result?.userStatus == "active") {
            // Mode 9 of PasswordStateUpdater only sets loading to false, as mode 10 does in the
            // error branch.
            viewModel.reduceState(PasswordStateUpdater(viewModel, 9))
            viewModel.sendEvent(
                PasswordNavigationEvent(
                    phoneNumber = phoneNumber,
                    password = dialCode,
                    deviceNumber = language,
                    route = 6,
                )
            )
        } else {
            viewModel.reduceState(
                PasswordStateUpdater(viewModel, 10)
            )
            // The result passed on here is null when the API gave no response.
            viewModel.sendEvent(
                PaymentErrorLambda(result, 2)
            )
        }
    }
}
