package com.talravia.dalvivio.view.search

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.widget.EditText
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
class ViewSearchTest : ViewScreenTest() {

    @Test
    fun theContentsFoundAreListedAndOpenTheirDetails() {
        val main = mainActivity().get()
        // The search destination, as navigation adds it to the main screen with its arguments.
        val search = SearchFragment().apply { arguments = Bundle() }
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, search).commitNow()
        val results = search.requireView().findViewById<RecyclerView>(R.id.searchRv)
        // Before typing, the ten trending contents.
        settleUntil { results.adapter?.itemCount == 10 }
        // A keyword typed and searched from the keyboard.
        search.requireView().findViewById<EditText>(R.id.search_edit_text).apply { setText("actor 3a"); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        settleUntil { results.adapter?.itemCount == 3 && results.childCount == 3 }
        results.getChildAt(1).performClick()
        val details = top<DetailsFragment>(main)
        assertEquals("203", (details.args.getSerializable(DetailsFragment.CONTENT_DATA) as ContentItemViewEntity).id)
    }
}
