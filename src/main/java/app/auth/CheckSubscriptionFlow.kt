/*
 * Checks a phone number's subscription, saves the raw response in preferences, maps it to a
 * payment model and clears the view state flag. It then sends one side effect: password login for
 * active users, SubscriptionCancelled for cancelled ones, and an error message for everything
 * else, including a null response.
 */
package app.auth

import com.talravia.dalvivio.features.authentication.presentation.auth.AuthViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.checkSubscriptionFlow(
    viewModel: AuthViewModel,
    phoneNumber: String,
    geoLocation: String,
    countryCode: String,
    password: String
) {
    val response = withContext(coroutineContext) {
        checkSubscriptionStatusJob(viewModel, phoneNumber, geoLocation)
    }
    viewModel.preferencesHelper.saveSubscriptionResponse(response)
    val model = response?.toPaymentUiModel(viewModel.preferencesHelper.currentLanguage())
    // The flag is cleared before branching, so every outcome resets it.
    viewModel.reduceState(AuthStateLambda(viewModel, 1))
    if (model?.result == "success" && model.userStatus == "active") {
        // Null counts as false, and either branch then puts this same value into the effect.
        val havePassword: Boolean = model.havePassword == true
        if (havePassword) {
            // Arguments are positional: phoneNumber, geoLocation, then countryCode.
            viewModel.sendSideEffect(
                PaymentStateLambda(
                    model, phoneNumber, geoLocation,
                    countryCode, 0
                )
            )
        } else {
            viewModel.sendSideEffect(
                PaymentStateLambda(
                    model, phoneNumber, geoLocation,
                    countryCode, 1
                )
            )
        }
    } else if (model?.result == "success" && model.userStatus == "cancelled") {
        viewModel.sendSideEffect(PresetStateLambda.CancelledState)
    } else {
        viewModel.sendSideEffect(PaymentErrorLambda(model, 0))
    }
}
