/*
 * Retrofit endpoints used at startup: token generation and device registration post request
 * bodies, and profile details are fetched for one user id. Every call is a suspend function, so it
 * must run inside a coroutine.
 */
package com.talravia.dalvivio.features.splash.data

import com.talravia.dalvivio.data.responses.DeviceResponse
import com.talravia.dalvivio.features.authentication.domain.inputs.DeviceInfoInput
import com.talravia.dalvivio.features.main_app.more.data.profile_details.ProfileDetailsResponse
import com.talravia.dalvivio.features.splash.data.inputs.GenerateTokenInput
import com.talravia.dalvivio.features.splash.data.responses.GenerateTokenResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SplashApiService {
    @POST("/api/authentication/generateAuthTokenAndroid")
    suspend fun generateToken(@Body model: GenerateTokenInput): GenerateTokenResponse
    /**
     * Unlike the two paths with a leading slash, this one is resolved against the base URL's path
     * rather than its host root.
     */
    @GET("api/mobile/user/{userId}/details")
    suspend fun profileDetails(@Path("userId") userId: Int): ProfileDetailsResponse
    @POST("/api/mobile/device")
    suspend fun sendDeviceInfo(
        @Body model: DeviceInfoInput
    ): DeviceResponse
}
