/*
 * Starts MainActivity for a signed-in user with the extras a tapped notification carries: a
 * content id and the open-content-details action. The router must get exactly one DetailsFragment.
 * Pausing, stopping, restarting and resuming the same activity must not add a second one, so the
 * extras take effect once per intent and not on every resume.
 */
package com.talravia.dalvivio.view.main

import android.content.Intent
import com.talravia.dalvivio.commons.notification.NotificationViewEntity
import com.talravia.dalvivio.view.ViewScreenTest
import com.talravia.dalvivio.view.details.DetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ViewMainNotificationTest : ViewScreenTest() {

    @Test
    fun aTappedNotificationOpensItsContentsDetailsOnceHoweverOftenTheAppResumes() {
        signedIn("+201066600012")
        // The intent a tapped notification opens the main screen with.
        val tapped = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra(MainActivity.CONTENT_ID, "105")
            .putExtra(MainActivity.CLICK_ACTION, NotificationViewEntity.ClickAction.OPEN_CONTENT_DETAILS.type)
        val main = Robolectric.buildActivity(MainActivity::class.java, tapped).setup()
        // Counts every DetailsFragment in the backstack, not only the top one, so a duplicate
        // pushed under another screen also fails the test.
        val details = { main.get().router.backstack.count { it.controller() is DetailsFragment } }
        settleUntil { details() == 1 }

        // The app goes to the background and comes back: the same notification is not handled again.
        main.pause().stop().restart().resume()
        // Checked right after resume. The same activity instance keeps its intent the whole time.
        assertEquals(1, details())
    }
}
