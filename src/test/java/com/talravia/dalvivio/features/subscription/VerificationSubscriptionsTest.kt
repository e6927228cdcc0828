/*
 * Confirms an operator contract through VerificationSubscriptionsActivity. The contract is opened
 * with the purchase API of another activity's DcpViewModel. The verification activity is then
 * started with the number and contract id and fed VerificationEvents through its view model. A
 * blank code ends in the Invalid state, a wrong code leaves both the contract and the screen in
 * place, and the stored code removes the contract and finishes the activity with RESULT_OK. A
 * wrong code produces no state change to wait for, so idle() watches the view model's coroutine
 * jobs instead.
 */
package com.talravia.dalvivio.features.subscription

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import org.robolectric.RuntimeEnvironment
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.subscription.data.body.SubscribeToBundleRequestBody
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity
import com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel
import com.talravia.dalvivio.features.subscription.presentation.verification_subscipe.VerificationSubscriptionsActivity
import com.talravia.dalvivio.features.subscription.presentation.verification_subscipe.VerifiySUbscViewMOdel
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import verification.VerificationEvent
import verification.VerificationState

@RunWith(RobolectricTestRunner::class)
class VerificationSubscriptionsTest : ReplacementServerTest() {

    @Test
    fun theOperatorsCodeConfirmsTheSubscriptionAfterABlankAndAWrongCodeAreRefused() {
        // The operator's billing sends a code for the number with a subscription contract.
        val msisdn = "+201055555501"
        // NewSubscriptionActivity is built only to get a DcpViewModel whose use case holds the API
        // client.
        val api = ViewModelProvider(Robolectric.buildActivity(NewSubscriptionActivity::class.java).setup().get())[DcpViewModel::class.java]
            .purchaseUseCase.api
        val contract = runBlocking { api.subscribeOnBundle(SubscribeToBundleRequestBody("EG-W", msisdn, "60201", "en")) }
            .subscriptionContractId!!
        // This is the contract's code as the server stored it; the last event sends exactly this
        // value.
        val code = server.payment.contracts[contract]!!["code"]!!
        // The msisdn and subscriptionContractId extras are what the activity starts from.
        val intent = Intent(RuntimeEnvironment.getApplication(), VerificationSubscriptionsActivity::class.java)
            .putExtra("msisdn", msisdn).putExtra("subscriptionContractId", contract)
        val activity = Robolectric.buildActivity(VerificationSubscriptionsActivity::class.java, intent).setup().get()
        val model = ViewModelProvider(activity)[VerifiySUbscViewMOdel::class.java]

        // A blank code is refused before anything is sent.
        model.sendEvent(VerificationEvent("", contract, msisdn))
        settleUntil { model.state.value == VerificationState.Invalid }
        assertEquals(VerificationState.Invalid, model.state.value)

        // A wrong code is refused by the operator: the contract waits for its code, the screen stays.
        model.sendEvent(VerificationEvent(if (code == "0000") "1111" else "0000", contract, msisdn))
        var rounds = 0
        // idle() counts the active children of the view model's Job, and one or fewer means only
        // the event collector is running. The rounds counter forces at least six checks first, so
        // the wait cannot pass before the wrong code's request has started.
        settleUntil { ++rounds > 5 && idle(model) }
        assertTrue(idle(model))
        // A refused code leaves the contract on the server for a later try.
        assertTrue(server.payment.contracts.containsKey(contract))
        assertFalse(activity.isFinishing)

        // The code sent confirms the contract and the screen ends with RESULT_OK; the operator
        // stand-in charges nobody, so the subscription check stays closed.
        model.sendEvent(VerificationEvent(code, contract, msisdn))
        settleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A confirmed contract is removed from the server's contracts.
        assertFalse(server.payment.contracts.containsKey(contract))
        // Confirmation by itself does not make the number paid, so isSubscribed() stays false.
        assertFalse(model.isSubscribed())
    }

    /** Only the view model's event collector is still running: the code's check has been answered. */
    private fun idle(model: VerifiySUbscViewMOdel) =
        model.viewModelScope.coroutineContext[Job]!!.children.count { it.isActive } <= 1
}
