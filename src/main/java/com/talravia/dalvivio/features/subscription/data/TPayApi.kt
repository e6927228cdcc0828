/*
 * Retrofit declarations for the subscription flow: onboarding content and disclaimer by geo name,
 * subscription-status and payment-detail checks, OTP generation, PIN send and verify for a bundle,
 * and lookups of countries, operators and per-operator bundles. Every method suspends, so callers
 * run it from a coroutine. With these plain return types, Retrofit throws on a non-2xx reply
 * instead of returning an error body.
 */
package com.talravia.dalvivio.features.subscription.data

import com.talravia.dalvivio.data.responses.UserResponse
import com.talravia.dalvivio.features.intro.data.responses.IntroScreensResponse
import com.talravia.dalvivio.features.subscription.data.body.CheckUserSubscriptionStatusRequest
import com.talravia.dalvivio.features.subscription.data.body.GenerateOTPRequestBody
import com.talravia.dalvivio.features.subscription.data.body.GetPaymentStatusRequest
import com.talravia.dalvivio.features.subscription.data.body.SubscribeToBundleRequestBody
import com.talravia.dalvivio.features.subscription.data.body.VerifyPinRequestBody
import com.talravia.dalvivio.features.subscription.data.responses.BundlesPackageResponse
import com.talravia.dalvivio.features.subscription.data.responses.CheckUserSubscriptionStatusResponse
import com.talravia.dalvivio.features.subscription.data.responses.CountryWithOperators
import com.talravia.dalvivio.features.subscription.data.responses.Disclaimer
import com.talravia.dalvivio.features.subscription.data.responses.OperatorItemResponse
import com.talravia.dalvivio.features.subscription.data.responses.SubscriptionResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TPayApi {

    //country Boarding
    @GET("/api/mobile/boarding")
    suspend fun getContent(
        @Query("geoName") geo: String
    ): IntroScreensResponse

    /**
     * With no leading slash, Retrofit resolves this path relative to the base URL's path, while
     * the slash-prefixed paths here start at the host root.
     */
    @GET("DalvivioSubscription/disclaimer")
    suspend fun disclaimer(
        @Query("geoName") geoName: String
    ): Disclaimer

    @POST("/api/mobile/subscription/flow/check")
    suspend fun checkUserSubscriptionStatus(
        @Body checkUserSubscriptionStatus: CheckUserSubscriptionStatusRequest?
    ): CheckUserSubscriptionStatusResponse

    @POST("/api/mobile/OTP/generate/v2")
    suspend fun generateOrSendOTP(
        @Body generateOTPRequestBody: GenerateOTPRequestBody
    ): UserResponse

    @POST("/DalvivioSubscription/api/mobile/sendPin")
    suspend fun subscribeOnBundle(
        @Body subscribeToBundleRequestBody: SubscribeToBundleRequestBody
    ): SubscriptionResponse

    @POST("/DalvivioSubscription/api/mobile/verifyPin")
    suspend fun verifyOTP(
        @Body verifyPinRequestBody: VerifyPinRequestBody
    ): SubscriptionResponse

    /**
     * This returns the same CheckUserSubscriptionStatusResponse type as the status check, so both
     * replies share one model.
     */
    @POST("/api/mobile/subscription/flow/getPaymentDetails")
    suspend fun getPaymentDetails(
        @Body msisdnRequestBody: GetPaymentStatusRequest?
    ): CheckUserSubscriptionStatusResponse

    /**
     * operatorCode fills the {operator-code} segment, and each element of the JSON array becomes
     * one BundlesPackageResponse.
     */
    @GET("/api/mobile/operators/{operator-code}/mobile-packages")
    suspend fun getBundlesByOperator(
        @Path("operator-code") operatorCode: String
    ): List<BundlesPackageResponse>

    @GET("/api/mobile/countries")
    suspend fun getCountriesWithOperators(): List<CountryWithOperators>

    /**
     * Like disclaimer, this path has no leading slash, so it also resolves relative to the base
     * URL path.
     */
    @GET("api/mobile/countries/{country-geo-name}/operators")
    suspend fun getOperators(
        @Path("country-geo-name") countryGeoName: String
    ): List<OperatorItemResponse>
}
