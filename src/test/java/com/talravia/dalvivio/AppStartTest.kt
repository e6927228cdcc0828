package com.talravia.dalvivio

import android.content.Intent
import app.prefs.PreferencesHelperImp
import com.talravia.dalvivio.features.authentication.presentation.AuthenticationActivity
import com.talravia.dalvivio.features.splash.presentation.SplashActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubserver.ReplacementServer

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    companion object {
        private lateinit var server: ReplacementServer

        // The backend address is read when the application builds its graph, before a test runs.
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

    private fun nextStartedActivity(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(250) {
            ShadowLooper.idleMainLooper()
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun aNewUserIsSignedUpForATokenAndRoutedToSignIn() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val next = nextStartedActivity()
        assertEquals(AuthenticationActivity::class.java.name, next?.component?.className)
        val prefs = PreferencesHelperImp(RuntimeEnvironment.getApplication())
        assertEquals(setOf(prefs.authToken), server.tokens.keys)
    }
}
