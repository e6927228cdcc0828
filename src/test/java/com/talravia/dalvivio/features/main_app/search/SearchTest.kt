package com.talravia.dalvivio.features.main_app.search

import androidx.lifecycle.ViewModelProvider
import app.search.OnSearchItemClicked
import app.search.SearchByKeyword
import app.search.ToDetailsScreen
import com.talravia.dalvivio.ReplacementServerTest
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.features.main_app.search.presentation.SearchViewModel
import com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest : ReplacementServerTest() {

    private fun searchModel(): SearchViewModel {
        val activity = Robolectric.buildActivity(UserHistoryActivity::class.java).setup().get()
        return ViewModelProvider(activity)[SearchViewModel::class.java]
    }

    @Test
    fun aKeywordFindsTheMatchingContentsAndAResultOpensItsDetails() {
        val model = searchModel()
        val effects = mutableListOf<ViewSideEffect>()
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch { model.sideEffectFlow.collect { effects += it } }

        // "Series 1" is in the titles of series 1, 10, 11 and 12 of the catalogue.
        model.sendEvent(SearchByKeyword("series 1"))
        settleUntil { model.state.value.keyWordSearchResults != null }
        val ids = model.state.value.keyWordSearchResults!!.data.map { it.id }
        assertEquals(listOf("201", "210", "211", "212"), ids)
        assertTrue(!model.state.value.emptyViewVisibility)

        model.sendEvent(OnSearchItemClicked(ids[0]))
        settleUntil { effects.isNotEmpty() }
        assertEquals(ToDetailsScreen("201"), effects.single())
        scope.cancel()
    }

    @Test
    fun aKeywordWithNoMatchShowsTheEmptyView() {
        val model = searchModel()
        model.sendEvent(SearchByKeyword("no such title"))
        settleUntil { model.state.value.keyWordSearchResults != null }
        assertEquals(emptyList<Any>(), model.state.value.keyWordSearchResults!!.data)
        assertTrue(model.state.value.emptyViewVisibility)
    }
}
