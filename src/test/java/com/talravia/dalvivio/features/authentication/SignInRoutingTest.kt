/*
 * Checks where finishing sign-in sends a user. Each case signs a registered number in through
 * PasswordViewModel, invokes AuthActivityCallback on the activity, and returns the class name of
 * the activity that was started. An unpaid account must go to NewSubscriptionActivity, and an
 * account the server marks paid must go to MainActivity.
 */
package com.talravia.dalvivio.features.authentication

import com.talravia.dalvivio.ReplacementServerTest
import androidx.lifecycle.ViewModelProvider
import authcallbacks.AuthActivityCallback
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.main_app.MainActivity
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import passwordflow.SubmitPasswordEvent

@RunWith(RobolectricTestRunner::class)
class SignInRoutingTest : ReplacementServerTest() {

    /** Signs the number in with its password, then finishes sign-in; returns the screen it opened. */
    private fun signInAndFinish(phone: String, password: String, id: Int): String? {
        // Each call builds a fresh activity, so the second case reads only its own started intent
        // and view model.
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[PasswordViewModel::class.java]
        model.preferencesHelper.setPhoneNumber(phone)
        model.sendEvent(SubmitPasswordEvent(password))
        // Matching this account's id, not just any stored user, keeps the second call from passing
        // on the first call's user.
        settleUntil { model.preferencesHelper.getUser()?.id == id && !model.state.value.loading }
        AuthActivityCallback(activity, 1).invoke()
        // nextStartedActivity is null if the callback started nothing, and the assertion then
        // fails on the null name.
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun anUnpaidUserGoesToTheSubscriptionScreenAndAPaidOneToTheMainScreen() {
        val unpaid = server.register("+201033333333", "pass-1")
        val paid = server.register("+201044444444", "pass-2")
        // Only the second account is marked paid; the first keeps the unpaid state register gives
        // it.
        server.setPaid(paid)

        assertEquals(NewSubscriptionActivity::class.java.name, signInAndFinish("+201033333333", "pass-1", unpaid))
        assertEquals(MainActivity::class.java.name, signInAndFinish("+201044444444", "pass-2", paid))
    }
}
