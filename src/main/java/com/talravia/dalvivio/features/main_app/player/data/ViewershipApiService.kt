/*
 * Declares a Retrofit suspend POST that records a user's viewing activity. The user id fills the
 * path, and the activity input is serialized as the request body.
 */
package com.talravia.dalvivio.features.main_app.player.data

import com.velvira.dalvivio_player.data.ActivityResponse
import com.talravia.dalvivio.features.main_app.player.domain.LastVideoActivityInput
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface ViewershipApiService {
    @POST("/api/mobile/user/{userId}/activity")
    suspend fun recordUserActivity(
        @Path("userId") userId: String,
        @Body body: LastVideoActivityInput
    ): ActivityResponse
}
