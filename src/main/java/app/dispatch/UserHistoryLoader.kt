/*
 * Loads the next page of a user's history, keeps the raw response in the shared ref, updates the
 * view model's paging and appends mapped models to the caller's list.
 */
package app.dispatch

import com.talravia.dalvivio.base.info.PageInfo
import com.talravia.dalvivio.features.main_app.data.responses.HistoryResponse
import com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryModel
import com.talravia.dalvivio.features.main_app.userHistory.presentaion.UserHistoryViewModel

import app.rx.pages.defaultPageInfo

import kotlin.jvm.internal.Ref

class UserHistoryLoader(
    private val responseRef: Ref.ObjectRef<HistoryResponse?>,
    private val viewModel: UserHistoryViewModel,
    private val items: ArrayList<UserHistoryModel>
) {
    suspend fun load(): Boolean {
        // For example, a currentPage of 2 requests page 3.
        val page = viewModel.pageInfo.currentPage + 1
        // Missing user yields "null" as the id.
        val userId = viewModel.repository.preferencesHelper.getUserModel()?.id.toString()
        responseRef.element = viewModel.repository.apiService.getUserHistory(userId, page)
        val response = responseRef.element
        viewModel.pageInfo = response?.toPageInfo() ?: PageInfo.defaultPageInfo()
        // Returns true only if at least one model was added; a null response or a null content
        // list adds nothing.
        return items.addAll(response?.specialContentDTOs?.map { it.toUserHistoryModel(viewModel.repository.preferencesHelper.getAuthToken()) } ?: emptyList())
    }
}
