/*
 * Turns the loaded initial results into screen state. The reducer builds a fresh SearchState from
 * the shared holder, and onCompletion hands a new reducer to the view model after the load ends.
 */
package app.search

import com.talravia.dalvivio.features.main_app.search.domain.SearchResults
import com.talravia.dalvivio.features.main_app.search.presentation.SearchViewModel
import kotlin.jvm.internal.Ref

class SearchResultsReducer(
    private val viewModel: SearchViewModel,
    private val resultsHolder: Ref.ObjectRef<ArrayList<SearchResultModel?>?>,
) : (SearchState) -> SearchState {
    /**
     * Unlike KeywordResultsReducer, this starts from a new SearchState instead of copying the view
     * model's state, so every other field takes its constructor default.
     */
    override fun invoke(state: SearchState): SearchState {
        return SearchState(
            loading = false,
            searchResults = resultsHolder.element?.let {
                // A non-empty list gets a title chosen by language code: "ar" gives Arabic, "en"
                // gives English and any other value gives French. An empty list keeps its data
                // with a null title, while a null holder leaves searchResults null, which hides
                // the section.
                SearchResults(
                    title =
                        if (it.isNotEmpty()) {
                            // Title language follows the stored preference
                            when (viewModel.preferencesHelper.languageCode) {
                                "ar" -> "الاكثر مشاهدة على ستريملي"
                                "en" -> "Most Viewed on Streamly"
                                else -> "Top des recherches"
                            }
                        } else null,
                    data = it
                )
            }
        )
    }

    // Completion handler: applies the results whether the load succeeded or failed
    val onCompletion: (Throwable?) -> Unit = {
        viewModel.setState(SearchResultsReducer(viewModel, resultsHolder))
    }
}
