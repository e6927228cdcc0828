package com.talravia.dalvivio.view.favourite

import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.ViewScreenTest
import com.talravia.dalvivio.view.details.DetailsFragment
import com.talravia.dalvivio.view.home.categories.ContentItemViewEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewFavouriteTest : ViewScreenTest() {

    @Test
    fun theSubscribersFavouritesAreListedAndOpenTheirDetails() {
        val id = signedIn("+201066600002")
        server.catalogue.favourites[id] = linkedSetOf(104, 203)
        val main = mainActivity().get()
        val favourites = FavouriteFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, favourites).commitNow()
        val list = favourites.requireView().findViewById<RecyclerView>(R.id.favouriteRv)
        settleUntil { list.childCount == 2 }
        list.getChildAt(1).performClick()
        val details = top<DetailsFragment>(main)
        assertEquals("203", (details.args.getSerializable(DetailsFragment.CONTENT_DATA) as ContentItemViewEntity).id)
    }
}
