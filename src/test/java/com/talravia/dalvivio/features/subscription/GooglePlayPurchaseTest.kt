package com.talravia.dalvivio.features.subscription

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import app.auth.GooglePaySideEffectHandler
import app.subscription.googleui.OnGooglePayError
import app.subscription.googleui.OnSubscribeToGooglePackageClick
import app.subscription.googleui.ToGooglePayFlow
import com.android.billingclient.api.ProductDetails
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.subscription.data.responses.StorePackagesDataModelItem
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity
import com.talravia.dalvivio.features.subscription.presentation.googleui.GooglePayViewModel
import components.MessageUiModel
import androidx.lifecycle.viewModelScope
import com.talravia.dalvivio.base.ViewSideEffect
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GooglePlayPurchaseTest : ReplacementServerTest() {

    @Test
    fun theGooglePlayTabListsTheServersPackages() {
        val (subscription, _) = launchSignedIn("+201050000301", paid = false)
        settleUntil { "Google Play" in shown(subscription) }
        click(subscription, "Google Play")
        // The server's store packages, each shown with the details Play gives for it.
        settleUntil { shown(subscription).containsAll(listOf("Weekly", "Monthly")) }
        assertTrue(shown(subscription).containsAll(listOf("Weekly", "Monthly")))
    }

    @Test
    fun aPlayPurchaseEndsUnpaidAndNothingIsRecorded() {
        val activity = Robolectric.buildActivity(NewSubscriptionActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[GooglePayViewModel::class.java]
        val item = StorePackagesDataModelItem("", "Weekly access", "", 7, 0, "2.99 USD", "2.99 USD", "2.99 USD", 2.99,
            1, "Weekly", "Weekly", "Weekly", 1, "dalvivio.weekly", 1, null)
        val phase = ProductDetails.PricingPhase("2.99 USD", 2_990_000)
        val product = ProductDetails("dalvivio.weekly",
            listOf(ProductDetails.SubscriptionOfferDetails("offer-1", ProductDetails.PricingPhases(listOf(phase)))))

        val effects = mutableListOf<ViewSideEffect>()
        model.viewModelScope.launch { model.sideEffectFlow.collect { effects.add(it) } }
        model.sendEvent(OnSubscribeToGooglePackageClick(item, product))
        settleUntil { effects.isNotEmpty() }
        // The screen's handler starts Play's billing flow; its answer goes back to the view model.
        GooglePaySideEffectHandler(activity, {}, mutableStateOf<MessageUiModel?>(null), model, item, product)(effects[0] as ToGooglePayFlow)

        settleUntil { effects.size == 2 }
        assertEquals(OnGooglePayError, effects[1])
        assertTrue(server.payment.storePurchases.isEmpty())
    }
}
