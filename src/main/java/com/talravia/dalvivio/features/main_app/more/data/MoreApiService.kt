/*
 * Declares the Retrofit endpoints for the More section: support links, profile details, password
 * reset and setting, subscription cancellation, notification status and smart-TV pairing. Each
 * method suspends until its call completes and returns the parsed response body. User and
 * subscriber ids are filled into the URL path, and request objects are sent as the body.
 */
package com.talravia.dalvivio.features.main_app.more.data

import app.auth.request.SetPasswordInput
import com.talravia.dalvivio.features.authentication.data.NewPasswordResponse
import com.talravia.dalvivio.features.main_app.more.data.canel_getkey.CancelGetKeyResponse
import com.talravia.dalvivio.features.main_app.more.data.canel_getkey.SecureCancelRequest
import com.talravia.dalvivio.features.main_app.more.data.notification.NotificationResponse
import com.talravia.dalvivio.features.main_app.more.data.notification.NotificationStatus
import com.talravia.dalvivio.features.main_app.more.data.profile_details.ProfileDetailsResponse
import com.talravia.dalvivio.features.main_app.more.data.reset_password.ResetPasswordRequest
import com.talravia.dalvivio.features.main_app.more.data.reset_password.ResetPasswordResponse
import com.talravia.dalvivio.features.main_app.more.data.support_links.SupportLinksResponse
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.data.cancel_subscription.SubscribeResponse
import com.talravia.dalvivio.features.main_app.smartTV.data.share_screen.ShareScreenRequest
import com.talravia.dalvivio.features.main_app.smartTV.data.share_screen.ShareScreenResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MoreApiService {
    @GET("api/mobile/support/android")
    suspend fun supportLink(): SupportLinksResponse

    @GET("api/mobile/user/{userId}/details")
    suspend fun profileDetails(@retrofit2.http.Path("userId") userId: Int): ProfileDetailsResponse

    /**
     * Paths without a leading slash, like this one, resolve relative to the base URL, keeping any
     * path it already has.
     */
    @POST("api/mobile/user/{userId}/reset_password")
    suspend fun resetPassword(
        @retrofit2.http.Path("userId") userId: Int,
        @Body request: ResetPasswordRequest
    ): ResetPasswordResponse

    /**
     * A leading slash makes Retrofit resolve the path from the host root, dropping any path
     * segment of the base URL, unlike the relative api/mobile paths.
     */
    @POST("/DalvivioSubscription/mobile/subscribers/{subscriberId}/cancel")
    suspend fun cancelSubscription(
        @retrofit2.http.Path("subscriberId") subscriberId: Int
    ): SubscribeResponse

    /**
     * Unlike the two cancel calls around it, this path has no leading slash, so it resolves under
     * the base URL's path.
     */
    @GET("DalvivioSubscription/dalvivio/cancel/getKey")
    suspend fun cancelGetKey(): CancelGetKeyResponse

    @POST("/DalvivioSubscription/mobile/secure/cancel")
    suspend fun secureCancel(
        @Body request: SecureCancelRequest
    ): SubscribeResponse

    @POST("api/mobile/notification")
    suspend fun changeNotificationStatus(
        @Body request: NotificationStatus
    ): NotificationResponse

    /**
     * Rooted at the host by its leading slash, whereas resetPassword's path for the same user is
     * relative.
     */
    @POST("/api/mobile/user/{userId}/password")
    suspend fun setNewPassword(
        @retrofit2.http.Path("userId") userId: Int,
        @Body request: SetPasswordInput
    ): NewPasswordResponse

    /**
     * The pairing request goes only in the body; nothing is placed in the path.
     */
    @POST("api/mobile/OTP/smartTV/verifyPairingDevicePin")
    suspend fun shareScreen(@Body request: ShareScreenRequest): ShareScreenResponse
}
