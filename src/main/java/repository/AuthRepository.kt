package repository

import com.talravia.dalvivio.base.NetworkResult
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.main_app.search.data.SearchApiService
import com.talravia.dalvivio.features.main_app.search.domain.KeySearchResults
import com.talravia.dalvivio.features.main_app.search.domain.SearchRepository
import com.talravia.dalvivio.features.main_app.search.domain.SearchResults
import com.talravia.dalvivio.features.main_app.userHistory.data.UserHistoryApiService
import com.talravia.dalvivio.features.main_app.userHistory.domain.UserHistoryModel
import com.talravia.dalvivio.features.main_app.userHistory.domain.UserHistoryRepository
import com.talravia.dalvivio.features.subscription.data.TPayApi
import com.talravia.dalvivio.features.subscription.domain.TPayRepository

/**
 * One class shared by several repositories; [kind] says which one an instance is and what
 * [service] holds: 6 search (SearchApiService), 12 user history (UserHistoryApiService),
 * 14 TPay (TPayApi). A member of another kind casts [service] and throws ClassCastException.
 */
class AuthRepository(
    val kind: Int,
    private val service: Any,
    val preferencesHelper: PreferencesHelper
) : SearchRepository, UserHistoryRepository, TPayRepository {

    // -------- Search repository --------

    val searchApiService: SearchApiService
        get() = service as SearchApiService

    /**
     * The results shown before typing, asked for the stored user type, titled most viewed in the
     * app language when there are any; null when the response has no list.
     */
    override suspend fun getSearchResults(): SearchResults? {
        val items = searchApiService.getInitialSearchResults(preferencesHelper.userType)
        return items?.map { it.toSearchResultModel() }?.let {
            SearchResults(
                title = if (it.isNotEmpty()) {
                    when (preferencesHelper.languageCode) {
                        "ar" -> "الاكثر مشاهدة على ستريملي"
                        "en" -> "Most Viewed on Streamly"
                        else -> "Top des recherches"
                    }
                } else null,
                data = it
            )
        }
    }

    /**
     * Searches the full-text endpoint with the user's operator code, or "" without a stored
     * user; null when the response has no content list.
     */
    override suspend fun getKeySearchResults(keyword: String): KeySearchResults? {
        val response = searchApiService.searchByKeyword(
            url = "https://api.streamly.example/api/contents/search",
            searchKeyword = keyword,
            operator = preferencesHelper.getUser()?.operatorCode ?: ""
        )
        return response?.toSearchResults()?.let { KeySearchResults(data = it) }
    }

    // -------- User history repository --------

    val apiService: UserHistoryApiService
        get() = service as UserHistoryApiService

    /**
     * One page of the user's watch history, names in the app language; a missing user is
     * requested as "null". A failed request comes back as an Error instead of throwing.
     */
    override suspend fun getHistoryByUserId(page: Int, userId: Int?): NetworkResult<List<UserHistoryModel>> {
        return try {
            val response = apiService.getUserHistory(userId.toString(), page)
            val language = preferencesHelper.languageCode
            NetworkResult.Success(response.specialContentDTOs?.map { it.toUserHistoryModel(language) } ?: emptyList())
        } catch (e: Exception) {
            NetworkResult.Error(e)
        }
    }

    // -------- TPay repository --------

    override val api: TPayApi
        get() = service as TPayApi
}
