/*
 * Turns the comments screen's actions into state changes and background work for one piece of
 * content. handleEvent casts each incoming event to a comment action and dispatches on its type.
 * The first page and each further page load through the comments coroutines, typing updates the
 * comment text in state, and posting builds a request from the stored user. pageInfo gates further
 * pages, and nextPageJob keeps at most one next-page load running at a time.
 */
package com.talravia.dalvivio.features.main_app.details.presentation

import androidx.lifecycle.viewModelScope
import app.mvi.BaseViewModel
import app.rx.pages.PageInfoDefaults
import comments.CommentsRemoteRepository
import comments.addCommentCoroutine
import comments.AddCommentIntent
import comments.CommentAction
import comments.CommentsCallbacks
import comments.CommentsState
import comments.GetContentComments
import comments.GetNextPageOfComments
import comments.loadCommentsCoroutine
import comments.OnCommentFieldChange
import comments.appendNextPageCoroutine
import requests.AddCommentRequest
import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.base.info.PageInfo
import com.talravia.dalvivio.domain.PreferencesHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class ContentCommentsViewModel @Inject constructor(
    val dataSource: CommentsRemoteRepository, val preferencesHelper: PreferencesHelper
) : BaseViewModel<CommentsState, ViewEvent, ViewSideEffect>() {
    var pageInfo: PageInfo = PageInfoDefaults.defaultPageInfo()
    /**
     * Holds the running next-page load so a later request can see whether it is still active; the
     * first-page load is not stored here, so it does not block next-page requests.
     */
    private var nextPageJob: Job? = null

    override fun createInitialState(): CommentsState {
        return CommentsState()
    }

    override fun handleEvent(action: ViewEvent) {
        // The cast throws ClassCastException for any event that is not a CommentAction.
        when (val event = action as CommentAction) {
            is GetContentComments -> {
                // The completion callback receives the view model and the job's cause, which is
                // null when the load finished normally.
                launchWithJob(null) { loadCommentsCoroutine(this@ContentCommentsViewModel, event.contentId) }
                    .invokeOnCompletion { CommentsCallbacks(this, 1)(it) }
            }

            is GetNextPageOfComments -> {
                // Further pages load only when the last page info says hasNext is true; a null
                // hasNext is treated like false, so the request is dropped silently, as is one
                // that comes while the previous page is still loading.
                if (pageInfo.hasNext == true && nextPageJob?.isActive != true) {
                    val contentId = event.contentId
                    nextPageJob = launchWithJob(null) { appendNextPageCoroutine(this@ContentCommentsViewModel, contentId) }
                }
            }

            is OnCommentFieldChange -> {
                reduceState { copy(comment = event.comment) }
            }

            is AddCommentIntent -> {
                // With no stored user, the safe call gives null and toString turns it into the
                // text "null", which is then sent as the user id.
                val userIdText =
                    preferencesHelper.getUser()?.id.toString()
                val request = AddCommentRequest().apply {
                    this.comment = event.comment
                    this.userId = userIdText
                    this.contentId = event.contentId
                }
                viewModelScope.launch { addCommentCoroutine(this@ContentCommentsViewModel, request) }
            }
        }
    }
}
