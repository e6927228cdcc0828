/*
 * Immutable state of the comments list; toString prints it as State rather than by class name.
 */
package comments

import com.talravia.dalvivio.base.ViewState

data class CommentsState(
    val loading: Boolean = false,
    val comments: List<Any?>? = null,
    val comment: String? = null,
    val showEmptyState: Boolean = false
) : ViewState {
    override fun toString(): String {
        return "State(loading=$loading, comments=$comments, comment=$comment, showEmptyState=$showEmptyState)"
    }
}
