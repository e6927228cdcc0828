/*
 * Tests subscribing through a mobile operator for a user signed in by e-mail. confirmScreen signs
 * a number in, then clears the stored number and sets e-mail login mode and the country, so the
 * confirm screen must ask for a number. It opens the bundles screen, checks the first operator and
 * its one bundle, subscribes, and builds the confirm screen from the intent that was started. The
 * first test types a number and expects the code screen, a contract on the server and an account
 * that stays unpaid. The second test has the server's connection lookup return a hidden number and
 * expects it to be used unchanged.
 */
package com.talravia.dalvivio.view.subscriptionNew

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hbb20.CountryCodePicker
import com.talravia.dalvivio.R
import com.talravia.dalvivio.data.local.pref.LoggedInMode
import com.talravia.dalvivio.view.ViewScreenTest
import com.talravia.dalvivio.view.auth.verifyCode.VerifyCodeActivity
import com.talravia.dalvivio.view.more.bundles.payment.mobile.ConfirmPaymentNewActivity
import com.talravia.dalvivio.view.subscriptionNew.phone_pay.SubscribeByPhoneActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MobilePaymentTest : ViewScreenTest() {

    /** A user signed in by e-mail chooses the first bundle of the country's first operator; returns the account and the confirm screen. */
    private fun confirmScreen(msisdn: String): Pair<Int, ConfirmPaymentNewActivity> {
        // Signed in by e-mail: no number is stored, so the bundle is confirmed with one.
        val id = signedIn(msisdn)
        // An empty number together with e-mail login mode is what makes the confirm screen ask for
        // a number.
        pref.mobileNumber = ""
        pref.setCurrentUserLoggedInMode(LoggedInMode.LOGGED_IN_MODE_EMAIL)
        // The bundles screen lists operators for this country; the checks below expect its first
        // operator and a single bundle.
        pref.countryName = "Egypt"
        val bundles = Robolectric.buildActivity(SubscribeByPhoneActivity::class.java).setup().get()
        // A lambda, so every call looks the list up again; the view may not exist on the first
        // pass.
        val list = { bundles.findViewById<RecyclerView>(R.id.bundlesRecyclerView) }

        // The country's first operator and its bundles, the first one chosen.
        settleUntil { list()?.childCount == 1 }
        assertEquals("Orange", bundles.findViewById<TextView>(R.id.operatorSpinnerView).text.toString())
        assertEquals("Weekly", list()!!.getChildAt(0).findViewById<TextView>(R.id.bundleName).text.toString())
        bundles.findViewById<Button>(R.id.subscribeBtn).performClick()

        // The intent the bundles screen started builds the confirm screen, so the chosen bundle
        // reaches it through that intent's extras.
        val confirm = Robolectric.buildActivity(ConfirmPaymentNewActivity::class.java,
            shadowOf(bundles).nextStartedActivity).setup().get()
        assertEquals("Weekly", confirm.findViewById<TextView>(R.id.bundleName).text.toString())
        return id to confirm
    }

    @Test
    fun anEmailUserConfirmsTheOperatorsBundleWithANumberAndTheOperatorSendsACodeWhileItStaysUnpaid() {
        val (id, confirm) = confirmScreen("201000000060")
        // Country code 20 with the local number 01000000060 gives the contract number
        // 201000000060: the code goes in front and the leading 0 is dropped.
        confirm.findViewById<CountryCodePicker>(R.id.countryCodePicker).setCountryForPhoneCode(20)
        confirm.findViewById<EditText>(R.id.phone).setText("01000000060")
        confirm.findViewById<Button>(R.id.subscribeBtn).performClick()

        // The operator sends a code to the number for that bundle; the code screen is next.
        var next: Intent? = null
        // The number is sent first, so the code screen's start is waited for rather than read at
        // once.
        settleUntil { next = shadowOf(confirm).nextStartedActivity; next != null }
        assertEquals(VerifyCodeActivity::class.java.name, next!!.component?.className)
        // single throws unless exactly one contract has this number, so one subscription was made.
        val contract = server.payment.contracts.values.single { it["msisdn"] == "201000000060" }
        assertEquals(listOf("201000000060", "60201", "EG-W"), listOf(contract["msisdn"], contract["operatorCode"], contract["packageId"]))
        // A missing paymentStatus counts as false through the Elvis operator, so the account must
        // still be unpaid before any code is verified.
        assertFalse(server.accounts[id]!!.get("paymentStatus")?.asBoolean ?: false)
    }

    @Test
    fun aNumberTheOperatorGivesHiddenIsSubscribedAndSentToTheCodeScreenAsItIs() {
        // The operator's lookup finds the connection's number and gives it hidden (not digits).
        val hidden = "ENC-7f3a9c"
        // Reset in the finally block below, so a failed assertion still leaves the server with no
        // connection number.
        server.viewAuth.connectionNumber = hidden
        try {
            val (_, confirm) = confirmScreen("201000000061")
            // The field is locked with a placeholder, and the bundle is subscribed for the hidden number.
            val phone = confirm.findViewById<EditText>(R.id.phone)
            // The field turning disabled is the sign that the lookup has answered.
            settleUntil { !phone.isEnabled }
            // The field shows the placeholder text, not the hidden value the lookup returned.
            assertEquals(confirm.getString(R.string.phoneDetected), phone.text.toString())
            confirm.findViewById<Button>(R.id.subscribeBtn).performClick()

            // The code screen gets the number the code was sent for, so its PIN can be verified.
            val next = nextScreen(confirm)
            assertEquals(VerifyCodeActivity::class.java.name, next.component?.className)
            val contract = server.payment.contracts.values.single { it["msisdn"] == hidden }
            // The code screen's "phone" extra must equal the contract's number, the hidden value,
            // and not the placeholder the field displays.
            assertEquals(contract["msisdn"], next.getStringExtra("phone"))
        } finally {
            server.viewAuth.connectionNumber = null
        }
    }
}
