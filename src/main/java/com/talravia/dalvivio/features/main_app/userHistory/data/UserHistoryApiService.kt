/*
 * Retrofit GET that fetches one page of a subscriber's viewing history.
 */
package com.talravia.dalvivio.features.main_app.userHistory.data

import com.talravia.dalvivio.features.main_app.data.responses.HistoryResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface UserHistoryApiService {
    /**
     * The leading slash resolves this path from the host root, dropping any path in the base URL.
     */
    @GET ("/api/mobile/history/{subscriberId}/pages/{currentPage}")
    suspend fun getUserHistory(@Path("subscriberId")subscriberId:String,@Path("currentPage")currentPage:Int) :HistoryResponse
}
