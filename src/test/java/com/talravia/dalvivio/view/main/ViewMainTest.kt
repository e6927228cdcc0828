/*
 * Drives the main activity under Robolectric against the test server and checks what its home
 * screen shows. The abstract base signs a number in, builds MainActivity through setup, waits for
 * the navigation host's primary fragment to be a HomeFragment and then for its category list to
 * have rows. Subclasses reuse main, home, destination and categoryTitles. openHome must run before
 * home or categoryTitles(home) is used, since both lateinit fields are set there. The test then
 * checks the category titles, the first row's content count, the slider pages' genre labels, the
 * home popup, and the events and bundle id that the server and preferences end up holding.
 */
package com.talravia.dalvivio.view.main

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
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
import org.robolectric.shadows.ShadowDialog

/** Opens the view main screen for a signed-in user and waits for its home's categories. */
abstract class ViewMainTestBase : ViewScreenTest() {
    /**
     * Set by openHome or by subclasses that build the activity themselves; reading it before
     * either has run throws UninitializedPropertyAccessException.
     */
    protected lateinit var main: MainActivity
    protected lateinit var home: View

    /** Returns the signed-in user's id. */
    protected fun openHome(phone: String): Int {
        val id = signedIn(phone)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The view is taken only after destination has waited for the fragment, so requireView is
        // never called on a home fragment that is not yet the primary destination.
        home = destination(HomeFragment::class.java).requireView()
        settleUntil { categoryTitles(home).isNotEmpty() }
        return id
    }

    /** Waits for the main screen's navigation host to show a [type] destination and returns it. */
    protected fun <T : Fragment> destination(type: Class<T>): T {
        // The fragment is looked up again on every pass, because navigation may swap the primary
        // fragment after setup has returned.
        settleUntil { type.isInstance(main.navHostFragment.childFragmentManager.primaryNavigationFragment) }
        // The !! holds because the wait above ends only once the primary fragment is an instance
        // of type, and null never is.
        return type.cast(main.navHostFragment.childFragmentManager.primaryNavigationFragment)!!
    }

    /** The titles of the category rows a screen shows. */
    protected fun categoryTitles(screen: View): List<String> {
        val rows = screen.findViewById<RecyclerView>(R.id.categoriesRv)
        // Only attached child views are read, so a row the RecyclerView has not laid out is
        // missing from the list; three laid-out rows give three titles.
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
        // The adapter's count is checked, not childCount, so contents whose views are not laid out
        // still count toward the 12.
        assertEquals(12, firstRow.adapter?.itemCount)
        // The slider pages show the server's sliders (the first content of each category) by their category.
        val slider = home.findViewById<ViewPager>(R.id.viewPager)
        // A set, so a genre label met on several passes or on several pages is kept once.
        val shown = mutableSetOf<String>()
        // The sliders may come after the categories, and the pager's children are its pages once
        // they are laid out: a child may be another view before.
        settleUntil {
            // With no adapter yet the count falls back to 0 and the loop does nothing, so the pass
            // ends without labels and the wait tries again.
            for (page in 0 until (slider.adapter?.count ?: 0)) {
                // smoothScroll is false, so the page changes at once instead of through an
                // animation.
                slider.setCurrentItem(page, false)
                (0 until slider.childCount).mapNotNullTo(shown) { slider.getChildAt(it).findViewById<TextView>(R.id.genreText)?.text?.toString() }
            }
            // The wait ends at three distinct labels; any other label among them makes the
            // equality check below fail.
            shown.size >= 3
        }
        assertEquals(setOf("Films", "Series", "Kids"), shown)
        // The server's ad, in a popup over the home.
        settleUntil { ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(R.id.titleTV)?.text?.toString() == server.viewMore.homeAd["title_en"] } }
        // The main screen tells Gameball of the install and the watch-and-win challenge for the
        // user's number, and keeps the user's mobile package: none ("0") for an unpaid account.
        settleUntil { server.viewMore.gameballEvents["+201066666601"]?.map { it["event"] }?.toSet() == setOf(1, 2) }
        // The bundle id is written after the screen's own calls return, so it is waited for rather
        // than read straight away.
        settleUntil { pref.getBundleId() == "0" }
    }
}
