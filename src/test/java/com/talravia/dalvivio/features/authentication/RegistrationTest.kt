/*
 * Registers a number no account has through PasswordViewModel's events, in the order the screens
 * send them. LoginByPasswordEvent with the new password and its confirmation asks for a code.
 * VerifyOtp with the server's code creates the account and stores the user. SetPassword with the
 * new account's id sets the password typed first. Side effects are collected on the main
 * dispatcher, and the test ends by logging in through the repository with that password.
 */
package com.talravia.dalvivio.features.authentication

import com.talravia.dalvivio.ReplacementServerTest
import androidx.lifecycle.ViewModelProvider
import app.auth.PinGenerated
import app.auth.password.LoginByPasswordEvent
import app.auth.password.SetPassword
import app.auth.password.VerifyOtp
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RegistrationTest : ReplacementServerTest() {

    @Test
    fun anUnknownNumberRegistersWithACodeAndThenSignsInWithItsNewPassword() {
        val phone = "+201055555555"
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[PasswordViewModel::class.java]
        val effects = mutableListOf<ViewSideEffect>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { model.sideEffectFlow.collect { effects += it } }
        // The stored number is the one the view model works on, so it must be set before the first
        // event.
        model.preferencesHelper.setPhoneNumber(phone)

        // The new password twice, then the number: the server sends the number a code.
        model.sendEvent(LoginByPasswordEvent("first-pass", "first-pass", phone, "1"))
        settleUntil { effects.isNotEmpty() }
        // PinGenerated must be the only effect so far; anything else, such as an error, fails
        // here.
        assertEquals(listOf<ViewSideEffect>(PinGenerated), effects)
        val code = server.codes[phone]
        assertNotNull(code)

        // The code verifies the number: the server registers it and the new account is the stored user.
        model.sendEvent(VerifyOtp(code!!))
        // The wait needs both the new user and loading cleared, so the id read next comes from the
        // finished verification.
        settleUntil { model.preferencesHelper.getUser()?.phone == phone && !model.state.value.loading }
        val id = model.preferencesHelper.getUser()!!.id
        // The server's accounts map is keyed by the id the app stored, and that entry's msisdn
        // must equal the number.
        assertEquals(phone, server.accounts[id]?.get("msisdn")?.asString)

        // The account's password is the one typed at the start.
        model.sendEvent(SetPassword(id.toString()))
        settleUntil { model.state.value.changePassword != null && !model.state.value.loading }
        scope.cancel()
        assertEquals("success", model.state.value.changePassword?.result)
        // The repository's suspend login is called directly inside runBlocking; success means the
        // server accepted the number with the first password.
        runBlocking { assertEquals("success", model.authRepository.login(phone, "first-pass", "")?.result) }
    }
}
