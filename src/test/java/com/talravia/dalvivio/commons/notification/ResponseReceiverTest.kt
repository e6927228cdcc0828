/*
 * Sends broadcasts to ResponseReceiver and checks which screen it opens. The local helper sends an
 * intent with id and action extras, idles the main looper so the receiver runs, then takes the
 * next activity the application started. An OPEN_CONTENT_DETAILS action must open MainActivity
 * with the id passed on and the new-task flag set. Any other action must open MainActivity without
 * the id.
 */
package com.talravia.dalvivio.commons.notification

import android.content.Intent
import android.os.Looper
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.main_app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResponseReceiverTest : ReplacementServerTest() {

    @Test
    fun anOpenContentBroadcastOpensTheMainScreenOnThatContentAndAnyOtherOpensItPlain() {
        val app = RuntimeEnvironment.getApplication()
        // nextStartedActivity removes the intent it returns, so the second call sees only the
        // activity its own broadcast started.
        fun broadcast(id: String, action: String): Intent {
            app.sendBroadcast(Intent(app, ResponseReceiver::class.java).putExtra("id", id).putExtra("action", action))
            shadowOf(Looper.getMainLooper()).idle()
            return shadowOf(app).nextStartedActivity
        }

        val details = broadcast("42", "OPEN_CONTENT_DETAILS")
        assertEquals(MainActivity::class.java.name, details.component?.className)
        assertEquals("42", details.getStringExtra("id"))
        // The mask keeps only the new-task bit, so other flags on the intent don't change the
        // check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, details.flags and Intent.FLAG_ACTIVITY_NEW_TASK)

        val plain = broadcast("42", "OPEN_BUNDLES")
        assertEquals(MainActivity::class.java.name, plain.component?.className)
        assertNull(plain.getStringExtra("id"))
    }
}
