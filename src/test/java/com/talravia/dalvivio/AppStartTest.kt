/*
 * Starts the splash screen with no user stored and checks both where it leads and the token the
 * server issued.
 */
package com.talravia.dalvivio

import android.content.Intent
import app.prefs.PreferencesHelperImp
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.splash.presentation.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest : ReplacementServerTest() {

    @Test
    fun aNewUserIsSignedUpForATokenAndRoutedToSignIn() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var next: Intent? = null
        // Each poll takes the next started activity off the queue; the looper runs until the
        // splash has started one.
        settleUntil { next = app.nextStartedActivity; next != null }
        assertEquals(AuthenticationActivity::class.java.name, next?.component?.className)
        val prefs = PreferencesHelperImp(RuntimeEnvironment.getApplication())
        // Comparing sets checks that the server holds exactly one token and that it is the token
        // stored in preferences.
        assertEquals(setOf(prefs.authToken), server.tokens.keys)
    }
}
