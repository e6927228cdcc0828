/*
 * Opens a kids film's details from the main activity, plays it, and checks that the 3gp player is
 * given the content's stream. Robolectric's ShadowMediaPlayer gets a media info provider that
 * records each data source it is asked about. The test marks the account paid, waits for the
 * stored bundle, opens the details through onItemClicked, waits for the play control and clicks
 * it. It then waits for Player3gpScreen to top the router's back stack with a source recorded.
 */
package com.talravia.dalvivio.view.player3gp

import android.view.View
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.ViewScreenTest
import com.talravia.dalvivio.view.details.DetailsFragment
import com.talravia.dalvivio.view.home.categories.ContentItemViewEntity
import com.talravia.dalvivio.view.player.player3gp.Player3gpScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class ViewPlayer3gpTest : ViewScreenTest() {

    @Test
    fun aKidsFilmPlaysIn3gpFromItsDetails() {
        // Robolectric's media player reads no file: it is told the media of every source and
        // records the sources it is given.
        val sources = mutableListOf<DataSource>()
        // Every source is appended to sources before a default MediaInfo is returned for it, so
        // the player can prepare any source it is given.
        ShadowMediaPlayer.setMediaInfoProvider { sources += it; ShadowMediaPlayer.MediaInfo() }
        // A paid account: the home's refresh keeps the server's expiry, which the details check.
        server.setPaid(signedIn("+201066600007"))
        val main = mainActivity().get()
        // The details check the stored expiry, so they are opened only after the home's refresh
        // has stored a bundle.
        settleUntil { !pref.getBundle().isNullOrEmpty() }
        main.onItemClicked(ContentItemViewEntity(id = "301"))
        val details = top<DetailsFragment>(main)
        // The play control answers once the content's details are in.
        settleUntil { details.view?.findViewById<View>(R.id.playLayout)?.hasOnClickListeners() == true }
        details.view!!.findViewById<View>(R.id.playLayout).performClick()
        settleUntil { main.router.backstack.last().controller() is Player3gpScreen && sources.isNotEmpty() }
        // The list must equal a single-element list, so the player must have been handed exactly
        // one source: the content's stream.
        assertEquals(listOf(DataSource.toDataSource(server.player.streamUrl(301))), sources)
    }
}
