/*
 * Fetches one page of history; userId is nullable and results come wrapped in NetworkResult.
 */
package com.talravia.dalvivio.features.main_app.userHistory.domain

import com.talravia.dalvivio.base.NetworkResult

interface UserHistoryRepository {

    suspend fun getHistoryByUserId(page: Int, userId: Int?): NetworkResult<List<UserHistoryModel>>
}
