package com.talravia.dalvivio.view.details

import android.widget.TextView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.ViewScreenTest
import com.talravia.dalvivio.view.home.categories.ContentItemViewEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewDetailsTest : ViewScreenTest() {

    @Test
    fun aSeriesDetailsShowItsEpisodes() {
        val main = mainActivity().get()
        main.onItemClicked(ContentItemViewEntity(id = "201"))
        val details = top<DetailsFragment>(main)
        settleUntil { texts(details.view!!, R.id.episodeTitleTextView).size == 3 }
        assertEquals("Series 1", details.view!!.findViewById<TextView>(R.id.contentTitle).text.toString())
        assertEquals("5.4", details.view!!.findViewById<TextView>(R.id.ratingTextView).text.toString())
        assertEquals((1..3).map { "Series 1 episode $it" }, texts(details.view!!, R.id.episodeTitleTextView))
    }
}
