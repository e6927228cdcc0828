package com.talravia.dalvivio.view.splash

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.Hashing
import com.talravia.dalvivio.view.ViewScreenTest
import com.talravia.dalvivio.view.auth.loginNew.LoginNewActivity
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import com.talravia.dalvivio.view.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewSplashTest : ViewScreenTest() {

    @Test
    fun theViewSplashGetsATokenAndSendsANewUserToThePhoneSignIn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        var next: Intent? = null
        // The route and the token's answer come on their own paths; both are waited for, and the
        // second token, asked for on the server's time (date/timestamp) and kept in its place.
        settleUntil {
            next = next ?: shadowOf(splash).nextStartedActivity
            next != null && server.serverTimes.any { Hashing().generateHashWithHmac256(it + "YOUR_HASH_SALT", "YOUR_API_KEY") == server.tokens[splash.pref.getUserToken()] }
        }
        assertEquals(LoginNewPhoneActivity::class.java.name, next?.component?.className)
        // The token the server issued is kept for the calls that follow.
        assertTrue(server.tokens.containsKey(splash.pref.getUserToken()))
        // The Gameball key, arriving after the update check routed, opens no second screen.
        splash.splashViewModel.gameBallApiKey.value = "gameball-key"
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun aPaidAccountSignedInByEmailIsSentToTheMainScreen() {
        server.setPaid(server.viewAuth.register("hala@example.com", "secret9"))
        val login = Robolectric.buildActivity(LoginNewActivity::class.java).setup().get()
        settleUntil { !login.dataBinding.hasPendingBindings() }
        login.findViewById<EditText>(R.id.email).setText("hala@example.com")
        login.findViewById<EditText>(R.id.password).setText("secret9")
        login.findViewById<Button>(R.id.login).performClick()
        handedBack(login)
        // The next start: the splash finds the subscription the sign-in answered still running.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, nextScreen(splash).component?.className)
    }
}
