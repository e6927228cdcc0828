/*
 * Exercises PasswordViewModel's one-time-code login directly through events, collecting every side
 * effect it emits on the main dispatcher. It asks the server for a code for the phone. It then
 * checks that a wrong code is refused with the server's message and stores no token. Finally it
 * verifies the issued code and checks that the stored token maps to the phone and that the stored
 * user has that phone.
 */
package com.talravia.dalvivio.features.authentication

import com.talravia.dalvivio.ReplacementServerTest
import androidx.lifecycle.ViewModelProvider
import app.auth.PinGenerated
import app.auth.password.LoginByOtpGeneratePin
import app.auth.password.VerifyOtp
import app.mvi.ErrorMessageEffect
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OtpLoginTest : ReplacementServerTest() {

    @Test
    fun theServerIssuesACodeThatVerifiesAndRefusesAWrongOne() {
        val phone = "+201000000001"
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[PasswordViewModel::class.java]
        val effects = mutableListOf<ViewSideEffect>()
        val scope = CoroutineScope(Dispatchers.Main)
        // Collection starts before the first event, so effects from every step land in the list in
        // the order they were emitted.
        scope.launch { model.sideEffectFlow.collect { effects += it } }

        model.sendEvent(LoginByOtpGeneratePin(phone, "Egypt", "EG"))
        settleUntil { effects.isNotEmpty() }
        assertEquals(listOf<ViewSideEffect>(PinGenerated), effects)
        val code = server.codes[phone]
        assertNotNull(code)

        // A wrong code is refused with the server's message and nothing is stored.
        val wrong = if (code == "0000") "1111" else "0000"
        model.sendEvent(VerifyOtp(wrong))
        settleUntil { effects.size > 1 }
        assertEquals(ErrorMessageEffect("wrong code"), effects[1])
        assertEquals(null, model.preferencesHelper.authToken)

        // The right code signs in: the issued token and the user are stored.
        model.sendEvent(VerifyOtp(code!!))
        // The wait also requires loading to clear, so the request has finished and not merely
        // written a token.
        settleUntil { model.preferencesHelper.authToken != null && !model.state.value.loading }
        // The collector is cancelled before the checks, so no later effect can change the list
        // being asserted.
        scope.cancel()
        assertTrue(server.tokens[model.preferencesHelper.authToken] == phone)
        assertEquals(phone, model.preferencesHelper.getUser()?.phone)
        // Only PinGenerated and the error were emitted: a successful verification adds no side
        // effect.
        assertEquals(2, effects.size)
    }
}
