/*
 * Runs one subscription-status check and turns its outcome into a side effect on the view model.
 * It calls the API through the view model's purchase use case and maps the reply using the stored
 * language code. It then sends one of three effects: the web view factory built from the held
 * request, the active navigation effect, or a payment error.
 */
package app.subscription.ui

import com.talravia.dalvivio.features.subscription.data.TPayApi
import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest
import com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel
import app.auth.PaymentErrorLambda
import com.talravia.dalvivio.base.ViewSideEffect

class CheckSubscriptionStatusJob(
    private val viewModel: DcpViewModel,
    private val request: CheckUserSubscriptionStatusRequest
) {
    suspend operator fun invoke() {
        val response = viewModel.purchaseUseCase.api
            .checkUserSubscriptionStatus(
                CheckUserSubscriptionStatusRequest(msisdn = request.msisdn, country = request.country)
            )
        // A null response gives a null parsed value, which falls through to the error branch.
        val parsed = response?.toPaymentUiModel(viewModel.preferencesHelper.languageCode)
        when {
            // Both branches need result to be success; any other result or status, or a null
            // model, lands in else.
            parsed?.result == "success" && parsed.userStatus == "cancelled" ->
                viewModel.sendSideEffect(ToSubscriptionWebViewFactory(request))
            parsed?.result == "success" && parsed.userStatus == "active" ->
                viewModel.sendSideEffect { NavigationEffect.active() as ViewSideEffect }
            else ->
                viewModel.sendSideEffect { PaymentErrorLambda(parsed, 3)() as ViewSideEffect }
        }
    }
}
