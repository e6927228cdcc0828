package app.home.actions

import com.talravia.dalvivio.features.main_app.home.presentation.HomeViewModel

/**
 * Coroutine body: returns the repository's search result for the given content id.
 */
class LoadContinueWatching(
    private val model: HomeViewModel,
    private val contentId: String
) {
    suspend fun invoke(): Any? {
        val homeRepository = model.homeRepository
        // The result is returned as is, so a null or failed search reaches the caller unchanged.
        return homeRepository.searchContent(contentId)
    }
}
