/*
 * Declares the Retrofit call that fetches onboarding screen content for a given geoName as
 * IntroScreensResponse.
 */
package com.talravia.dalvivio.features.intro.data

import com.talravia.dalvivio.features.intro.data.responses.IntroScreensResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface IntroApiService {
    @GET("/api/mobile/boarding")
    suspend fun getContent(
        @Query("geoName") geoName: String
    ): IntroScreensResponse
}
