/*
 * Drives the code screen in Robolectric against the replacement server. The server is given the
 * code for a number, the screen is opened with the extras the phone sign-in sends, and a typed
 * code is submitted. A matching code must hand back the account with RESULT_OK and store its id. A
 * wrong code must show the server's refusal and leave the screen open.
 */
package com.talravia.dalvivio.view.auth

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.talravia.dalvivio.R
import com.talravia.dalvivio.data.api.entities.RegisterDataModel
import com.talravia.dalvivio.view.ViewScreenTest
import com.talravia.dalvivio.view.auth.verifyCode.VerifyCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewCodeVerificationTest : ViewScreenTest() {

    /** The code screen as the phone sign-in opens it, after the server sent [code] to [phone]; [typed] is entered and sent. */
    private fun verify(phone: String, code: String, typed: String): VerifyCodeActivity {
        // The server's code for the number is set directly, as if it had already been sent, so the
        // screen can be opened on its own.
        server.codes[phone] = code
        val intent = Intent(RuntimeEnvironment.getApplication(), VerifyCodeActivity::class.java)
            .putExtra("phone", phone).putExtra("geoLocation", "Egypt")
        val activity = Robolectric.buildActivity(VerifyCodeActivity::class.java, intent).setup().get()
        // Text is typed only after data binding has no pending bindings, so the binding's own pass
        // does not run after the typed text.
        settleUntil { !activity.dataBinding.hasPendingBindings() }
        activity.findViewById<EditText>(R.id.pinCodeE).setText(typed)
        activity.findViewById<Button>(R.id.verify).performClick()
        return activity
    }

    @Test
    fun theCodeSentToTheNumberVerifiesItAndTheScreenHandsBackItsAccount() {
        // The number is registered first, so the verified number belongs to a known subscriber id.
        val id = server.register("201001230001", "pw")
        val activity = verify("201001230001", "4321", "4321")
        assertEquals(id, handedBack(activity).getParcelableExtra<RegisterDataModel>("data")?.subscriberId)
        // The id is also kept in the screen's preferences, as a string.
        assertEquals("$id", activity.pref.getSubscriberId())
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersMessage() {
        val activity = verify("201001230002", "4321", "1111")
        settleUntil { dialogMessage() != null }
        // The dialog shows the server's message text, not a local string.
        assertEquals("wrong code", dialogMessage())
        assertFalse(activity.isFinishing)
    }
}
