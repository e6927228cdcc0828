/*
 * Searches from the home and checks the results and the genre filter. After openHome, the home's
 * search icon leads to the SearchFragment, whose list shows ten trending contents before anything
 * is typed. The filter opens a GenresListDialog with the server's three genres, which is then
 * dismissed. A keyword sent with the keyboard's search action gives three results, and tapping the
 * second opens the details for content 203.
 */
package com.talravia.dalvivio.view.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.talravia.dalvivio.R
import com.talravia.dalvivio.view.details.DetailsFragment
import com.talravia.dalvivio.view.home.categories.ContentItemViewEntity
import com.talravia.dalvivio.view.listdialog.GenresListDialog
import com.talravia.dalvivio.view.main.ViewMainTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ViewSearchTest : ViewMainTestBase() {

    @Test
    fun theContentsFoundAreListedAndOpenTheirDetails() {
        openHome("+201066600001")
        // The home's search icon, which answers once the home's menu has come.
        settleUntil { home.findViewById<View>(R.id.search).performClick() }
        val search = destination(SearchFragment::class.java).requireView()
        val results = search.findViewById<RecyclerView>(R.id.searchRv)
        // Before typing, the ten trending contents.
        settleUntil { results.adapter?.itemCount == 10 }
        // The filter lists the server's genres once they have come.
        val fragment = destination(SearchFragment::class.java)
        settleUntil { fragment.searchViewModel.genresItems.value != null }
        search.findViewById<View>(R.id.filter_by_textview).performClick()
        // last() takes the most recently shown GenresListDialog; dialogs shown earlier stay in
        // ShadowDialog's list.
        val genres = ShadowDialog.getShownDialogs().filterIsInstance<GenresListDialog>().last()
        val list = genres.findViewById<RecyclerView>(R.id.stringsRecyclerView)
        settleUntil { list.childCount == 3 }
        assertEquals(listOf("Films", "Series", "Kids"), texts(list, R.id.itemValueTextView))
        // Dismissed so that the dialog no longer covers the screen for the typing and clicks that
        // follow.
        genres.dismiss()
        // A keyword typed and searched from the keyboard.
        search.findViewById<EditText>(R.id.search_edit_text).apply { setText("actor 3a"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        // The adapter's count changes before its rows are laid out, and the click below needs a
        // laid-out row, so both counts must reach three.
        settleUntil { results.adapter?.itemCount == 3 && results.childCount == 3 }
        results.getChildAt(1).performClick()
        val details = top<DetailsFragment>(main)
        // Row 1 is the second result, and the details fragment's arguments hold the tapped item
        // serialized under CONTENT_DATA, here with id "203".
        assertEquals("203", (details.args.getSerializable(DetailsFragment.CONTENT_DATA) as ContentItemViewEntity).id)
    }
}
