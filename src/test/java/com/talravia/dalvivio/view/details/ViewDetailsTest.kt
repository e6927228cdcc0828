/*
 * Opens the home screen through ViewMainTestBase and taps the first item of the series row. The
 * tap is a real down-and-up touch at the item's centre, sent to the window's decor view. The
 * router must then push DetailsFragment, and its view must show the series' title, its rating and
 * three episode titles from the server's catalogue.
 */
package com.talravia.dalvivio.view.details

import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.main.ViewMainTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewDetailsTest : ViewMainTestBase() {

    @Test
    fun aTapOnAHomeSeriesOpensItsDetailsWithItsEpisodes() {
        openHome("+201066600005")
        // The series row's first item, tapped where the home shows it.
        val item = home.findViewById<RecyclerView>(R.id.categoriesRv).getChildAt(1).findViewById<RecyclerView>(R.id.rv_child)
            .getChildAt(0).findViewById<View>(R.id.child_imageView)
        // The item's position in the window plus half its size gives the tap point. For example,
        // an item at 0,300 that is 200 by 100 is tapped at 100,350.
        val at = IntArray(2).also { item.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // Down and up share event time 0, so the pair arrives as a single tap with no hold
            // between.
            main.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + item.width / 2f, at[1] + item.height / 2f, 0))
        settleUntil { main.router.backstack.last().controller() is DetailsFragment }
        val details = top<DetailsFragment>(main)
        // Episodes load after the fragment opens, so the test waits for exactly three titles
        // before checking.
        settleUntil { texts(details.view!!, R.id.episodeTitleTextView).size == 3 }
        assertEquals("Series 1", details.view!!.findViewById<TextView>(R.id.contentTitle).text.toString())
        assertEquals("5.4", details.view!!.findViewById<TextView>(R.id.ratingTextView).text.toString())
        assertEquals((1..3).map { "Series 1 episode $it" }, texts(details.view!!, R.id.episodeTitleTextView))
    }
}
