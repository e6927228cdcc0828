/*
 * Changes a registered account's password through PasswordViewModel. LoginByPasswordEvent supplies
 * the new password and its confirmation, SetPassword with the account id applies it, and the test
 * waits for a changePassword result. It then logs in through the repository to check that the new
 * password succeeds and the old one does not.
 */
package com.talravia.dalvivio.features.authentication

import com.talravia.dalvivio.ReplacementServerTest
import androidx.lifecycle.ViewModelProvider
import app.auth.password.LoginByPasswordEvent
import app.auth.password.SetPassword
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetNewPasswordTest : ReplacementServerTest() {

    @Test
    fun aNewPasswordSignsInAndTheOldOneIsRefused() {
        val id = server.register("+201022222222", "old-pass")
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[PasswordViewModel::class.java]
        model.preferencesHelper.setPhoneNumber("+201022222222")

        // The new password and its confirmation, then the account's id.
        model.sendEvent(LoginByPasswordEvent("new-pass", "new-pass", "+201022222222", "1"))
        // The two events are sent back to back, and SetPassword, which carries only the id, must
        // use the password from the event before it.
        model.sendEvent(SetPassword(id.toString()))
        settleUntil { model.state.value.changePassword != null && !model.state.value.loading }
        assertEquals("success", model.state.value.changePassword?.result)
        assertEquals(false, model.state.value.loading)

        runBlocking {
            assertEquals("success", model.authRepository.login("+201022222222", "new-pass", "")?.result)
            // Comparing as a boolean makes both a null response and any result other than success
            // count as refused.
            assertEquals(false, model.authRepository.login("+201022222222", "old-pass", "")?.result == "success")
        }
    }
}
