/*
 * Runs a keyword search, sending the stored user's operator code, or an empty string when no user
 * is stored. It places the converted response in the shared holder, or null when the response is
 * null.
 */
package app.search

import com.talravia.dalvivio.features.main_app.search.presentation.SearchViewModel
import kotlin.jvm.internal.Ref

class KeywordSearchLoader(
    private val resultsHolder: Ref.ObjectRef<List<SearchResultModel?>?>,
    private val viewModel: SearchViewModel,
    private val keyword: String,
) {
    suspend fun load() {
        val currentUser = viewModel.searchRepository.preferencesHelper.user
        val response = viewModel.searchRepository.searchApiService.searchByKeyword(
            url = "https://api.streamly.example/api/contents/search",
            searchKeyword = keyword,
            operator = currentUser?.operatorCode ?: ""
        )
        resultsHolder.element = response?.toSearchResults()
    }
}
