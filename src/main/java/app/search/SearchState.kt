/*
 * Immutable search-screen state in which every field has a default, so SearchState() is the empty
 * starting state.
 */
package app.search

import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.features.main_app.search.domain.KeySearchResults
import com.talravia.dalvivio.features.main_app.search.domain.SearchResults

/**
 * Result fields stay null until they are loaded; a reducer clears keyword results by copying with
 * null.
 */
data class SearchState(
    val loading: Boolean = false,
    val searchResults: SearchResults?= null,
    val keyWordSearchResults: KeySearchResults?= null,

    val emptyViewVisibility: Boolean = false,
    val keyword: String? = null
) : ViewState
