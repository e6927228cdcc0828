/*
 * Follows the two-step e-mail registration on RegisterNewActivity. The first press of the register
 * button asks the server about the e-mail, and for an unknown e-mail the password field appears
 * with the create-password hint. The second press registers the e-mail with the typed password.
 * MainActivity then starts, and the server's account under the stored subscriber id holds both
 * values.
 */
package com.talravia.dalvivio.view.auth

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.ViewScreenTest
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewActivity
import com.talravia.dalvivio.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewRegistrationTest : ViewScreenTest() {

    @Test
    fun aNewEmailIsCheckedThenRegisteredWithItsPasswordAndTheMainScreenOpens() {
        val activity = Robolectric.buildActivity(RegisterNewActivity::class.java).setup().get()
        // Typing waits until data binding has nothing pending, so a later binding pass cannot run
        // over the text.
        settleUntil { !activity.dataBinding.hasPendingBindings() }
        val password = activity.findViewById<EditText>(R.id.password)
        activity.findViewById<EditText>(R.id.email).setText("nour@example.com")
        activity.findViewById<Button>(R.id.register).performClick()
        // The server knows no such e-mail: the screen asks for a new password.
        settleUntil { password.visibility == View.VISIBLE }
        // The hint shows the field was revealed to create a password for a new account.
        assertEquals(activity.getString(R.string.create_password), password.hint)
        password.setText("secret2")
        activity.findViewById<Button>(R.id.register).performClick()
        assertEquals(MainActivity::class.java.name, nextScreen(activity).component?.className)
        // The subscriber id the screen stored is the key into the server's accounts. A missing
        // entry fails here on the non-null assertion.
        val account = server.accounts[activity.pref.getSubscriberId().toInt()]!!
        assertEquals("nour@example.com", account.get("email").asString)
        assertEquals("secret2", account.get("password").asString)
    }
}
