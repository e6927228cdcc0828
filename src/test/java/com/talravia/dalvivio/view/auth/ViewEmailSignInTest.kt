package com.talravia.dalvivio.view.auth

import android.widget.Button
import android.widget.EditText
import com.talravia.dalvivio.R
import com.talravia.dalvivio.data.api.entities.generate_otp.GenerateOtpResponse
import com.talravia.dalvivio.view.ViewScreenTest
import com.talravia.dalvivio.view.auth.loginNew.LoginNewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewEmailSignInTest : ViewScreenTest() {

    private fun signIn(email: String, password: String): LoginNewActivity {
        val activity = Robolectric.buildActivity(LoginNewActivity::class.java).setup().get()
        settleUntil { !activity.dataBinding.hasPendingBindings() }
        activity.findViewById<EditText>(R.id.email).setText(email)
        activity.findViewById<EditText>(R.id.password).setText(password)
        activity.findViewById<Button>(R.id.login).performClick()
        return activity
    }

    @Test
    fun anEmailAndItsPasswordSignInAndTheScreenHandsBackTheAccount() {
        val id = server.viewAuth.register("reem@example.com", "secret1")
        val activity = signIn("reem@example.com", "secret1")
        assertEquals(id, handedBack(activity).getParcelableExtra<GenerateOtpResponse>("data")?.subscriberId)
        assertEquals("$id", activity.pref.getSubscriberId())
    }

    @Test
    fun anEmptyPasswordIsRefusedBeforeAnythingIsSent() {
        val accounts = server.accounts.size
        val activity = signIn("new@example.com", "")
        settleUntil { dialogMessage() != null }
        assertEquals(activity.getString(R.string.enterValidPassword), dialogMessage())
        assertFalse(activity.isFinishing)
        assertEquals(accounts, server.accounts.size)
    }
}
