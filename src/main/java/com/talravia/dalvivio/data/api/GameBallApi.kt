/*
 * Declares two Retrofit suspend endpoints under the gameball path. One fetches an API key and
 * takes its Authorization header from the caller. The other posts an event body. Both return the
 * raw Response, so callers must check the status before reading the body.
 */
package com.talravia.dalvivio.data.api

import com.talravia.dalvivio.data.api.entities.gameball.GameBallApiKey
import com.talravia.dalvivio.data.api.entities.gameball.GameBallEvent
import com.talravia.dalvivio.data.api.entities.inputs.SendGameBallEventInput
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface GameBallApi {

    @Headers("Content-Type: application/json")
    @GET("gameball/api/v1/getKey/getApiKey")
    suspend fun getGameBallApiKey(@Header("Authorization") token: String): Response<GameBallApiKey>

    @Headers("Content-Type: application/json")
    @POST("gameball/api/v1/mobile/events")
    suspend fun sendGameBallEvent(@Body input: SendGameBallEventInput): Response<GameBallEvent>
}
