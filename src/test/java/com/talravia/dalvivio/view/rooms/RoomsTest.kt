/*
 * Shows the rooms screen in the main activity and checks the first genre's rooms under the first
 * and the second time tabs. titles reads the room title of each attached row, so it sees only rows
 * that are laid out.
 */
package com.talravia.dalvivio.view.rooms

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.ViewScreenTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomsTest : ViewScreenTest() {

    /**
     * Only attached children are read; two laid-out rows give two titles.
     */
    private fun titles(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.roomTitle).text.toString() }

    @Test
    fun theFirstGenresRoomsShowNowAndNext() {
        signedIn("201000000030")
        val main = inMainActivity(RoomsFragment())
        val genres = main.findViewById<RecyclerView>(R.id.categoriesRecycler)
        val rooms = main.findViewById<RecyclerView>(R.id.roomsRecycler)

        // The genres load and the first one's rooms follow: the one playing now.
        settleUntil { genres.childCount == 3 && rooms.childCount == 1 }
        assertEquals(listOf("Films 3"), titles(rooms))
        // Tab index 1 is the second tab; selecting it replaces the list with the next rooms, so
        // the count goes from one row to two.
        main.findViewById<TabLayout>(R.id.timeTabLayout).getTabAt(1)!!.select()
        settleUntil { rooms.childCount == 2 }
        assertEquals(listOf("Films 4", "Films 5"), titles(rooms))
    }
}
