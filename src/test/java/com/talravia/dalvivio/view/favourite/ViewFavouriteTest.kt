/*
 * Seeds the server's favourites for the signed-in subscriber with two content ids. It then reaches
 * FavouriteFragment through the bottom bar's more tab and the more screen's favourites link. The
 * list must show both items, and tapping the second must push DetailsFragment carrying the content
 * whose id is second in the set.
 */
package com.talravia.dalvivio.view.favourite

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.details.DetailsFragment
import com.talravia.dalvivio.view.home.categories.ContentItemViewEntity
import com.talravia.dalvivio.view.main.ViewMainTestBase
import com.talravia.dalvivio.view.more.MoreFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewFavouriteTest : ViewMainTestBase() {

    @Test
    fun theSubscribersFavouritesAreListedAndOpenTheirDetails() {
        val id = openHome("+201066600002")
        // linkedSetOf keeps 104 before 203, so the second row is expected to be 203.
        server.catalogue.favourites[id] = linkedSetOf(104, 203)
        // The bottom bar's more tab, then the more screen's favourites link.
        main.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.moreDestination
        destination(MoreFragment::class.java).requireView().findViewById<View>(R.id.favLayout).performClick()
        val list = destination(FavouriteFragment::class.java).requireView().findViewById<RecyclerView>(R.id.favouriteRv)
        // Rows arrive asynchronously. childCount counts laid-out rows, and both rows fit.
        settleUntil { list.childCount == 2 }
        list.getChildAt(1).performClick()
        val details = top<DetailsFragment>(main)
        // The id travels as a string inside the serialized entity in the fragment's args.
        assertEquals("203", (details.args.getSerializable(DetailsFragment.CONTENT_DATA) as ContentItemViewEntity).id)
    }
}
