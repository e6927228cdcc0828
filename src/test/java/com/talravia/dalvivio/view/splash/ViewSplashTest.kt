package com.talravia.dalvivio.view.splash

import android.content.Intent
import com.facebook.FacebookSdk
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewSplashTest : ReplacementServerTest() {

    @Test
    fun theViewSplashGetsATokenAndSendsANewUserToThePhoneSignIn() {
        // The Facebook SDK is started by its own provider with the host app's id, which the merged
        // manifest of a real build carries; here the test starts it as that provider would.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // The route and the token's answer come on their own paths; both are waited for.
        settleUntil { next = next ?: shadowOf(splash).nextStartedActivity; next != null && server.tokens.containsKey(splash.pref.getUserToken()) }
        assertEquals(LoginNewPhoneActivity::class.java.name, next?.component?.className)
        // The token the server issued is kept for the calls that follow.
        assertTrue(server.tokens.containsKey(splash.pref.getUserToken()))
    }
}
