/*
 * Tests the operator subscription flow through DcpViewModel, taken from NewSubscriptionActivity,
 * and through that view model's purchase API. The phone check leads to the operator's web view.
 * Then a contract is started and verified with the code the server recorded for it. The status
 * check keeps unpaid numbers at payment and opens the deeplink for paid ones. The last test runs
 * the screen to the operator's page. effects collects the side effects into a list on the view
 * model's scope, and tests wait on that list's size.
 */
package com.talravia.dalvivio.features.subscription

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import app.prefs.PreferencesHelperImp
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
import com.talravia.dalvivio.features.main_app.MainActivity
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OperatorSubscriptionTest : ReplacementServerTest() {

    /** The view model's side effects as they come, collected on the main looper. */
    private fun effects(model: DcpViewModel) = mutableListOf<ViewSideEffect>().also { list ->
        model.viewModelScope.launch { model.sideEffectFlow.collect { list.add(it) } }
    }

    /**
     * Building and resuming the activity first lets ViewModelProvider return the same DcpViewModel
     * the screen uses.
     */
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
        // Collection starts before the event is sent; the first effect must be
        // ToSubscriptionWebView carrying the very same request.
        model.handleEvent(CheckUserPhone(request))
        settleUntil { effects.isNotEmpty() }
        assertEquals(request, (effects.first() as ToSubscriptionWebView).body)

        val api = model.purchaseUseCase.api
        // The API calls suspend, so each runs in runBlocking. The contract id from the first
        // answer finds the code the server keeps for it.
        val started = runBlocking { api.subscribeOnBundle(SubscribeToBundleRequestBody("EG-W", request.msisdn, "60201", "en")) }
        val contract = started.subscriptionContractId!!
        val code = server.payment.contracts[contract]!!["code"]
        val verified = runBlocking {
            api.verifyOTP(VerifyPinRequestBody("EG-W", request.msisdn, "60201", code, contract, language = "en"))
        }
        // Verification succeeds with "verified", yet paymentStatus stays false.
        assertEquals("verified", verified.operationStatusCode)
        // The operator billing stand-in charges nobody: the subscription stays off.
        assertEquals(false, verified.paymentStatus)
    }

    @Test
    fun aWrongCodeIsRefused() {
        val api = model().purchaseUseCase.api
        val started = runBlocking { api.subscribeOnBundle(SubscribeToBundleRequestBody("EG-W", "+201066666666", "60201", "en")) }
        val code = server.payment.contracts[started.subscriptionContractId]!!["code"]!!
        // The wrong code is chosen to differ from the real one: "1111" if the code is "0000",
        // otherwise "0000".
        val wrong = if (code == "0000") "1111" else "0000"
        val refused = runBlocking {
            api.verifyOTP(VerifyPinRequestBody("EG-W", "+201066666666", "60201", wrong, started.subscriptionContractId))
        }
        // A wrong code answers "failed", and the contract is still on the server afterwards.
        assertEquals("failed", refused.operationStatusCode)
        assertTrue(server.payment.contracts.containsKey(started.subscriptionContractId))
    }

    @Test
    fun theStatusCheckKeepsAnUnpaidNumberAtPaymentAndLetsAPaidOneIn() {
        val unpaid = "+201077777777"
        // Registered but not set paid, so the check must lead to NavigateToPayment.
        server.register(unpaid, "pw")
        val model = model()
        val effects = effects(model)
        model.handleEvent(CheckSubscriptionStatusEvent(CheckUserSubscriptionStatusRequest(msisdn = unpaid, country = "EG")))
        settleUntil { effects.isNotEmpty() }
        assertTrue(effects.first() is SubscriptionSideEffect.NavigateToPayment)
        // The check paid content rests on stays closed.
        assertFalse(model.isSubscribed())

        val paid = "+201088888888"
        // setPaid takes the id register returns. The second effect is read at index 1, since the
        // first stays in the list.
        server.setPaid(server.register(paid, "pw"))
        model.handleEvent(CheckSubscriptionStatusEvent(CheckUserSubscriptionStatusRequest(msisdn = paid, country = "EG")))
        settleUntil { effects.size == 2 }
        assertEquals(SubscriptionSideEffect.OpenDeeplink, effects[1])
        assertTrue(model.isSubscribed())
    }

    @Test
    fun afterTheOperatorsPageTheStatusCheckLetsTheSubscribedNumberIn() {
        // The sequence is ordered. The test waits for the operator list, types the number through
        // the single text field's SetText action, and picks the operator. It then waits until the
        // number shows as typed and only then buys.
        val (subscription, id) = launchSignedIn("+201050000201", paid = false)
        // The number and its operator, then on to the operator's page.
        settleUntil { "Orange" in shown(subscription) }
        fields(subscription).single().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1050000201"))
        click(subscription, "Orange")
        settleUntil { typed(subscription) == listOf("1050000201") }
        click(subscription, "Buy Ultimate")
        var page: WebView? = null
        // The web view appears asynchronously, so the whole tree is searched on each pass until
        // one exists.
        settleUntil { page = views(subscription.window.decorView).filterIsInstance<WebView>().firstOrNull(); page != null }

        // The operator charges the number (as only a test may here) and its page goes on to the
        // welcome page, which the app takes as the end of billing.
        server.setPaid(id)
        // A redirect to the welcome address is handed to the page's client, as the operator's page
        // would send it. The app takes that as the end of billing.
        shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://subscription.example/mobile-welcome")
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // The app must then open MainActivity and store the user with paymentStatus true.
        assertEquals(MainActivity::class.java.name, opened().javaClass.name)
        assertEquals(true, PreferencesHelperImp(subscription).getUser()?.paymentStatus)
    }

    /**
     * The view followed by all its descendants, parents before children, in child order.
     */
    private fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
}
