/*
 * Declares two Retrofit GET endpoints: one returns a ReelsResponse wrapper, the other a plain Reel
 * list.
 */
package com.talravia.reels.data

import androidx.annotation.Keep
import com.talravia.reels.domain.responses.Reel
import com.talravia.reels.domain.responses.ReelsResponse
import retrofit2.http.GET

@Keep
interface ReelsApi {

    @GET("/DalvivioSubscription/reels")
    suspend fun getReels():ReelsResponse

    @GET("/api/mobile/ReelsPerGeo")
    suspend fun getReelsV2(): List<Reel>

}
