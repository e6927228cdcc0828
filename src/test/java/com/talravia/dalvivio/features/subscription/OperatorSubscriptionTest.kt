package com.talravia.dalvivio.features.subscription

import androidx.lifecycle.ViewModelProvider
import app.subscription.ui.CheckSubscriptionStatusEvent
import app.subscription.ui.CheckUserPhone
import app.subscription.ui.SubscriptionSideEffect
import app.subscription.ui.ToSubscriptionWebView
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest
import com.talravia.dalvivio.features.subscription.data.body.SubscribeToBundleRequestBody
import com.talravia.dalvivio.features.subscription.data.body.VerifyPinRequestBody
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity
import com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel
import androidx.lifecycle.viewModelScope
import com.talravia.dalvivio.base.ViewSideEffect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OperatorSubscriptionTest : ReplacementServerTest() {

    /** The view model's side effects as they come, collected on the main looper. */
    private fun effects(model: DcpViewModel) = mutableListOf<ViewSideEffect>().also { list ->
        model.viewModelScope.launch { model.sideEffectFlow.collect { list.add(it) } }
    }

    private fun model(): DcpViewModel {
        val activity = Robolectric.buildActivity(NewSubscriptionActivity::class.java).setup().get()
        return ViewModelProvider(activity)[DcpViewModel::class.java]
    }

    @Test
    fun aNumberSubscribesThroughItsOperatorWithACodeAndStaysUnpaid() {
        val model = model()
        val request = CheckUserSubscriptionStatusRequest(msisdn = "+201055555555", country = "EG", opCode = "60201", operatorId = 1)
        // An unsubscribed number goes on to its operator's billing.
        val effects = effects(model)
        model.handleEvent(CheckUserPhone(request))
        settleUntil { effects.isNotEmpty() }
        assertEquals(request, (effects.first() as ToSubscriptionWebView).body)

        val api = model.purchaseUseCase.api
        val started = runBlocking { api.subscribeOnBundle(SubscribeToBundleRequestBody("EG-W", request.msisdn, "60201", "en")) }
        val contract = started.subscriptionContractId!!
        val code = server.payment.contracts[contract]!!["code"]
        val verified = runBlocking {
            api.verifyOTP(VerifyPinRequestBody("EG-W", request.msisdn, "60201", code, contract, language = "en"))
        }
        assertEquals("verified", verified.operationStatusCode)
        // The operator billing stand-in charges nobody: the subscription stays off.
        assertEquals(false, verified.paymentStatus)
    }

    @Test
    fun aWrongCodeIsRefused() {
        val api = model().purchaseUseCase.api
        val started = runBlocking { api.subscribeOnBundle(SubscribeToBundleRequestBody("EG-W", "+201066666666", "60201", "en")) }
        val code = server.payment.contracts[started.subscriptionContractId]!!["code"]!!
        val wrong = if (code == "0000") "1111" else "0000"
        val refused = runBlocking {
            api.verifyOTP(VerifyPinRequestBody("EG-W", "+201066666666", "60201", wrong, started.subscriptionContractId))
        }
        assertEquals("failed", refused.operationStatusCode)
        assertTrue(server.payment.contracts.containsKey(started.subscriptionContractId))
    }

    @Test
    fun theStatusCheckKeepsAnUnpaidNumberAtPaymentAndLetsAPaidOneIn() {
        val unpaid = "+201077777777"
        server.register(unpaid, "pw")
        val model = model()
        val effects = effects(model)
        model.handleEvent(CheckSubscriptionStatusEvent(CheckUserSubscriptionStatusRequest(msisdn = unpaid, country = "EG")))
        settleUntil { effects.isNotEmpty() }
        assertTrue(effects.first() is SubscriptionSideEffect.NavigateToPayment)
        // The check paid content rests on stays closed.
        assertFalse(model.isSubscribed())

        val paid = "+201088888888"
        server.setPaid(server.register(paid, "pw"))
        model.handleEvent(CheckSubscriptionStatusEvent(CheckUserSubscriptionStatusRequest(msisdn = paid, country = "EG")))
        settleUntil { effects.size == 2 }
        assertEquals(SubscriptionSideEffect.OpenDeeplink, effects[1])
        assertTrue(model.isSubscribed())
    }
}
