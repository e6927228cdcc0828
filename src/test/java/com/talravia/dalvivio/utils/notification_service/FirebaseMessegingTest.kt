/*
 * Delivers a push message carrying a content-details URL to FirebaseMesseging, then checks the
 * posted notification opens SplashActivity. It follows that tap through the splash, with a stored
 * user, to MainActivity on content "203". After the splash's load ends, no further screen must
 * start. The main screen built from the same Intent must show that content's details.
 */
package com.talravia.dalvivio.utils.notification_service

import android.app.NotificationManager
import android.content.Intent
import app.prefs.PreferencesHelperImp
import com.google.firebase.messaging.RemoteMessage
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.domain.UserModel
import com.talravia.dalvivio.features.main_app.MainActivity
import com.talravia.dalvivio.features.splash.presentation.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirebaseMessegingTest : ReplacementServerTest() {

    @Test
    fun aDeliveredMessageShowsTheNotificationAndTappingItOpensTheContentsDetails() {
        val app = RuntimeEnvironment.getApplication()
        // create() runs the service's onCreate; the message's data holds only "url".
        val service = Robolectric.buildService(FirebaseMesseging::class.java).create().get()
        service.onMessageReceived(RemoteMessage(mapOf("url" to "https://example.test/content-details/203")))

        // The notification posted under id 0; its content intent is the one a tap would send.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(0)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)

        // The user is stored before the splash is built from the tap's Intent.
        PreferencesHelperImp(app).setUser(UserModel(7, "+201055555555", "EG", "op", null, true, "paid", false))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        var next: Intent? = null
        // The next screen is started asynchronously; the expected id "203" is the URL's last path
        // segment.
        settleUntil { next = shadowOf(app).nextStartedActivity; next != null }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertEquals("203", next?.getStringExtra("id"))
        // The content opens once, and the finishing splash routes no more when its own load ends:
        // nothing else opens.
        settleUntil { !splash.viewModel.state.value.loading }
        // After typing is applied, every remaining started activity is drained; the list must be
        // empty.
        applyTyping()
        assertEquals(emptyList<String>(), generateSequence { shadowOf(app).nextStartedActivity }.map { it.component?.className }.toList())
        // The main screen opens on that content's details.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settleUntil { "About series 3" in shown(main) }
    }
}
