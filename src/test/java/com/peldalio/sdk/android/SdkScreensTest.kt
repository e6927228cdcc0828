/*
 * Drives the payment SDK's payment, card and payout screens, its card form and its Google Pay
 * request builder under Robolectric, with every SDK call going to the test server whose address
 * startSdk puts in a system property. Screen tests go through finish. It builds the activity and
 * waits for the web view to load the embedded page. Then it sends the page's own HTTP calls with
 * post and reports a page start at the result address. Finally it waits for the screen to finish
 * and returns the result Intent. Tests read that Intent through IntentContract.parseResult or its
 * RESULT extra and check what the server recorded.
 */
package com.peldalio.sdk.android

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.peldalio.sdk.android.card.CardActivity
import com.peldalio.sdk.android.common.IntentType
import com.peldalio.sdk.android.core.IntentContract
import com.peldalio.sdk.android.core.IntentCreationParams
import com.peldalio.sdk.android.di.PeldaLioKoinApp
import com.peldalio.sdk.android.googlePay.NativeGooglePayConfig
import com.peldalio.sdk.android.googlePay.PaymentsUtils
import com.peldalio.sdk.android.googlePay.SupportedMethods
import com.peldalio.sdk.android.model.IntentDetails
import com.peldalio.sdk.android.payment.PaymentActivity
import com.peldalio.sdk.android.payout.PayoutActivity
import com.peldalio.sdk.android.result.IntentResult
import com.peldalio.sdk.android.utils.PeldaLioSDKConfiguration
import com.peldalio.sdk.android.vault.CardFormBuilder
import com.peldalio.shared.datasource.network.model.payment.IntentStateDetails
import com.peldalio.shared.datasource.network.model.vault.Brand
import com.peldalio.shared.di.PeldaLioStore
import com.peldalio.shared.securevault.fields.FieldType
import com.talravia.dalvivio.ReplacementServerTest
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The payment SDK's own screens, started as its IntentContract starts them, against the replacement
 * server's gateway. Each shows the gateway's embedded page in a web view, which does not run here: the
 * test sends what the page would send and then takes the web view to the page's result address,
 * after which the screen asks the gateway for the intent and returns it.
 */
@RunWith(RobolectricTestRunner::class)
class SdkScreensTest : ReplacementServerTest() {

    /**
     * Runs before each test: the backend property and public key are set before
     * PeldaLioKoinApp.init, so the services that init builds can pick up this server's address.
     */
    @Before
    fun startSdk() {
        System.setProperty("peldalio.backend", server.url)
        PeldaLioStore.setPublicKey("pk_test_dalvivio")
        // What the SDK's entry point (DefaultPeldaLioSDK) does when it is built.
        PeldaLioKoinApp.init()
    }

    /**
     * One JDK client for the test's own calls; it talks to the server directly, outside the SDK
     * and its dependency graph.
     */
    private val http = HttpClient.newHttpClient()

    /** A POST as the embedded page sends it; returns the answer's body. */
    private fun post(path: String, body: String, vararg headers: String): String {
        // Extra headers come as alternating names and values, such as "X-PUBLIC-KEY", key, and
        // headers() takes them in pairs; the guard avoids passing it an empty array, which
        // headers() refuses.
        val request = HttpRequest.newBuilder(URI(server.url + path)).POST(HttpRequest.BodyPublishers.ofString(body))
            .header("Content-Type", "application/json").apply { if (headers.isNotEmpty()) headers(*headers) }.build()
        // send blocks until the answer arrives; only the body is returned and the status code is
        // not looked at, so callers read fields out of the body themselves.
        return http.send(request, HttpResponse.BodyHandlers.ofString()).body()
    }

    /**
     * Depth-first search: the view itself if it is a WebView, otherwise the first web view found
     * among its children in order; a leaf that is not a web view gives null.
     */
    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /** Starts the screen, waits for its page (the gateway's embedded page for the intent), runs what the page does, then leads the page to its result. */
    private fun <T : Activity> finish(type: Class<T>, start: Intent, page: String, pageWork: () -> Any): Intent? {
        // setup() takes the activity through create, start and resume, so the screen has begun
        // loading its page by the time it returns.
        val activity = Robolectric.buildActivity(type, start).setup().get()
        // The page is set asynchronously, so the tree is searched again on each pass until a web
        // view exists and has a url.
        settleUntil { webView(activity.window.decorView)?.url != null }
        val webView = webView(activity.window.decorView)!!
        // For page "payment/<id>" this is server.url followed by
        // "embed/payment/<id>?lang=en&sdk=true".
        assertEquals(server.url + "embed/" + page + "?lang=en&sdk=true", webView.url)
        // pageWork runs before the result address is reported, so the server already holds the
        // page's action when the screen asks for the intent.
        pageWork()
        // The screen's web view client is told that a page started at the current url with
        // "&status=done" added; the screen takes that as the page's result.
        shadowOf(webView).webViewClient.onPageStarted(webView, webView.url + "&status=done", null)
        // The intent is fetched and the activity finishes asynchronously, so the test waits for
        // isFinishing before reading the result.
        settleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent
    }

