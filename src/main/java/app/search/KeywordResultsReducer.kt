package app.search

import com.talravia.dalvivio.features.main_app.search.domain.KeySearchResults
import com.talravia.dalvivio.features.main_app.search.presentation.SearchViewModel
import kotlin.jvm.internal.Ref

class KeywordResultsReducer(
    private val viewModel: SearchViewModel,
    private val resultsHolder: Ref.ObjectRef<List<SearchResultModel?>?>,
    private val keyword: String,
) : (SearchState) -> SearchState {
    /**
     * Uses the view model's current state rather than the state passed in.
     */
    override fun invoke(state: SearchState): SearchState {
        // Builds on the view model's current state, keeping the other fields
        return viewModel.state.value.copy(
            loading = false,
            keyWordSearchResults = resultsHolder.element?.let {
                // A null holder sets keyWordSearchResults to null, which hides the grid. The
                // keyword is still recorded.
                KeySearchResults(
                    data = it,
                )
            },
            keyword = keyword
        )
    }

    // Completion handler: applies the results whether the search succeeded or failed
    val onCompletion: (Throwable?) -> Unit = {
        viewModel.setState(KeywordResultsReducer(viewModel, resultsHolder, keyword))
    }
}
