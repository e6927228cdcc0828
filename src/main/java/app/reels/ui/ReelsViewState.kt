/*
 * Immutable reels screen state; reels stays null until set, and toString prints the fields under
 * the name State.
 */
package app.reels.ui

import com.talravia.reels.domain.models.ReelDataModel
import com.talravia.dalvivio.base.ViewState

data class ReelsViewState(
    val loading: Boolean = false,
    val reels: List<ReelDataModel>? = null,
    val isRefreshing: Boolean = false
) : ViewState {
    override fun toString(): String =
        "State(loading=$loading, reels=$reels, isRefreshing=$isRefreshing)"
}
