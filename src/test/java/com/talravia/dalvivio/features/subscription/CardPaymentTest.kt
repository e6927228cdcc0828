/*
 * Tests the SDK's card collection and payment calls without its screens. module builds a
 * PaymentInformationModule whose network module finds the gateway through a process-wide system
 * property. Tests then take the module's card collector or payment service from it. The first test
 * wires a CardForm over one collector, with a SecureTextFieldViewModel per FieldType, then fills,
 * collects and pays. The others check cancellation of a waiting call, a plain-text error answer
 * and field formatting. Because the property is shared by the whole process, the proxy test sets
 * it back to server.url when done.
 */
package com.talravia.dalvivio.features.subscription

import com.peldalio.sdk.android.vault.CardForm
import com.peldalio.sdk.android.vault.CardInputFieldState
import com.peldalio.sdk.android.vault.SecureTextFieldViewModel
import com.peldalio.shared.datasource.network.model.payment.IntentStateDetails
import com.peldalio.shared.datasource.network.model.vault.Brand
import com.peldalio.shared.di.NetworkModule
import com.peldalio.shared.di.PaymentInformationModule
import com.peldalio.shared.di.PeldaLioStore
import com.peldalio.shared.errorhandling.ErrorType
import com.peldalio.shared.errorhandling.MHThrowable
import com.peldalio.shared.securevault.collectors.CardCollector
import com.peldalio.shared.securevault.fields.FieldType
import com.peldalio.shared.securevault.fields.SecureTextFieldConfiguration
import com.peldalio.shared.securevault.fields.SecureTextFieldVM
import com.peldalio.shared.util.Environment
import com.talravia.dalvivio.ReplacementServerTest
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Card payment through the payment SDK's card form, wired as CardFormBuilder.build() wires it (the
 * SDK module's network and payment modules, their shared card collector, one secure field view
 * model per card field), against the replacement server's gateway and vault.
 */
@RunWith(RobolectricTestRunner::class)
class CardPaymentTest : ReplacementServerTest() {

    /** The SDK's payment module, its gateway at [backend]. */
    private fun module(backend: String = server.url): PaymentInformationModule {
        // The gateway's address is read when the SDK's network module builds its services.
        System.setProperty("peldalio.backend", backend)
        // Set on every module build, before the network module is constructed.
        PeldaLioStore.setPublicKey("pk_test_dalvivio")
        // Each call builds a fresh module graph, so one test's collector and services are never
        // reused by another.
        return PaymentInformationModule(NetworkModule(Environment.Production, false, "2.2.19"))
    }

    /**
     * A new module per call, so the collector belongs only to the caller's form or fields.
     */
    private fun collector(): CardCollector = module().cardCollector

    @Test
    fun aBadNumberIsRefusedAValidCardIsDeclinedThenApproved() = runBlocking {
        val collector = collector()
        val form = CardForm(collector)
        val numberStates = mutableListOf<CardInputFieldState>()
        // Every field type gets a view model over the same collector, so collect() sees all
        // fields. Only card-number states are recorded, so numberStates.last() is the number
        // field's latest validity.
        FieldType.entries.forEach { type ->
            form.setViewModel(type, SecureTextFieldViewModel(SecureTextFieldConfiguration(type, collector),
                onStateChanged = { state -> if (type == FieldType.CARD_NUMBER) numberStates.add(state) }))
        }
        // Sets all five fields; only the number differs between the refused and the accepted card.
        fun fill(number: String) {
            form.getViewModel(FieldType.CARD_NUMBER).set(number)
            form.getViewModel(FieldType.EXPIRE_MONTH).set("12")
            form.getViewModel(FieldType.EXPIRE_YEAR).set("39")
            form.getViewModel(FieldType.CVV).set("123")
            form.getViewModel(FieldType.CARD_HOLDER_NAME).set("Ada Lovelace")
        }

        // A number shorter than 13 digits is refused before anything is sent.
        fill("424242424242")
        // Refusal happens locally. The state is invalid, collect throws CARD_VALIDATION with a
        // "card_number" error, and the server holds no token.
        assertEquals(false, numberStates.last().isValid)
        try {
            form.collect()
            fail("a bad card number was accepted")
        } catch (e: MHThrowable) {
            assertEquals(ErrorType.CARD_VALIDATION, e.errorType)
            assertTrue(e.errors.any { it.key == "card_number" })
        }
        assertTrue(server.payment.cardTokens.isEmpty())

        // A valid card is tokenised by the vault and paid to an intent: declined.
        fill("4242424242424242")
        assertEquals(true, numberStates.last().isValid)
        // For 4242424242424242 the card keeps "424242" as first six digits and "4242" as last
        // four.
        val card = form.collect()!!
        assertEquals("424242", card.firstSixDigits)
        assertEquals("4242", card.lastFourDigits)
        val intentId = server.payment.createIntent("9.99", "USD")
        // The first payment to a fresh intent is declined; the same collected card is paid again
        // after approval.
        val declined = form.pay(intentId, card, saveCard = false, metadata = null, additionalData = null)
        assertTrue(declined?.state is IntentStateDetails.TransactionFailed)

        // Once the test approves the intent, the same card's payment goes through.
        server.payment.approve(intentId)
        val approved = form.pay(intentId, card, saveCard = false, metadata = null, additionalData = null)
        assertEquals(IntentStateDetails.IntentProcessed, approved?.state)
        assertEquals("9.99", approved?.intent?.amount?.value)
    }

