package comments

import com.talravia.dalvivio.features.main_app.details.data.CommentsApiService
import com.talravia.dalvivio.features.main_app.details.presentation.ContentCommentsViewModel

/**
 * Sets loading first, then asks for the page after currentPage; if currentPage is 2, page 3 is
 * requested.
 */
suspend fun loadNextPageCoroutine(contentCommentsViewModel: ContentCommentsViewModel, str: String): Unit? {
    contentCommentsViewModel.reduceState { SetStateReducer.SetCommentsLoading(this) as CommentsState }
    val currentPage: Int = contentCommentsViewModel.pageInfo.currentPage
    (contentCommentsViewModel.dataSource.target as CommentsApiService).getComments(str, currentPage + 1)
    // The fetched page is not stored here.
    return null
}
