/*
 * Copies the shown comments, fetches one page, stores the page numbers the server returns, and
 * publishes the old and new comments as one list. If getComments throws, neither pageInfo nor the
 * list changes.
 */
package comments

import com.talravia.dalvivio.base.info.PageInfo
import com.talravia.dalvivio.features.main_app.details.data.CommentsApiService
import com.talravia.dalvivio.features.main_app.details.presentation.ContentCommentsViewModel

/**
 * Requests the next page without setting loading and adds it after the comments already shown.
 */
suspend fun appendNextPageCoroutine(contentCommentsViewModel: ContentCommentsViewModel, str: String): Unit? {
    val comments = (contentCommentsViewModel.state.value as CommentsState).comments
    // A null list starts empty, and the copy keeps the state's own list unchanged until
    // reduceState.
    val merged = comments?.toMutableList() ?: mutableListOf()
    // Uses currentPage + 1, so with page 0 stored, page 1 is fetched.
    val currentPage: Int = contentCommentsViewModel.pageInfo.currentPage
    val payload = (contentCommentsViewModel.dataSource.target as CommentsApiService).getComments(str, currentPage + 1).payload
    // The server's page becomes currentPage, so the next call asks for the page after it.
    contentCommentsViewModel.pageInfo = PageInfo(payload.currentPage, payload.totalPages)
    merged.addAll(payload.commentDto)
    contentCommentsViewModel.reduceState { copy(comments = merged) }
    return null
}
