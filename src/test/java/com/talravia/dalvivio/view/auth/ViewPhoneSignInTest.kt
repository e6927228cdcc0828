/*
 * Checks phone-number entry on LoginNewPhoneActivity and number-and-password sign-in on
 * LoginActivity against the replacement server. An empty number must raise a toast and start
 * nothing. A typed number is joined with the picked country's calling code, sent to the server so
 * a code is issued, and passed to VerifyCodeActivity. The password screen signs in, stores the
 * subscriber id and opens MainActivity.
 */
package com.talravia.dalvivio.view.auth

import android.widget.Button
import android.widget.EditText
import com.hbb20.CountryCodePicker
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.R
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.view.ViewScreenTest
import com.talravia.dalvivio.view.auth.login.LoginActivity
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import com.talravia.dalvivio.view.auth.verifyCode.VerifyCodeActivity
import com.talravia.dalvivio.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ViewPhoneSignInTest : ViewScreenTest() {

    @Test
    fun anEmptyPhoneNumberIsRefusedBeforeAnythingIsSent() {
        val activity = Robolectric.buildActivity(LoginNewPhoneActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.login).performClick()
        // This refusal comes as a platform toast, not as the app's message dialog, so ShadowToast
        // is read.
        settleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.enter_your_phone), ShadowToast.getTextOfLatestToast())
        // nextStartedActivity is null when the screen started nothing.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theNumberIsSentAndTheCodeScreenOpensForIt() {
        // A fresh start asks the operator's lookup for the connection's number once; it finds none here.
        DalvivioApp.getmssid = true
        // The flag is set before the screen is built, so the lookup it gates runs during start-up.
        val activity = Robolectric.buildActivity(LoginNewPhoneActivity::class.java).setup().get()
        // The lookup answers asynchronously. The live data becomes non-null once it has answered,
        // even when no number is found.
        settleUntil { activity.mobilePaymentViewModel.idxmlLiveData.value != null }
        assertNull(activity.mobilePaymentViewModel.idxmlLiveData.value?.msisdn)
        // Egypt is picked and a number typed; the number is sent with the country's calling code.
        activity.dataBinding.countryCodePicker.setCountryForPhoneCode(20)
        activity.findViewById<EditText>(R.id.phone).setText("1001234567")
        activity.findViewById<Button>(R.id.login).performClick()
        val next = nextScreen(activity)
        assertEquals(VerifyCodeActivity::class.java.name, next.component?.className)
        assertEquals("201001234567", next.getStringExtra("phone"))
        // The server holding a code for the full number shows the request really went out.
        assertTrue(server.codes.containsKey("201001234567"))
    }

    @Test
    fun aNumberAndItsPasswordSignInOnThePasswordScreenAndTheMainScreenOpens() {
        val id = server.register("201001234568", "secret3")
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The password screen has its own picker and field ids, which are found by id here instead
        // of through data binding.
        activity.findViewById<CountryCodePicker>(R.id.countryCodePicker).setCountryForPhoneCode(20)
        activity.findViewById<EditText>(R.id.phoneEditText).setText("1001234568")
        activity.findViewById<EditText>(R.id.passwordEditText).setText("secret3")
        activity.findViewById<Button>(R.id.signInButton).performClick()
        assertEquals(MainActivity::class.java.name, nextScreen(activity).component?.className)
        // A new helper over the activity reads what the sign-in stored.
        assertEquals("$id", AppPreferencesHelper(activity).getSubscriberId())
    }
}
