/*
 * Maps view-model callbacks to one function chosen by kind: 0 clears the loading flag, 1 reacts to
 * a load error, and any other kind forwards typed comment text as an event.
 */
package comments

import com.talravia.dalvivio.features.main_app.details.presentation.ContentCommentsViewModel

class CommentsCallbacks(private val viewModel: ContentCommentsViewModel, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Each branch casts p1 to the type it expects, so a wrong argument type throws
        // ClassCastException.
        when (kind) {
            0 -> {
                return resetLoading(viewModel, p1 as CommentsState)
            }
            1 -> {
                return onLoadCommentsError(viewModel, p1 as Throwable?)
            }
            else -> {
                return onCommentFieldChanged(p1 as String, viewModel)
            }
        }
    }

    companion object {
        private fun resetLoading(
            contentCommentsViewModel: ContentCommentsViewModel,
            commentsState: CommentsState
        ): CommentsState {
            // The passed state is ignored; the view model's current state, which must be a
            // CommentsState, is copied with loading false.
            return (contentCommentsViewModel.state.value as CommentsState).copy(loading = false)
        }

        private fun onLoadCommentsError(
            contentCommentsViewModel: ContentCommentsViewModel,
            it: Throwable?
        ): Unit {
            // The error is dropped; the reducer reuses kind 0, so loading is the only field
            // changed.
            contentCommentsViewModel.reduceState { CommentsCallbacks(contentCommentsViewModel, 0)(this) as CommentsState }
            return Unit
        }

        private fun onCommentFieldChanged(
            str: String,
            contentCommentsViewModel: ContentCommentsViewModel
        ): Unit {
            contentCommentsViewModel.sendEvent(OnCommentFieldChange(str))
            return Unit
        }
    }
}
