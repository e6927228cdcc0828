/*
 * Points the payment SDK at the test server and sets its public key. It then launches
 * PeldaLioActivity with an intent the server created, fills the SDK's Compose form through
 * semantics and reads PeldaLioViewModel's state. The five fields are filled in layout order.
 * Confirm is tapped once, ending in a failure, and again after server.payment.approve, ending in
 * success. The server's intent record keeps each outcome in its state field, and the activity's
 * result intent carries the final details.
 */
package com.talravia.dalvivio.features.subscription

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModelProvider
import org.robolectric.RuntimeEnvironment
import com.peldalio.sdk.android.model.IntentDetails
import com.peldalio.shared.datasource.network.model.payment.IntentStateDetails
import com.peldalio.shared.di.PeldaLioStore
import com.peldalio.shared.localization.LocalizationManager
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.subscription.presentation.PeldaLioActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import peldalio.PeldaLioViewModel

/**
 * The card-payment activity pays its intent with the card typed into its SDK form: the gateway
 * stand-in declines it, and once the test approves the intent the payment is processed and the
 * activity returns the intent's details.
 */
@RunWith(RobolectricTestRunner::class)
class PeldaLioActivityTest : ReplacementServerTest() {

    @Test
    fun aCardPaidFromTheActivityIsDeclinedThenProcessedOnceTheTestApprovesTheIntent() {
        // This is set before the activity is built, so the SDK's calls go to the test server's
        // URL.
        System.setProperty("peldalio.backend", server.url)
        PeldaLioStore.setPublicKey("pk_test_dalvivio")
        // The intent exists on the server first; its id is what the activity receives under
        // INTENT_ID.
        val intentId = server.payment.createIntent("9.99", "USD")
        val start = Intent(RuntimeEnvironment.getApplication(), PeldaLioActivity::class.java).putExtra("INTENT_ID", intentId)
        val activity = Robolectric.buildActivity(PeldaLioActivity::class.java, start).setup().get()
        val model = ViewModelProvider(activity)[PeldaLioViewModel::class.java]

        // Number, security code, holder, expiry month and year, as the form lays them out.
        val card = listOf("4242424242424242", "123", "Ada Lovelace", "12", "39")
        // All five fields must exist first; zipping sooner would fill fewer fields and leave the
        // rest empty.
        settleUntil { fields(activity).size == 5 }
        // zip pairs values with fields by position, so the card list must follow the form's field
        // order.
        card.zip(fields(activity)).forEach { (value, field) -> field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)) }
        // valid holds one entry per checked field, so five entries mean every field has been
        // validated.
        settleUntil { typed(activity) == card && model.state.value.valid.size == 5 }
        assertEquals(card, typed(activity))
        assertTrue(model.state.value.valid.values.all { it == true })

        click(activity, "Confirm")
        settleUntil { model.state.value.error != null }
        // The error is the SDK's client-side processing string from its localization.
        assertEquals(LocalizationManager.strings.error_processing_payment_client, model.state.value.error)
        assertTrue(model.state.value.result?.state is IntentStateDetails.TransactionFailed)
        // The server recorded the failed transaction on the intent.
        assertEquals("TRANSACTION_FAILED", server.payment.intents[intentId]!!["state"])

        // Approval changes only the server's record; the activity meets it on the next Confirm.
        server.payment.approve(intentId)
        // Confirm must be offered again after the failure before the retry.
        settleUntil { "Confirm" in shown(activity) }
        click(activity, "Confirm")
        settleUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        @Suppress("DEPRECATION")
        val result = shadowOf(activity).resultIntent.getParcelableExtra<IntentDetails>("RESULT")
        assertEquals(IntentStateDetails.IntentProcessed, result?.state)
        assertEquals("INTENT_PROCESSED", server.payment.intents[intentId]!!["state"])
    }
}
