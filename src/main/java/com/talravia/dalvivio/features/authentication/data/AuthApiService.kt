/*
 * Declares the authentication backend calls as a Retrofit interface of suspend functions, which
 * Retrofit implements at runtime: each method sends its typed input as the request body and
 * returns the decoded response. The calls cover country lookup, password login, user status, OTP
 * sending and verification, setting a password, the subscription check and device registration.
 */
package com.talravia.dalvivio.features.authentication.data

import app.auth.request.SetPasswordInput
import com.talravia.dalvivio.data.responses.DeviceResponse
import com.talravia.dalvivio.data.responses.LoginByPasswordResponse
import com.talravia.dalvivio.data.responses.UserResponse
import com.talravia.dalvivio.data.responses.UserStatusResponse
import com.talravia.dalvivio.features.authentication.domain.inputs.CheckUserStatusInput
import com.talravia.dalvivio.features.authentication.domain.inputs.DeviceInfoInput
import com.talravia.dalvivio.features.authentication.domain.inputs.GeneratePinInput
import com.talravia.dalvivio.features.authentication.domain.inputs.LoginByPasswordInput
import com.talravia.dalvivio.features.authentication.domain.inputs.VerifyOtpInput
import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest
import com.talravia.dalvivio.features.subscription.data.responses.CheckUserSubscriptionStatusResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface AuthApiService {
    /**
     * Paths starting with a slash resolve from the host root and drop any path in the base URL;
     * paths without one, as in verifyOTP and sendDeviceInfo, are appended to the base URL path.
     */
    @GET("/api/mobile/countries")
    suspend fun getCountryCodes(
    ): List<CountryDto>

    @POST("/DalvivioSubscription/api/mobile/loginByPassword")
    suspend fun loginByPassword(
        @Body input: LoginByPasswordInput,
    ): LoginByPasswordResponse

    @POST("/DalvivioSubscription/api/mobile/checkUserStatus")
    suspend fun checkUserStatus(
        @Body input: CheckUserStatusInput,
    ): UserStatusResponse

    @POST("api/mobile/OTP/verify")
    suspend fun verifyOTP(
        @Body input: VerifyOtpInput,
    ): UserResponse

    @POST("/api/mobile/OTP/secureSendUserPin/android")
    suspend fun generatePIN(
        @Body input: GeneratePinInput,
    ): UserResponse

    /**
     * userId fills the {userId} slot, so user 42 posts to /api/mobile/user/42/password.
     */
    @POST("/api/mobile/user/{userId}/password")
    suspend fun setNewPassword(
        @Path("userId") userId:Int,
        @Body request: SetPasswordInput,
    ): NewPasswordResponse

    @POST("/api/mobile/subscription/flow/check")
    suspend fun checkUserSubscriptionStatus(
        @Body request: CheckUserSubscriptionStatusRequest?
    ): CheckUserSubscriptionStatusResponse

    @POST("api/mobile/device")
    suspend fun sendDeviceInfo(@Body input: DeviceInfoInput): DeviceResponse

}
