/*
 * Retrofit endpoint that posts a ConnectRequest body to the verify path, returning an untyped
 * result.
 */
package com.talravia.dalvivio.features.main_app.smartTV.data

import connect.ConnectRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface SmartTvApiService {

    @POST ("smartTvApp/api/v1/verify")
    suspend fun connectToSmartTv(@Body request :ConnectRequest) :Any
}
