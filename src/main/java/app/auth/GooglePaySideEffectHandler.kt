/*
 * Maps each side effect to UI work. An ErrorMessageEffect or an OnGooglePayError sets the banner
 * state, GooglePayDismissEffect calls owner, and ToGooglePayFlow registers a purchase listener and
 * then launches a Play billing flow. The package and product given at construction go into every
 * OnPurchaseUpdated sent to the GooglePayViewModel, so they must describe the purchase being
 * started. Effects of other types are ignored.
 */
package app.auth

import com.talravia.dalvivio.R

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import app.common.VerificationCallbacks
import app.mvi.ErrorMessageEffect
import app.subscription.googleui.GooglePayDismissEffect
import app.subscription.googleui.OnGooglePayError
import app.subscription.googleui.OnPurchaseUpdated
import app.subscription.googleui.ToGooglePayFlow
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchasesUpdatedListener
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.features.subscription.data.responses.StorePackagesDataModelItem
import com.talravia.dalvivio.features.subscription.presentation.googleui.GooglePayViewModel
import components.MessageUiModel

/**
 * Google Pay side effects on the phone verification screen (kind 8 of the merged
 * SideEffectHandler): errors go to the screen's banner, a finished purchase leaves through the
 * callbacks, and the pay flow starts the Play billing flow for the selected package.
 */
class GooglePaySideEffectHandler(
    private val context: Context,
    private val owner: VerificationCallbacks,
    private val state: MutableState<MessageUiModel?>,
    private val state1: GooglePayViewModel,
    private val state2: StorePackagesDataModelItem?,
    private val extra: ProductDetails?
) : (ViewSideEffect) -> Unit {

    /**
     * ErrorMessageEffect is checked before the when, so its own text is shown unchanged. A pay
     * error always shows the fixed purchase_error string instead.
     */
    override fun invoke(p0: ViewSideEffect) {
                val sideEffect = p0
                val isBusyState = state
                if (sideEffect is ErrorMessageEffect) {
                    isBusyState.value = MessageUiModel(
                        sideEffect.message,
                        true
                    )
                } else {
                    val context: Context = this.context
                    when (sideEffect) {
                        is OnGooglePayError -> isBusyState.value = MessageUiModel(
                            context.getString(
                                R.string.purchase_error
                            ), true
                        )

                        is GooglePayDismissEffect -> owner.invoke()
                        is ToGooglePayFlow -> {
                            // The listener casts state2 and extra to non-null types, so both must
                            // be set whenever a purchase result arrives. It passes the result's
                            // response code on unchanged and ignores the purchase list.
                            val googlePayFlow = sideEffect.googlePayFlow
                            // The flow's listener is set before the billing flow starts, so the
                            // result always reaches the view model.
                            googlePayFlow.b = PurchasesUpdatedListener { result, _ ->
                                state1.sendEvent(
                                    OnPurchaseUpdated(
                                        result.responseCode,
                                        state2 as StorePackagesDataModelItem,
                                        extra as ProductDetails
                                    )
                                )
                            }
                            // Billing needs an Activity; with any other context the purchase is
                            // not launched.
                            if (context is Activity) {
                                // The offer token of the first subscription offer is required. A
                                // product with no offers gives null params.
                                val productDetails = sideEffect.product
                                // First subscription offer of the product, if any
                                val productDetailsParams = productDetails.subscriptionOfferDetails
                                    ?.firstOrNull()
                                    ?.offerToken
                                    ?.let { offerToken ->
                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                            .setProductDetails(productDetails)
                                            .setOfferToken(offerToken)
                                            .build()
                                    }
                                // listOfNotNull turns a missing offer into an empty product list
                                // instead of a null entry, so the billing call receives a list in
                                // either case.
                                val billingFlowParams = BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(listOfNotNull(productDetailsParams))
                                    .build()
                                // Nothing launches when the flow returns no client.
                                googlePayFlow.billingClient()?.launchBillingFlow(
                                    context,
                                    billingFlowParams
                                )
                            }
                        }

                        else -> {}
                    }
                }
    }
}
