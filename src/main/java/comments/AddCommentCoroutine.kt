package comments

import com.talravia.dalvivio.features.main_app.details.data.CommentsApiService
import com.talravia.dalvivio.features.main_app.details.presentation.ContentCommentsViewModel
import requests.AddCommentRequest

/**
 * Sends a new comment; the response is discarded and the state is not changed here.
 */
suspend fun addCommentCoroutine(contentCommentsViewModel: ContentCommentsViewModel, requestBody: AddCommentRequest): Unit? {
    (contentCommentsViewModel.dataSource.target as CommentsApiService).addComment(requestBody)
    return Unit
}
