package com.talravia.dalvivio.features.authentication

import androidx.lifecycle.ViewModelProvider
import authcallbacks.AuthActivityCallback
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel
import com.talravia.dalvivio.features.main_app.MainActivity
import com.talravia.dalvivio.features.subscription.presentation.NewSubscriptionActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import passwordflow.SubmitPasswordEvent
import stubserver.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class SignInRoutingTest {
    companion object {
        private lateinit var server: ReplacementServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ReplacementServer().start()
            System.setProperty("dalvivio.backend", server.url)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("dalvivio.backend")
        }
    }

    /** Signs the number in with its password, then finishes sign-in; returns the screen it opened. */
    private fun signInAndFinish(phone: String, password: String, id: Int): String? {
        val activity = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        val model = ViewModelProvider(activity)[PasswordViewModel::class.java]
        model.preferencesHelper.setPhoneNumber(phone)
        model.sendEvent(SubmitPasswordEvent(password))
        for (i in 0 until 250) {
            ShadowLooper.idleMainLooper()
            if (model.preferencesHelper.getUser()?.id == id && !model.state.value.loading) break
            Thread.sleep(20)
        }
        AuthActivityCallback(activity, 1).invoke()
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    @Test
    fun anUnpaidUserGoesToTheSubscriptionScreenAndAPaidOneToTheMainScreen() {
        val unpaid = server.register("+201033333333", "pass-1")
        val paid = server.register("+201044444444", "pass-2")
        server.setPaid(paid)

        assertEquals(NewSubscriptionActivity::class.java.name, signInAndFinish("+201033333333", "pass-1", unpaid))
        assertEquals(MainActivity::class.java.name, signInAndFinish("+201044444444", "pass-2", paid))
    }
}
