/*
 * Signs an account the server has registered in through PasswordViewModel's SubmitPasswordEvent,
 * recording its side effects as they are emitted. The phone number goes into preferences first,
 * because the view model signs in the stored number. A wrong password must produce only the
 * login_failed resource message and leave no token and no matching user. The right one must store
 * the Firebase push token as the auth token, store the user, emit PasswordSignedIn and register a
 * device carrying that push token on the server.
 */
package com.talravia.dalvivio.features.authentication

import com.talravia.dalvivio.ReplacementServerTest
import androidx.lifecycle.ViewModelProvider
import app.mvi.StringResourceMessage
import com.google.firebase.messaging.FirebaseMessaging
import com.talravia.dalvivio.R
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import passwordflow.PasswordSignedIn
import passwordflow.SubmitPasswordEvent

@RunWith(RobolectricTestRunner::class)
class PasswordSignInTest : ReplacementServerTest() {

    @Test
    fun aRegisteredAccountSignsInWithItsPasswordAndAWrongOneIsRefused() {
        // register returns the new account's id, which tells this account's user apart from any
        // user already stored.
        val id = server.register("+201011111111", "secret-1")
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[PasswordViewModel::class.java]
        val effects = mutableListOf<ViewSideEffect>()
        val scope = CoroutineScope(Dispatchers.Main)
        // Collection starts before any event, so both effects are recorded in order.
        scope.launch { model.sideEffectFlow.collect { effects += it } }
        // The auth screen stores the number it checked; the password screen signs that number in.
        model.preferencesHelper.setPhoneNumber("+201011111111")

        // A wrong password is refused: nothing is stored, and the app's login_failed message is sent.
        model.sendEvent(SubmitPasswordEvent("wrong"))
        settleUntil { effects.isNotEmpty() }
        assertEquals(listOf(StringResourceMessage(R.string.login_failed)), effects)
        // The resource must resolve to "Login failed", the text SignInScreensTest waits for in a
        // toast.
        assertEquals("Login failed", activity.getString((effects[0] as StringResourceMessage).resId))
        assertNull(model.preferencesHelper.authToken)
        // This passes when no user is stored or when the stored user is a different account.
        assertTrue(model.preferencesHelper.getUser() == null || model.preferencesHelper.getUser()?.id != id)

        // The right password signs in: the device is registered with its push token, which is stored
        // as the token, the account is the stored user, and the screen is told.
        val pushToken = FirebaseMessaging.getInstance().token.result
        model.sendEvent(SubmitPasswordEvent("secret-1"))
        settleUntil { effects.size > 1 }
        scope.cancel()
        assertEquals(pushToken, model.preferencesHelper.authToken)
        assertEquals("+201011111111", model.preferencesHelper.getUser()?.phone)
        assertEquals(PasswordSignedIn, effects[1])
        // Some device entry on the server must carry the push token under its firbase_token field.
        assertTrue(server.devices.values.any { it.get("firbase_token")?.asString == pushToken })
        // Loading must be cleared once the sign-in effect has arrived.
        assertEquals(false, model.state.value.loading)
    }
}
