/*
 * Drives the subscription screen's Play tab end to end against the test server. A signed-in,
 * unpaid account picks the Monthly package and enters a number, and if the server sends that
 * number a PIN, the test types it into the PIN sheet. phoneScreen must run first, because send and
 * the sheet helpers look for controls that only the phone screen and its sheet show. Compose nodes
 * are reached through semantics: text fields take SetText, and buttons are found by their shown
 * label. The sheet lives in a window of its own, so sheet() reads only the attached Compose roots
 * whose root view is not the activity's decor view.
 */
package com.talravia.dalvivio.features.subscription

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.talravia.dalvivio.R
import com.talravia.dalvivio.ReplacementServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GooglePlayPurchaseTest : ReplacementServerTest() {

    @Test
    fun theGooglePlayButtonAsksTheNumbersPinThenStartsAPlayPurchaseThatEndsUnpaid() {
        val phone = "+201050000301"
        // paid = false leaves the account unpaid, so the screens offer a purchase; id is the key
        // into server.accounts for the check at the end.
        val (subscription, id) = launchSignedIn(phone, paid = false)
        phoneScreen(subscription)

        // The number's subscription is cancelled on the server, so it is sent a PIN and the sheet opens.
        send(subscription, "1050000301")
        // Both are awaited because the server may hold the code before the sheet has been
        // composed, and typing needs the sheet's field.
        settleUntil { server.codes[phone] != null && pinField(subscription) != null }
        // The PIN is read from the code the server keeps under the full number with its country
        // prefix, while the screen was given the number without that prefix.
        typeInSheet(subscription, server.codes[phone]!!)

        // The PIN verified, Play's billing flow starts for Monthly; the stand-in sells nothing, so
        // the banner shows the purchase error and the account stays unpaid.
        settleUntil { subscription.getString(R.string.purchase_error) in shown(subscription) }
        // The code is removed once it is verified, which sets a verified PIN apart from a refused
        // one; in the second test a refused PIN leaves the code in place.
        assertNull(server.codes[phone])
        assertFalse(server.accounts[id]!!.get("paymentStatus").asBoolean)
        // No store purchase reached the server, so nothing could have marked the account paid.
        assertTrue(server.payment.storePurchases.isEmpty())
    }

    @Test
    fun anEmptyOrActiveNumberGetsNoPinAndAWrongPinIsRefused() {
        val (subscription, _) = launchSignedIn("+201050000302", paid = false)
        // A second, paid account on the server serves below as the active subscription that gets
        // no PIN.
        server.setPaid(server.register("+201050000303", "pw-1"))
        phoneScreen(subscription)

        // An empty number is asked for again in the banner, under the title of the same words.
        val title = subscription.getString(2131886232)
        send(subscription, "")
        // Two copies, the title and the banner, mean the empty number was answered; a single copy
        // is only the title.
        settleUntil { shown(subscription).count { it == title } == 2 }
        // An active subscription has no service here: no PIN is sent.
        send(subscription, "1050000303")
        settleUntil { ShadowToast.getTextOfLatestToast() == subscription.getString(R.string.no_service) }
        // The toast came without the server issuing a code for the active number.
        assertNull(server.codes["+201050000303"])

        // A cancelled one is sent a PIN; a wrong one is refused on the sheet and nothing is bought.
        send(subscription, "1050000302")
        settleUntil { server.codes["+201050000302"] != null && pinField(subscription) != null }
        val pin = server.codes["+201050000302"]!!
        // The typed PIN is sure to differ from the real one: if the real PIN is 0000 the test
        // types 1111, otherwise it types 0000.
        typeInSheet(subscription, if (pin == "0000") "1111" else "0000")
        // The string is looked for among the sheet's own texts, not the screen's.
        settleUntil { subscription.getString(2131886645) in sheet(subscription).mapNotNull { text(it) } }
        // A refused PIN leaves the issued code on the server, unchanged.
        assertEquals(pin, server.codes["+201050000302"])
        assertFalse(subscription.getString(R.string.purchase_error) in shown(subscription))
    }

    /** From the subscriptions to the phone screen, through the Google Play tab with Monthly chosen. */
    private fun phoneScreen(subscription: Activity) {
        settleUntil { "Google Play" in shown(subscription) }
        click(subscription, "Google Play")
        settleUntil { shown(subscription).containsAll(listOf("Weekly", "Monthly")) }
        click(subscription, "Monthly")
        // The button under the packages, which shows no text.
        click(subscription, "")
        // The countries loaded, the first (Egypt, +20) is chosen.
        settleUntil { subscription.getString(2131886232) in shown(subscription) && "+20" in shown(subscription) }
    }

    /** Types the number on the phone screen and taps its send button once it is enabled. */
    private fun send(subscription: Activity, number: String) {
        // single() fails unless exactly one text field is shown, so this only works once
        // phoneScreen has reached the phone screen.
        fields(subscription).single().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(number))
        applyTyping()
        val label = subscription.getString(2131886586)
        settleUntil {
            // The button counts only when a node is clickable, not disabled, and holds the label
            // among its nodes; clicking sooner could hit a button that is still disabled.
            nodes(subscription).any { n -> n.config.contains(SemanticsActions.OnClick) && !n.config.contains(SemanticsProperties.Disabled) && nodes(n).any { text(it) == label } }
        }
        click(subscription, label)
    }

    /** The nodes of the PIN sheet, which Compose shows over the screen in a window of its own. */
    private fun sheet(activity: Activity) = composeRoots.filter { it.view.isAttachedToWindow && it.view.rootView !== activity.window.decorView }
        .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }

    /**
     * This is the sheet's first node that accepts text. It stays null until the sheet is attached,
     * and the tests use that as the sign that the sheet opened.
     */
    private fun pinField(activity: Activity) = sheet(activity).firstOrNull { it.config.contains(SemanticsActions.SetText) }

    /** Types the PIN in the sheet, which verifies it once it is whole. */
    private fun typeInSheet(activity: Activity, pin: String) =
        pinField(activity)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(pin))
}
