/*
 * Exercises e-mail sign-in on LoginNewActivity against the replacement server, both on its own and
 * when reached from the phone screen through the registration screen. Robolectric does not run the
 * activities a screen starts, so each chain is rebuilt by hand. The intent each screen started is
 * used to build the next screen, and each finished screen's result is delivered back with
 * receiveResult, innermost first. The other tests check two things: an empty password is refused
 * on the device without adding an account, and a wrong password produces exactly one message
 * dialog.
 */
package com.talravia.dalvivio.view.auth

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.data.api.entities.LoginDataModel
import com.talravia.dalvivio.view.ViewScreenTest
import com.talravia.dalvivio.view.auth.loginNew.LoginNewActivity
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewActivity
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ViewEmailSignInTest : ViewScreenTest() {

    /**
     * The activity parameter lets a caller pass a screen built from a real started intent. By
     * default a bare screen is built.
     */
    private fun signIn(email: String, password: String, activity: LoginNewActivity = Robolectric.buildActivity(LoginNewActivity::class.java).setup().get()): LoginNewActivity {
        settleUntil { !activity.dataBinding.hasPendingBindings() }
        activity.findViewById<EditText>(R.id.email).setText(email)
        activity.findViewById<EditText>(R.id.password).setText(password)
        activity.findViewById<Button>(R.id.login).performClick()
        return activity
    }

    @Test
    fun anEmailAndItsPasswordSignInFromTheRegistrationAndThePhoneScreenRoutesOn() {
        val id = server.viewAuth.register("reem@example.com", "secret1")
        // The phone screen the splash opens: "more options" opens the registration, its "log in" the e-mail sign-in.
        val phone = Robolectric.buildActivity(LoginNewPhoneActivity::class.java).setup().get()
        phone.findViewById<TextView>(R.id.moreOptions).performClick()
        // The started entry also holds the request code. receiveResult matches the request intent
        // against it when the result is returned.
        val toRegister = shadowOf(phone).nextStartedActivityForResult
        val register = Robolectric.buildActivity(RegisterNewActivity::class.java, toRegister.intent).setup().get()
        register.findViewById<TextView>(R.id.goLogin).performClick()
        val login = shadowOf(register).nextStartedActivityForResult
        val activity = signIn("reem@example.com", "secret1", Robolectric.buildActivity(LoginNewActivity::class.java, login.intent).setup().get())
        // The login screen's result is fed into the registration screen, which then finishes with
        // its own result carrying the account. handedBack on the login screen must pass first.
        shadowOf(register).receiveResult(login.intent, Activity.RESULT_OK, handedBack(activity))
        assertEquals(id, handedBack(register).getParcelableExtra<LoginDataModel>("data")?.subscriberId)
        // Storing the id in preferences is done by the sign-in itself.
        assertEquals("$id", activity.pref.getSubscriberId())
        // The phone screen routes on the registration's result: an unpaid account to the subscriptions.
        shadowOf(phone).receiveResult(toRegister.intent, Activity.RESULT_OK, handedBack(register))
        assertEquals(SubscriptionActivity::class.java.name, nextScreen(phone).component?.className)
    }

    @Test
    fun anEmptyPasswordIsRefusedBeforeAnythingIsSent() {
        // The account count is taken first, so the last check shows no account was added.
        val accounts = server.accounts.size
        val activity = signIn("new@example.com", "")
        settleUntil { dialogMessage() != null }
        // The refusal is the app's own string, which shows it was decided on the device and not by
        // the server.
        assertEquals(activity.getString(R.string.enterValidPassword), dialogMessage())
        assertFalse(activity.isFinishing)
        assertEquals(accounts, server.accounts.size)
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageOnce() {
        server.viewAuth.register("samy@example.com", "secret1")
        signIn("samy@example.com", "secret2")
        // Wait for the first message dialog, then idle the main looper so that any later dialog is
        // already shown before the dialogs are counted.
        settleUntil { toastShown() != null }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // One alert, with the server's refusal, not the exception's text after it.
        assertEquals(listOf("Wrong e-mail or password"), ShadowDialog.getShownDialogs().mapNotNull { it.findViewById<TextView>(R.id.toastMsg)?.text?.toString() })
    }
}
