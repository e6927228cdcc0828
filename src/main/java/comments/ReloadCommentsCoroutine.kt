package comments

import com.talravia.dalvivio.features.main_app.details.data.CommentsApiService
import com.talravia.dalvivio.features.main_app.details.presentation.ContentCommentsViewModel

/**
 * Requests the next page without setting loading; a null list is skipped.
 */
suspend fun reloadCommentsCoroutine(contentCommentsViewModel: ContentCommentsViewModel, str: String): Unit? {
    val comments = (contentCommentsViewModel.state.value as CommentsState).comments
    if (comments != null) {
        // The copy is not kept; the state's list stays as it is.
        comments.toMutableList()
    }
    // Uses currentPage + 1, so with page 0 stored, page 1 is fetched.
    val currentPage: Int = contentCommentsViewModel.pageInfo.currentPage
    (contentCommentsViewModel.dataSource.target as CommentsApiService).getComments(str, currentPage + 1)
    return null
}
