/*
 * Opens the history screen from the more tab for a subscriber whose server progress lists two
 * contents, and checks that the titles come most recent first. The progress map is filled before
 * the main activity is built, so the screen's first load already sees it.
 */
package com.talravia.dalvivio.view.more.history

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.main.ViewMainTestBase
import com.talravia.dalvivio.view.more.MoreFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewHistoryTest : ViewMainTestBase() {

    @Test
    fun whatTheSubscriberWatchedIsListedLastFirst() {
        val id = signedIn("+201066600003")
        // Episode 2 of Series 1, then the film Films 1.
        server.catalogue.progress[id] = linkedMapOf(3012 to 90, 101 to 30)
        main = mainActivity().get()
        // The bottom bar's more tab, then the more screen's history row.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.moreDestination
        // destination waits for the more screen to be the primary fragment before its history row
        // is clicked.
        destination(MoreFragment::class.java).requireView().findViewById<View>(R.id.historyLayout).performClick()
        val history = top<HistoryFragment>(main)
        // The list fills in only after the server answers, so the titles are compared once both
        // rows are there.
        settleUntil { texts(history.view!!, R.id.episodeTitleTextView).size == 2 }
        assertEquals(listOf("Films 1", "Series 1 - Episode 2"), texts(history.view!!, R.id.episodeTitleTextView))
    }
}
