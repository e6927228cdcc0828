package comments

import app.rx.pages.PageInfoDefaults
import com.talravia.dalvivio.features.main_app.details.data.CommentsApiService
import com.talravia.dalvivio.features.main_app.details.presentation.ContentCommentsViewModel
import requests.AddCommentRequest

/**
 * Sends a new comment, then loads the comments again from their first page, so the new one shows
 * at the top. The response is not read: a refused comment leaves the list as it was.
 */
suspend fun addCommentCoroutine(contentCommentsViewModel: ContentCommentsViewModel, requestBody: AddCommentRequest): Unit? {
    (contentCommentsViewModel.dataSource.target as CommentsApiService).addComment(requestBody)
    contentCommentsViewModel.pageInfo = PageInfoDefaults.defaultPageInfo()
    contentCommentsViewModel.sendEvent(GetContentComments(requestBody.contentId.orEmpty()))
    return Unit
}
