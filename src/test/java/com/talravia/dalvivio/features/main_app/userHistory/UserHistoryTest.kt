/*
 * Opens the watch history from the More tab of a signed-in main screen and checks its paging.
 * Twelve progress entries are put on the server for the user. The started intent is replayed into
 * UserHistoryActivity. The list must show the newest entry first and, after a swipe to its end,
 * the next page.
 */
package com.talravia.dalvivio.features.main_app.userHistory

import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserHistoryTest : ReplacementServerTest() {

    @Test
    fun theHistoryOpensFromTheMoreTabWithWhatTheUserWatchedAndLoadsItsNextPageAtItsEnd() {
        val (main, id) = signInToMain("+201066666666")
        // Twelve films watched, 101 first: the last watched comes first, ten to a page.
        server.catalogue.progress[id] = LinkedHashMap((101..112).associateWith { 60 })
        settleUntil { "More" in shown(main) }
        click(main, "More")
        // The more tab's fourth option is the watch history.
        settleUntil { "Watch history" in shown(main) }
        click(main, "Watch history")
        settleUntil { shadowOf(main).peekNextStartedActivity() != null }
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(UserHistoryActivity::class.java.name, intent?.component?.className)
        val history = Robolectric.buildActivity(UserHistoryActivity::class.java, intent).setup().get()

        // The first page's rows show once it has loaded; swiped to its end, the list loads the next.
        settleUntil { "Films 12" in shown(history) }
        swipeUntil(history, 0f, 500f) { "Films 1" in shown(history) }
        assertEquals(listOf("Films 3", "Films 2", "Films 1"), shown(history).filter { it.startsWith("Films ") }.takeLast(3))
    }
}
