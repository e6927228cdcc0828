package com.talravia.dalvivio.view.main

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.ViewScreenTest
import com.talravia.dalvivio.view.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Opens the view main screen for a signed-in user and waits for its home's categories. */
abstract class ViewMainTestBase : ViewScreenTest() {
    protected lateinit var main: MainActivity
    protected lateinit var home: View

    protected fun openHome(phone: String) {
        signedIn(phone)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home = (main.navHostFragment.childFragmentManager.primaryNavigationFragment as HomeFragment).requireView()
        settleUntil { categoryTitles(home).isNotEmpty() }
    }

    /** The titles of the category rows a screen shows. */
    protected fun categoryTitles(screen: View): List<String> {
        val rows = screen.findViewById<RecyclerView>(R.id.categoriesRv)
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.category_title).text.toString() }
    }
}

@RunWith(RobolectricTestRunner::class)
class ViewMainTest : ViewMainTestBase() {

    @Test
    fun theMainScreenOpensOnTheHomeWithTheServersSlidersAndCategories() {
        openHome("+201066666601")
        assertEquals(listOf("Films", "Series", "Kids"), categoryTitles(home))
        // Each category row holds that category's contents.
        val firstRow = home.findViewById<RecyclerView>(R.id.categoriesRv).getChildAt(0).findViewById<RecyclerView>(R.id.rv_child)
        assertEquals(12, firstRow.adapter?.itemCount)
        // The slider pages show the server's sliders (the first content of each category) by their category.
        val slider = home.findViewById<ViewPager>(R.id.viewPager)
        val shown = mutableSetOf<String>()
        for (page in 0 until slider.adapter!!.count) {
            slider.setCurrentItem(page, false)
            (0 until slider.childCount).mapTo(shown) { slider.getChildAt(it).findViewById<TextView>(R.id.genreText).text.toString() }
        }
        assertEquals(setOf("Films", "Series", "Kids"), shown)
    }
}
