/*
 * Opens VerifyCodeActivity as the phone sign-in opens it, after setting the server's code for the
 * number. It types a code and presses verify. A matching code must hand back the account, store
 * its subscriber id and, once the screen is destroyed, leave no receiver for the SMS retriever. A
 * wrong code must show the server's message in a dialog while the screen stays open.
 */
package com.talravia.dalvivio.view.auth

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.google.android.gms.auth.api.phone.SmsRetriever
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ViewCodeVerificationTest : ViewScreenTest() {

    /** The code screen as the phone sign-in opens it, after the server sent [code] to [phone]; [typed] is entered and sent. */
    private fun verify(phone: String, code: String, typed: String): ActivityController<VerifyCodeActivity> {
        // The code is stored before the screen is built, so it is in place when verify is pressed.
        server.codes[phone] = code
        val intent = Intent(RuntimeEnvironment.getApplication(), VerifyCodeActivity::class.java)
            .putExtra("phone", phone).putExtra("geoLocation", "Egypt")
        val controller = Robolectric.buildActivity(VerifyCodeActivity::class.java, intent).setup()
        val activity = controller.get()
        // Data binding applies asynchronously; the test waits until nothing is pending before
        // typing into the bound views.
        settleUntil { !activity.dataBinding.hasPendingBindings() }
        activity.findViewById<EditText>(R.id.pinCodeE).setText(typed)
        activity.findViewById<Button>(R.id.verify).performClick()
        return controller
    }

    @Test
    fun theCodeSentToTheNumberVerifiesItAndTheScreenHandsBackItsAccount() {
        val id = server.register("201001230001", "pw")
        val controller = verify("201001230001", "4321", "4321")
        val activity = controller.get()
        // The id register returned must match the subscriberId in the "data" extra, and the
        // preferences keep it as a string.
        assertEquals(id, handedBack(activity).getParcelableExtra<RegisterDataModel>("data")?.subscriberId)
        assertEquals("$id", activity.pref.getSubscriberId())
        // Once gone, the screen no longer listens for the code's SMS.
        controller.pause().stop().destroy()
        // No registered receiver may still filter SMS_RETRIEVED_ACTION once the screen is
        // destroyed.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers.any { it.intentFilter.hasAction(SmsRetriever.SMS_RETRIEVED_ACTION) })
    }

    @Test
    fun aWrongCodeIsRefusedWithTheServersMessage() {
        // The server holds "4321" while "1111" is typed, so verification fails.
        val activity = verify("201001230002", "4321", "1111").get()
        settleUntil { dialogMessage() != null }
        assertEquals("wrong code", dialogMessage())
        // After a refusal the screen stays open for another try.
        assertFalse(activity.isFinishing)
    }
}
