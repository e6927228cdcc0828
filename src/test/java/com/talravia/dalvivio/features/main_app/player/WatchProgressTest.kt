/*
 * Checks the round trip of watch progress. The player is sought to 95 000 ms, and pausing the
 * activity sends that position. The server keeps it for this user and this content only. A second
 * opening of the same content then starts from it.
 */
package com.talravia.dalvivio.features.main_app.player

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WatchProgressTest : PlayerTestBase() {

    @Test
    fun leavingThePlayerSendsTheProgressWhichTheServerKeepsAndTheNextPlayResumesFromIt() {
        val user = signIn("+201055550004")
        val (controller, view) = openPlayer(103)
        view.player.seekTo(95_000)

        // Leaving the player reports where it stopped; the server keeps it as the content's progress.
        controller.pause()
        settleUntil { server.catalogue.progress[user]?.get(103) != null }
        // The position travels in seconds: 95 000 ms becomes 95 on the server, and comes back as
        // 95 000 ms for the next play.
        assertEquals(95, server.catalogue.progress[user]?.get(103))
        assertEquals(listOf(103), server.catalogue.progress[user]?.keys?.toList())

        // The next play of the content starts where the last one stopped.
        val (_, again) = openPlayer(103)
        assertEquals(95_000L, again.currentItem?.lastPosition)
        assertEquals(95_000L, again.player.currentPosition)
    }
}
