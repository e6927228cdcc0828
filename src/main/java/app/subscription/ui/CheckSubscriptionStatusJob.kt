package app.subscription.ui

import com.talravia.dalvivio.features.subscription.data.TPayApi
import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest
import com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel
import app.auth.PaymentErrorLambda
import app.mapping.ListSync

class CheckSubscriptionStatusJob(
    private val viewModel: DcpViewModel,
    private val request: CheckUserSubscriptionStatusRequest
) {
    /**
     * Casts the use case's api to TPayApi; any other implementation throws ClassCastException.
     */
    suspend operator fun invoke() {
        val response = (viewModel.purchaseUseCase.api as TPayApi)
            .checkUserSubscriptionStatus(
                CheckUserSubscriptionStatusRequest(msisdn = request.msisdn, country = request.country)
            )
        // A null response leaves parsed null, which falls into the error branch.
        val parsed = response?.let { ListSync.toPaymentUiModel(it, viewModel.preferencesHelper.currentLanguage()) }
        when {
            // Only a successful result with userStatus "cancelled" opens the web view; "active"
            // navigates; every other outcome, including null, reports a payment error with code 3.
            parsed?.result == "success" && parsed.userStatus == "cancelled" ->
                viewModel.sendSideEffect(ToSubscriptionWebViewFactory(request))
            parsed?.result == "success" && parsed.userStatus == "active" ->
                viewModel.sendSideEffect(NavigationEffect.active)
            else ->
                viewModel.sendSideEffect(PaymentErrorLambda(parsed, 3))
        }
    }
}
