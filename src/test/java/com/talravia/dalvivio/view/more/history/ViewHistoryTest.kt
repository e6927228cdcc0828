package com.talravia.dalvivio.view.more.history

import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.ViewScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewHistoryTest : ViewScreenTest() {

    @Test
    fun whatTheSubscriberWatchedIsListedLastFirst() {
        val id = signedIn("+201066600003")
        // Episode 2 of Series 1, then the film Films 1.
        server.catalogue.progress[id] = linkedMapOf(3012 to 90, 101 to 30)
        val main = mainActivity().get()
        main.addFragment(HistoryFragment())
        val history = top<HistoryFragment>(main)
        settleUntil { texts(history.view!!, R.id.episodeTitleTextView).size == 2 }
        assertEquals(listOf("Films 1", "Series 1 - Episode 2"), texts(history.view!!, R.id.episodeTitleTextView))
    }
}
