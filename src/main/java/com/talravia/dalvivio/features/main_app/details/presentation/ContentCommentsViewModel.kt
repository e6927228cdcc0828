package com.talravia.dalvivio.features.main_app.details.presentation

import androidx.lifecycle.viewModelScope
import app.mvi.BaseViewModel
import pages.defaultPageInfo
import app.shared.dispatch.PolymorphicHelper
import comments.AddCommentCoroutine
import comments.AddCommentIntent
import comments.CommentAction
import comments.CommentsCallbacks
import comments.CommentsState
import comments.GetContentCommentsIntent
import comments.GetNextPageOfComments
import comments.LoadNextPageCoroutine
import comments.OnCommentFieldChange
import comments.ReloadCommentsCoroutine
import app.dispatch.DispatchLambda
import requests.AddCommentRequest
import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.base.info.PageInfo
import com.talravia.dalvivio.domain.PreferencesHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class ContentCommentsViewModel @Inject constructor(
    val dataSource: PolymorphicHelper, val preferencesHelper: PreferencesHelper
) : BaseViewModel() {
    var pageInfo: PageInfo = PageInfo.defaultPageInfo()

    override fun createInitialState(): ViewState {
        return CommentsState(15, false)
    }

    override fun handleEvent(action: ViewEvent) {
        // The cast throws ClassCastException for any event that is not a CommentAction, so only
        // comment actions may be sent here.
        when (val event = action as CommentAction) {
            is GetContentCommentsIntent -> {
                // The first load finishes through CommentsCallbacks, while later pages started
                // from GetNextPageOfComments have no completion handler attached.
                launchWithJob(null, LoadNextPageCoroutine(this, event.contentId, null))
                    .invokeOnCompletion(CommentsCallbacks(this, 1))
            }

            is GetNextPageOfComments -> {
                // Further pages load only when the last page info says hasNext is true; a null
                // hasNext is treated like false, so the request is dropped silently.
                if (pageInfo.hasNext == true) {
                    val contentId = event.contentId
                    launchWithJob(null, ReloadCommentsCoroutine(this, contentId, null))
                }
            }

            is OnCommentFieldChange -> {
                setState(DispatchLambda(6, this@ContentCommentsViewModel, event))
            }

            is AddCommentIntent -> {
                val userIdText =
                    preferencesHelper.user()?.id.toString()
                val request = AddCommentRequest().apply {
                    this.comment = event.comment
                    this.userId = userIdText
                    this.contentId = event.contentId
                }
                // Adding a comment runs on viewModelScope directly and is cancelled when this view
                // model is cleared.
                viewModelScope.launch(block = AddCommentCoroutine(this, request, null))
            }
        }
    }
}
