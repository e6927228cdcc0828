/*
 * Tests the normal player screen inside the main activity. openPlayer adds a NormalPlayerScreen
 * with a content id and an episode position, then pauses and resumes the activity controller so
 * that the screen loads. preparedPlayer marks the account paid, waits for the bundle stored by the
 * home's refresh, opens the player and waits for it to hold a media item. The tests check the
 * stream and title, the redirection of an unpaid account to the bundles, and that the position
 * survives a trip to the background.
 */
package com.talravia.dalvivio.view.player

import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.ViewScreenTest
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.player.playerscreen.NormalPlayerScreen
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class ViewPlayerTest : ViewScreenTest() {

    /** Opens the player on the second episode of Series 1 as the details screen does; returns the screen. */
    private fun openPlayer(main: ActivityController<MainActivity>): NormalPlayerScreen {
        main.get().addFragment(NormalPlayerScreen(Bundle().apply {
            putString(NormalPlayerScreen.CONTENT_ID, "201")
            // Position 1 counts from zero and so picks the second episode, whose stream is the one
            // the first test expects.
            putInt(NormalPlayerScreen.CURRENT_POSITION, 1)
        }))
        // The screen loads when the activity resumes; it asks for landscape, on which the system
        // turns the device and the activity resumes.
        main.pause().resume()
        // The type argument of top is inferred from the return type, NormalPlayerScreen.
        return top(main.get())
    }

    /** A paid account's player, once it is prepared: the home's refresh keeps the server's expiry, which the player checks. */
    private fun preparedPlayer(phone: String): Pair<ActivityController<MainActivity>, NormalPlayerScreen> {
        server.setPaid(signedIn(phone))
        val main = mainActivity()
        // The player checks the stored expiry, so opening it before the home's refresh has stored
        // a bundle would test an account it still sees as unpaid.
        settleUntil { !pref.getBundle().isNullOrEmpty() }
        val screen = openPlayer(main)
        // The player may still be null at first, so the safe calls keep the wait going until it
        // has a current media item.
        settleUntil { screen.player_view.player?.currentMediaItem != null }
        return main to screen
    }

    @Test
    fun thePlayerIsPreparedWithTheEpisodesStream() {
        val (_, screen) = preparedPlayer("+201066600005")
        // localConfiguration holds the media item's playback properties; its uri must be the
        // server's stream address for 3012.
        assertEquals(Uri.parse(server.player.streamUrl(3012)), screen.player_view.player!!.currentMediaItem!!.localConfiguration!!.uri)
        assertEquals("Series 1 episode 2", screen.view!!.findViewById<TextView>(R.id.player_title_text_view).text.toString())
    }

    @Test
    fun anUnpaidSubscriberIsSentToTheBundlesAndNothingPlays() {
        signedIn("+201066600004")
        val main = mainActivity()
        val screen = openPlayer(main)
        // Among what the activity starts (the notification permission's request too), the bundles.
        val started = mutableListOf<String?>()
        settleUntil {
            // generateSequence stops at the first null, so each pass drains every intent started
            // so far; the permission request may come before or after the bundles.
            generateSequence { shadowOf(main.get()).nextStartedActivity }.forEach { started += it.component?.className }
            SubscriptionActivity::class.java.name in started
        }
        // Checked after the redirect: for the unpaid account no player was ever set on the view.
        assertNull(screen.player_view.player)
    }

    @Test
    fun thePlayerResumesWhereItWasWhenTheAppComesBackFromTheBackground() {
        val (main, screen) = preparedPlayer("+201066600006")
        // The viewer moves on to 1:30 and leaves the app; coming back, the player is built anew.
        val before = screen.player_view.player!!
        // 90_000 milliseconds is the 1:30 the viewer moves on to.
        before.seekTo(90_000)
        // pause and stop, then restart and resume, take the activity through the lifecycle of
        // leaving for the background and coming back.
        main.pause().stop()
        main.restart().resume()
        // The !== identity check demands a new player instance, so the old one still in place does
        // not end the wait.
        settleUntil { screen.player_view.player.let { it != null && it !== before } }
        assertEquals(90_000L, screen.player_view.player!!.currentPosition)
    }
}
