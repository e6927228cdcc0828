/*
 * Asks ForgetNewActivity for a password reset for a registered e-mail. The server's answer appears
 * in the app's message dialog, and the server records a reset for that e-mail. Pressing the
 * dialog's button then finishes the screen.
 */
package com.talravia.dalvivio.view.forgetNew

import android.widget.Button
import android.widget.EditText
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.ViewScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ViewForgotPasswordTest : ViewScreenTest() {

    @Test
    fun aResetIsAskedForTheEmailAndTheServersAnswerIsShownBeforeTheScreenCloses() {
        server.viewAuth.register("salma@example.com", "forgotten")
        val activity = Robolectric.buildActivity(ForgetNewActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.email).setText("salma@example.com")
        activity.findViewById<Button>(R.id.resetPassword).performClick()
        settleUntil { dialogMessage() != null }
        // The text is the server's answer, with the e-mail in it.
        assertEquals("A link to reset your password was sent to salma@example.com", dialogMessage())
        assertTrue(server.viewAuth.resets.containsKey("salma@example.com"))
        // Pressing the dialog's button is the step that closes the screen.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.toastBtn).performClick()
        assertTrue(activity.isFinishing)
    }
}