    /**
     * Builds the launch Intent through the SDK's own contract, with the application as context and
     * null as the third parameter.
     */
    private fun launch(intentId: String, type: IntentType) =
        IntentContract().createIntent(RuntimeEnvironment.getApplication(), IntentCreationParams(intentId, type, null))

    @Test
    fun aCardPaidOnThePaymentScreenIsDeclinedThenProcessedOnceTheTestApprovesTheIntent() {
        // pay is a closure, so each run of finish posts the card again to the same intent.
        val intentId = server.payment.createIntent("9.99", "USD")
        val pay = { post("client/payments/intents/$intentId/CARD/", """{"native_form":{"card_fields":{"card_number":"4242424242424242"}}}""") }

        // Before approval the server declines the card, so the parsed state is TransactionFailed.
        val declined = finish(PaymentActivity::class.java, launch(intentId, IntentType.Payment), "payment/$intentId", pay)
        assertTrue(IntentContract().parseResult(Activity.RESULT_OK, declined)?.state is IntentStateDetails.TransactionFailed)

        // The same intent id is reused after approval, and the server's stored state must move to
        // INTENT_PROCESSED.
        server.payment.approve(intentId)
        val processed: IntentDetails? = IntentContract().parseResult(Activity.RESULT_OK, finish(PaymentActivity::class.java, launch(intentId, IntentType.Payment), "payment/$intentId", pay))
        assertEquals(IntentStateDetails.IntentProcessed, processed?.state)
        assertEquals("INTENT_PROCESSED", server.payment.intents[intentId]!!["state"])
    }

    @Test
    fun aCardSavedOnTheCardScreenIsKeptWithItsIntent() {
        // The steps must run in order, because each needs the previous answer. The public key buys
        // an access token. The vault turns the card into a token, with the access token in
        // Mh-Authorization. That card token is then attached to the intent. Each regex takes the
        // first quoted value after its key, and !! throws if the key is absent.
        val intentId = server.payment.createCardIntent()
        val start = Intent(RuntimeEnvironment.getApplication(), CardActivity::class.java).putExtra("INTENT_ID", intentId)
        val result = finish(CardActivity::class.java, start, "card/$intentId") {
            val access = Regex("\"access_token\":\"([^\"]+)\"").find(post("client/vault/generate-access-key/", "{}", "X-PUBLIC-KEY", "pk_test_dalvivio"))!!.groupValues[1]
            val card = post("vault/tokens/", """{"card_number":"4242424242424242","expiry_month":"12","expiry_year":"39"}""", "Mh-Authorization", access)
            post("client/tokens/intents/$intentId/", """{"card_token":"${Regex("\"card_token\":\"([^\"]+)\"").find(card)!!.groupValues[1]}"}""")
        }
        // The card screen returns an IntentResult parcelable under "RESULT" rather than going
        // through parseResult.
        assertEquals(intentId, result?.getParcelableExtra("RESULT", IntentResult::class.java)?.id)
        assertEquals("CARD_INTENT_SUCCESSFUL", server.payment.cardIntents[intentId]!!["state"])
    }

    @Test
    fun aCardFormBuiltWithABrandListenerHearsTheBrandOfTheNumberTyped() {
        // A thread-safe list, since the brand listener may be called off the test thread.
        val brands = CopyOnWriteArrayList<Brand>()
        val form = CardFormBuilder().setCardBrandChangeListener { brands += it.brand }.build()
        form.getViewModel(FieldType.CARD_NUMBER).set("4111111111111111")
        // The brand is reported asynchronously; the test waits until VISA appears among the brands
        // heard.
        settleUntil { Brand.VISA in brands }
        assertTrue(Brand.VISA in brands)
    }

    @Test
    fun googlePayAsksOnlyForTheConfiguredCardAuthentication() {
        // The configuration is process-wide, so the finally block puts the default back for later
        // tests.
        PeldaLioSDKConfiguration.googlePayConfig = NativeGooglePayConfig.default().copy(supportedMethods = listOf(SupportedMethods.CRYPTOGRAM_3DS))
        try {
            // single() also requires exactly one allowed payment method in the request.
            val card = PaymentsUtils().isReadyToPayRequest()!!["allowedPaymentMethods"]!!.jsonArray.single().jsonObject
            assertEquals(listOf("CRYPTOGRAM_3DS"), card["parameters"]!!.jsonObject["allowedAuthMethods"]!!.jsonArray.map { it.jsonPrimitive.content })
        } finally {
            PeldaLioSDKConfiguration.googlePayConfig = NativeGooglePayConfig.default()
        }
    }

    @Test
    fun aPayoutSentByItsMethodReturnsItsTransaction() {
        // The payout's amount of 50.0 must come back unchanged on the returned transaction.
        val intentId = server.payout.createIntent(50.0, "USD")
        val result = finish(PayoutActivity::class.java, launch(intentId, IntentType.Payout), "payout/$intentId") {
            // Choosing WALLET is what makes the transaction's method name "Mobile wallet".
            post("client/payout/intents/$intentId/update-method/", """{"payout_method":"WALLET"}""")
        }
        val details = IntentContract().parseResult(Activity.RESULT_OK, result)
        assertEquals(IntentStateDetails.IntentProcessed, details?.state)
        assertEquals("Mobile wallet", details?.transaction?.paymentMethodName)
        assertEquals(50.0, details?.transaction?.amount)
    }
}
