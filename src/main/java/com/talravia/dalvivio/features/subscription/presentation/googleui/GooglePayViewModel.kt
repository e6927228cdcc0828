package com.talravia.dalvivio.features.subscription.presentation.googleui

import com.android.billingclient.api.BillingClient
import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.domain.PreferencesHelper
import com.google.firebase.messaging.r_2
import dagger.hilt.android.lifecycle.HiltViewModel
import app.dispatch.DispatchLambda
import effects.EffectLambda
import app.subscription.googleui.ConstantResultAction
import app.subscription.googleui.GooglePayLoadProductsCoroutine
import googlepay.GooglePayPurchaseCoroutine
import googlepay.LoadProductsEvent
import app.subscription.googleui.OnPurchaseUpdated
import app.subscription.googleui.OnSubscribeToGooglePackageClick
import app.subscription.googleui.PackageListHolder
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import app.mvi.BaseViewModel
import subscription.payment.GooglePayRepository

@HiltViewModel
class GooglePayViewModel @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    private val paymentUseCase: GooglePayRepository,
    private val messagingHelper: r_2
) : BaseViewModel() {

    override fun handleEvent(event: ViewEvent) {
        when (event) {
            is LoadProductsEvent -> {
                // A mutable holder shared by the coroutine and its completion handler, which reads
                // the result after the job ends.
                val response = Ref.ObjectRef<Any?>()
                launchWithJob(
                    null,
                    GooglePayLoadProductsCoroutine(this, response, null)
                ).invokeOnCompletion(DispatchLambda(16, this, response))
            }
            is OnSubscribeToGooglePackageClick -> {
                // Clicks missing either the product or the package are dropped without any effect.
                if (event.product != null && event.storePackagesDataModelItem != null) {
                    sendSideEffect(
                        EffectLambda(27, this, event)
                    )
                }
            }
            is OnPurchaseUpdated -> {

                // Price of the first pricing phase, in whole units of the micros amount
                val pricePaid = (event.product.subscriptionOfferDetails?.firstOrNull()
                    ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                    ?.priceAmountMicros?.div(1000000) ?: 0.0).toDouble()

                val purchaseResponse = Ref.ObjectRef<Any?>()
                // Only an OK billing code records the purchase; any other code, including
                // cancellation, sends one fixed effect.
                if (event.responseCode == BillingClient.BillingResponseCode.OK) {
                    launchWithJob(
                        null,
                        GooglePayPurchaseCoroutine(this, purchaseResponse, null)
                    ).invokeOnCompletion(
                        DispatchLambda(this, event.storePackagesDataModelItem, pricePaid)
                    )

                } else {
                    sendSideEffect(
                        ConstantResultAction.THIRD
                    )
                }
            }
        }
    }

    override fun createInitialState(): ViewState {
        return PackageListHolder(
            packagesLoading = false,
            packages = null,
            startAnimation = false,
            purchaseList = null
        )
    }
}
