/*
 * The append coroutine keeps earlier comments, but this one drops them, so calling it after a few
 * appends leaves only the newest page shown.
 */
package comments

import com.talravia.dalvivio.base.info.PageInfo
import com.talravia.dalvivio.features.main_app.details.data.CommentsApiService
import com.talravia.dalvivio.features.main_app.details.presentation.ContentCommentsViewModel

/**
 * Sets loading first, then asks for the page after currentPage; if currentPage is 2, page 3 is
 * requested. The page replaces the list, and its paging becomes the view model's pageInfo.
 */
suspend fun loadCommentsCoroutine(contentCommentsViewModel: ContentCommentsViewModel, str: String): Unit? {
    contentCommentsViewModel.reduceState { SetStateReducer.SetCommentsLoading(this) as CommentsState }
    val currentPage: Int = contentCommentsViewModel.pageInfo.currentPage
    // getComments failing propagates out before pageInfo or the list change, so the loading state
    // set above stays.
    val payload = (contentCommentsViewModel.dataSource.target as CommentsApiService).getComments(str, currentPage + 1).payload
    contentCommentsViewModel.pageInfo = PageInfo(payload.currentPage, payload.totalPages)
    // showEmptyState is true only when this page has no comments.
    contentCommentsViewModel.reduceState { copy(comments = payload.commentDto, showEmptyState = payload.commentDto.isEmpty()) }
    return null
}
