/*
 * Opens home categories in two ways: from the title of a home row, and from the home's menu
 * dialog, which the router hosts as a MenuListDialog controller. Either way a
 * CategoryContentFragment is pushed. The test waits until the base class's categoryTitles finds
 * titles in its view, which means the server's answer has been bound.
 */
package com.talravia.dalvivio.view.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.home.categorycontent.CategoryContentFragment
import com.talravia.dalvivio.view.listdialog.MenuListDialog
import com.talravia.dalvivio.view.main.ViewMainTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewCategoryTest : ViewMainTestBase() {

    @Test
    fun aHomeCategoryOpensItsContentsFromTheServer() {
        openHome("+201066666602")
        // The second row's title opens the series category.
        home.findViewById<RecyclerView>(R.id.categoriesRv).getChildAt(1).findViewById<TextView>(R.id.category_title).performClick()
        // The as? and ?. give false instead of throwing while the top controller is not yet the
        // category or its view is not yet built.
        settleUntil { (main.router.backstack.last().controller() as? CategoryContentFragment)?.view?.let { categoryTitles(it).isNotEmpty() } == true }
        val category = main.router.backstack.last().controller().view!!
        assertEquals("Series", category.findViewById<TextView>(R.id.pageTitle).text.toString())
        assertEquals(listOf("Series"), categoryTitles(category))
        // The grid holds the category's twelve contents.
        assertEquals(12, category.findViewById<RecyclerView>(R.id.contentRv).adapter?.itemCount)
    }

    @Test
    fun theHomesMenuOpensThePickedCategory() {
        openHome("+201066666603")
        val homeFragment = destination(HomeFragment::class.java)
        // The menu is opened only after the view model holds all three entries.
        settleUntil { homeFragment.homeViewModel.menuData.value?.size == 3 }
        // The menu lists Films, Series and Kids; the third opens the kids category.
        home.findViewById<View>(R.id.moreLayout).performClick()
        var menu: RecyclerView? = null
        // menu is assigned inside the condition, so the list found there can be used after the
        // wait.
        settleUntil { menu = (main.router.backstack.last().controller() as? MenuListDialog)?.view?.findViewById(R.id.stringsRecyclerView); menu?.childCount == 3 }
        // Index 2 is the third entry, the kids category.
        menu!!.getChildAt(2).performClick()
        settleUntil { (main.router.backstack.last().controller() as? CategoryContentFragment)?.view?.let { categoryTitles(it).isNotEmpty() } == true }
        assertEquals("Kids", main.router.backstack.last().controller().view!!.findViewById<TextView>(R.id.pageTitle).text.toString())
    }
}
