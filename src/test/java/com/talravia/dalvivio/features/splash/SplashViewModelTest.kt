/*
 * Builds the splash view model by hand against its own ReplacementServer rather than through the
 * app's graph, then runs its OnGetData event. On success the server must have issued a token that
 * is stored and registered one device. When the server refuses the token request, nothing is
 * stored or registered. Config swaps in a plain Application for the app's own. Each server started
 * is kept in a list and stopped after the test. runUntilLoaded turns the main looper until loading
 * ends or ten seconds pass.
 */
package com.talravia.dalvivio.features.splash

import app.prefs.PreferencesHelperImp
import app.rx.pages.DeviceInfoProvider
import com.google.firebase.messaging.r_2
import com.talravia.dalvivio.features.splash.data.SplashApiService
import com.talravia.dalvivio.features.splash.presentation.SplashViewModel
import com.talravia.dalvivio.utils.extensions.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import remote.SplashRemoteDataSource
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import splash.OnGetData
import stubserver.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun viewModel(server: ReplacementServer): Pair<SplashViewModel, PreferencesHelperImp> {
        // Retrofit's base url is the server's url, and Gson decodes the server's replies.
        val service = Retrofit.Builder().baseUrl(server.url).addConverterFactory(GsonConverterFactory.create())
            .build().create(SplashApiService::class.java)
        val prefs = PreferencesHelperImp(app)
        // Built as the view-model factory builds it.
        val model = SplashViewModel(SplashRemoteDataSource(service, prefs), prefs, DateTimeFormatter(app), r_2(app), DeviceInfoProvider(app, 0))
        return model to prefs
    }

    /**
     * Posted work runs only when the main looper is idled, so the loop alternates idling with a 20
     * ms sleep. After 10 000 ms it returns even while still loading, and the loading assertion
     * that follows then fails.
     */
    private fun runUntilLoaded(model: SplashViewModel) {
        val deadline = System.currentTimeMillis() + 10_000
        while (model.state.value.loading && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * Every server a test starts is added here, so stop() runs for it after the test even when an
     * assertion failed.
     */
    private val servers = mutableListOf<ReplacementServer>()

    @After
    fun stop() = servers.forEach { it.stop() }

    @Test
    fun loadingStoresTheGeneratedTokenAndRegistersTheDevice() {
        val server = ReplacementServer().start().also { servers += it }
        val (model, prefs) = viewModel(server)
        model.handleEvent(OnGetData)
        runUntilLoaded(model)
        assertFalse(model.state.value.loading)
        // The only token the server issued must be the one stored in the preferences.
        assertEquals(setOf(prefs.authToken), server.tokens.keys)
        // A single device must be registered, under the key device-1.
        assertEquals("device-1", server.devices.keys.single())
    }

    @Test
    fun aRefusedTokenRequestStoresNothingAndStillEndsLoading() {
        // A different tokenKey makes the server refuse the token request. The device must then
        // stay unregistered and no token stored.
        val server = ReplacementServer(tokenKey = "another key").start().also { servers += it }
        val (model, prefs) = viewModel(server)
        model.handleEvent(OnGetData)
        runUntilLoaded(model)
        assertFalse(model.state.value.loading)
        assertNull(prefs.authToken)
        assertEquals(0, server.devices.size)
    }
}
