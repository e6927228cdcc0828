/*
 * Fetches the results shown before any search is typed. It reads the stored user type, passes it
 * to the initial-results API call and converts each item into a SearchResultModel. The list is
 * placed in the shared holder rather than returned, and a null response stores null there.
 */
package app.search

import com.talravia.dalvivio.features.main_app.search.presentation.SearchViewModel
import kotlin.jvm.internal.Ref

class InitialResultsLoader(
    private val resultsHolder: Ref.ObjectRef<ArrayList<SearchResultModel?>?>,
    private val viewModel: SearchViewModel,
) {
    suspend fun load() {
        val searchRepository = viewModel.searchRepository

// 1. نقرأ نوع المستخدم
        val userType = searchRepository.preferencesHelper.userType

// 2. نمرر النوع للـ API
        val instantSearchList = searchRepository.searchApiService
            .getInitialSearchResults(userType)

// 3. نحول النتائج إلى SearchResultModel
        resultsHolder.element = instantSearchList
            ?.map { it.toSearchResultModel() }
            ?.let { ArrayList(it) }
    }
}
