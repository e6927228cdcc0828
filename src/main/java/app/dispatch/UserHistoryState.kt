/*
 * Holds the history screen's immutable UI state and works out from the loading flag and the list
 * whether the empty state should show.
 */
package app.dispatch

import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.features.main_app.userHistory.domain.UserHistoryModel

/**
 * showEmptyState defaults to true only when loading is false and userHistory is a non-null empty
 * list, for example loading=false with emptyList(). copy() keeps the old value unless
 * showEmptyState is passed again.
 */
data class UserHistoryState(
    val loading: Boolean,
    val userHistory: List<UserHistoryModel>? = null,
    val userHistoryTest: List<UserHistoryModel>? = null,
    val showEmptyState: Boolean = !loading && userHistory != null && userHistory.isEmpty(),
) : ViewState {
    override fun toString(): String =
        "State(loading=$loading, userHistory=$userHistory, userHistoryTest=$userHistoryTest, showEmptyState=$showEmptyState)"
}