    @Test
    fun aCallCancelledWhileItWaitsForTheGatewayEndsCancelledNotFailed() = runBlocking {
        // UNDISPATCHED runs the call on this thread up to its first suspension, so cancel()
        // reaches it while it waits on the gateway.
        val payment = module().payment
        val call = launch(start = CoroutineStart.UNDISPATCHED) { payment.getCardInformation(server.payment.createCardIntent()) }
        call.cancel()
        // join waits for the job to end before its cancelled state is checked.
        call.join()
        assertTrue(call.isCancelled)
    }

    @Test
    fun aGatewayErrorPageInPlainTextGivesTheSdksNetworkError() = runBlocking {
        // A proxy in front of the gateway answers with its own text page.
        val proxy = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // Every path answers 502 with a plain-text body; the length is sent in the headers
            // before the body is written.
            createContext("/") { ex -> "502 Bad Gateway".toByteArray().let { ex.sendResponseHeaders(502, it.size.toLong()); ex.responseBody.use { out -> out.write(it) } } }
            start()
        }
        try {
            val error = try {
                // Port 0 let the proxy bind any free port, read back here. A call that does not
                // throw leaves error null, and the assertion then fails.
                module("http://127.0.0.1:${proxy.address.port}/").payment.getCardInformation("card-1")
                null
            } catch (e: MHThrowable) { e }
            assertEquals(ErrorType.NETWORK, error?.errorType)
        } finally {
            // stop(0) closes the proxy at once; the property is restored so later modules reach
            // the test server again.
            proxy.stop(0)
            System.setProperty("peldalio.backend", server.url)
        }
    }

    @Test
    fun cardFieldsDetectTheBrandAndFormatAsTyped() {
        val collector = collector()
        // One SecureTextFieldVM per field type, all sharing the collector, as the card form wires
        // them.
        val fields = FieldType.entries.associateWith { SecureTextFieldVM(SecureTextFieldConfiguration(it, collector)) }

        val number = fields.getValue(FieldType.CARD_NUMBER)
        // Dashes are dropped and digits grouped by four: "5555-5555-5555-4444" gives "5555 5555
        // 5555 4444" and the MASTERCARD brand.
        number.set("5555-5555-5555-4444")
        assertEquals("5555 5555 5555 4444", number.currentState?.formattedValue)
        assertEquals(Brand.MASTERCARD, number.currentState?.cardBrand?.brand)
        assertTrue(number.currentState!!.isValid)

        number.set("4111111111111111")
        // A brand change also reaches the shared collector's brandChangeFlow, not only the field's
        // state.
        assertEquals(Brand.VISA, collector.brandChangeFlow.value.brand)

        val month = fields.getValue(FieldType.EXPIRE_MONTH)
        // A single-digit month is padded: "7" gives "07".
        month.set("7")
        assertEquals("07", month.currentState?.formattedValue)

        val cvv = fields.getValue(FieldType.CVV)
        // Non-digits are dropped: "12a34" gives "1234".
        cvv.set("12a34")
        assertEquals("1234", cvv.currentState?.formattedValue)
    }
}
