package app.auth

import com.talravia.dalvivio.R
import com.talravia.dalvivio.features.authentication.domain.inputs.GeneratePinInput
import com.talravia.dalvivio.features.authentication.presentation.auth.AuthViewModel
import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest

/**
 * Returns null only when generatePin yields null; every other path returns Unit.
 */
suspend fun generatePinJob(
    viewModel: AuthViewModel, phoneNumber: String, geoLocation: String,
    countryCode: String?
): Unit? {
    val request = CheckUserSubscriptionStatusRequest(
        subscriberId = phoneNumber,
        geoLocation = geoLocation
    )
    val model = viewModel.authRepository.apiService.checkUserSubscriptionStatus(request)
        ?.toPaymentUiModel(viewModel.preferencesHelper.currentLanguage())
    // A PIN is generated only for a cancelled subscription; an active one just shows a toast.
    if (model?.result == "success" && model.userStatus == "cancelled") {
        // countryCode!! throws if the caller passes null on this path.
        val pinObj = GeneratePinInput.createPinInput(
            viewModel.context, countryCode!!, geoLocation,
            viewModel.preferencesHelper.currentLanguage(),
            "1"
        )
        val response = viewModel.authRepository.generatePin(pinObj) ?: return null
        response.let {
            if (it.result == "success") {
                // Order matters: VerifiedState is sent, then isEnabled is cleared, then
                // ActiveState, both giving PinGenerated.
                viewModel.sendSideEffect(PresetStateLambda.VerifiedState)
                viewModel.reduceState(AuthStateLambda(viewModel, 5))
                viewModel.sendSideEffect(PresetStateLambda.ActiveState)
            } else {
                // Clears isEnabled before showing the error, which requires a non-null response.
                viewModel.reduceState(AuthStateLambda(viewModel, 6))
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
        // Covers failures, a null model and any other status.
        viewModel.sendSideEffect(PaymentErrorLambda(model, 1))
    }
    return Unit
}
