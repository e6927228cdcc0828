package com.talravia.dalvivio.features.subscription.presentation.googleui

import com.android.billingclient.api.BillingClient
import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.domain.PreferencesHelper
import com.google.firebase.messaging.r_2
import dagger.hilt.android.lifecycle.HiltViewModel
import app.mvi.ErrorMessageEffect
import app.subscription.googleui.GooglePayDismissEffect
import app.subscription.googleui.GooglePaySubscribeAction
import app.subscription.googleui.LoadProductsEvent
import app.subscription.googleui.OnGooglePayError
import app.subscription.googleui.ToGooglePayFlow
import app.subscription.googleui.loadStoreProducts
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.talravia.dalvivio.features.subscription.data.body.StorePackageBody
import app.subscription.googleui.OnPurchaseUpdated
import app.subscription.googleui.OnSubscribeToGooglePackageClick
import app.subscription.googleui.PackageListHolder
import java.security.MessageDigest
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import app.mvi.BaseViewModel
import subscription.payment.GooglePayRepository
import subscription.payment.StoreProductsResult

@HiltViewModel
class GooglePayViewModel @Inject constructor(
    val preferencesHelper: PreferencesHelper,
    val paymentUseCase: GooglePayRepository,
    val messagingHelper: r_2
) : BaseViewModel<PackageListHolder, ViewEvent, ViewSideEffect>() {

    override fun handleEvent(event: ViewEvent) {
        when (event) {
            is LoadProductsEvent -> {
                // A mutable holder shared by the coroutine and its completion handler, which reads
                // the result after the job ends.
                val response = Ref.ObjectRef<Any?>()
                launchWithJob(null) { loadStoreProducts(this@GooglePayViewModel, response) }
                    .invokeOnCompletion { error ->
                        // A failed load leaves the state as it is; only success shows the packages.
                        if (error == null) {
                            val result = response.element as StoreProductsResult?
                            reduceState { copy(packagesLoading = false, packages = result?.items) }
                        }
                    }
            }
            is OnSubscribeToGooglePackageClick -> {
                // Clicks missing either the product or the package are dropped without any effect.
                if (event.product != null && event.storePackagesDataModelItem != null) {
                    sendSideEffect {
                        ToGooglePayFlow(messagingHelper, event.product, event.storePackagesDataModelItem)
                    }
                }
            }
            is OnPurchaseUpdated -> {

                // Price of the first pricing phase, in whole units of the micros amount
                val pricePaid = (event.product.subscriptionOfferDetails?.firstOrNull()
                    ?.pricingPhases?.pricingPhaseList?.firstOrNull()
                    ?.priceAmountMicros?.div(1000000) ?: 0.0).toDouble()

                val purchaseResponse = Ref.ObjectRef<StorePackageBody?>()
                // Only an OK billing code records the purchase; any other code, including
                // cancellation, sends one fixed effect.
                if (event.responseCode == BillingClient.BillingResponseCode.OK) {
                    launchWithJob(null) { GooglePaySubscribeAction(this@GooglePayViewModel, purchaseResponse).run() }
                        .invokeOnCompletion { error ->
                            if (error == null) {
                                trackPurchase(event.storePackagesDataModelItem.nameEn)
                                sendSideEffect { GooglePayDismissEffect }
                            } else {
                                // On failure the error is passed on as an effect; nothing is tracked.
                                sendSideEffect { ErrorMessageEffect(error.message) }
                            }
                        }

                } else {
                    sendSideEffect { OnGooglePayError }
                }
            }
        }
    }

    /**
     * Tracks the purchase with Adjust: the purchase event, then the package's weekly, monthly or
     * annual event with the shared subscription event.
     */
    private fun trackPurchase(nameEn: String) {
        // Hex-encoded SHA-256 of the user's phone number; a missing user or phone hashes "".
        var hashedPhone = ""
        val phone = preferencesHelper.getUser()?.phone ?: ""
        for (b in MessageDigest.getInstance("SHA-256").digest(phone.toByteArray(Charsets.UTF_8))) {
            hashedPhone += String.format("%02x", b)
        }
        val adjustEvent = AdjustEvent("aqktca")
        // The event is tracked by token before the partner parameter is added to a separate
        // object, so the parameter is not sent.
        Adjust.trackEvent(AdjustEvent("aqktca"))
        adjustEvent.addPartnerParameter("hashed_phone_number", hashedPhone)
        // Case-insensitive, first match wins: Weekly, then Monthly, then Annual.
        val token = when {
            nameEn.contains("Weekly", ignoreCase = true) -> "9mgmfu"
            nameEn.contains("Monthly", ignoreCase = true) -> "sahw0y"
            nameEn.contains("Annual", ignoreCase = true) -> "Xqtzpm"
            else -> null
        }
        if (token != null) {
            Adjust.trackEvent(AdjustEvent(token))
            Adjust.trackEvent(AdjustEvent("z8u8hm"))
        }
    }

    override fun createInitialState(): PackageListHolder {
        return PackageListHolder(
            packagesLoading = false,
            packages = null,
            startAnimation = false,
            purchaseList = null
        )
    }
}
