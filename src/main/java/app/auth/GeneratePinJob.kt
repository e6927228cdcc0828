/*
 * Checks the subscription status and generates a PIN only for cancelled subscribers. On success it
 * sends PinGenerated and clears the flag; on failure it clears the flag and sends the server
 * message as an error. Active subscribers get a no-service toast, and any other result gets a
 * payment error effect; neither of these changes state. Returns null only when PIN generation
 * gives no response, otherwise Unit.
 */
package app.auth

import com.talravia.dalvivio.R
import app.authpin.PinInputFactory
import app.subscription.ui.toPaymentUiModel
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.features.authentication.presentation.auth.AuthViewModel
import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest

suspend fun generatePinJob(
    viewModel: AuthViewModel, phoneNumber: String, geoLocation: String
): Unit? {
    val request = CheckUserSubscriptionStatusRequest(
        msisdn = phoneNumber,
        geoName = geoLocation
    )
    val model = viewModel.authRepository.authApi.checkUserSubscriptionStatus(request)
        ?.toPaymentUiModel(viewModel.preferencesHelper.languageCode)
    if (model?.result == "success" && model.userStatus == "cancelled") {
        val pinObj = PinInputFactory.createPinInput(
            viewModel.context, phoneNumber, geoLocation,
            viewModel.preferencesHelper.languageCode,
            "1"
        )
        // A null response ends here with no state change and no effect.
        val response = viewModel.authRepository.generatePin(pinObj) ?: return null
        response.let {
            if (it.result == "success") {
                // PinGenerated opens the PIN sheet, then isEnabled is cleared.
                viewModel.sendSideEffect { PinGenerated }
                viewModel.reduceState { AuthStateLambda(viewModel, 5)(this) as AuthViewState }
            } else {
                viewModel.reduceState { AuthStateLambda(viewModel, 6)(this) as AuthViewState }
                // Branch 0 dereferences the response with !!, and it is non-null inside this let.
                viewModel.sendSideEffect(UserResponseErrorLambda(it, 0))
            }
        }
    } else if (model?.result == "success" && model.userStatus == "active") {
        android.widget.Toast.makeText(
            viewModel.context,
            viewModel.context.getString(R.string.no_service),
            android.widget.Toast.LENGTH_SHORT
        ).show()
    } else {
        // The error effect is built inside the builder, and a null model yields a null message.
        viewModel.sendSideEffect { PaymentErrorLambda(model, 1)() as ViewSideEffect }
    }
    return Unit
}
