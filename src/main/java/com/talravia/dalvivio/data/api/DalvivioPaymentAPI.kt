/*
 * Declares the Retrofit interface for payment flows: operators and credit or mobile packages per
 * country, mobile-bundle subscription with PIN verification, cancellation, and card-payment
 * reporting. Every method returns an RxJava Observable, so each request runs only when a caller
 * subscribes. The subscription, PIN and cancellation calls all parse into SubscribeResponse, which
 * lets one handler read their outcome. Paths mix /payment, /DalvivioSubscription and /api/mobile
 * prefixes, and all of them resolve against whatever base URL this interface is built with.
 */
package com.talravia.dalvivio.data.api

import com.talravia.dalvivio.data.api.entities.bundles.BundlesPackage
import com.talravia.dalvivio.data.api.entities.bundles.CheckMsisdnRequest
import com.talravia.dalvivio.data.api.entities.bundles.OperatorItem
import com.talravia.dalvivio.data.api.entities.bundles.SubscribeRequest
import com.talravia.dalvivio.data.api.entities.bundles.SubscribeResponse
import com.talravia.dalvivio.data.api.entities.bundles.VerifyPinCancellationRequest
import com.talravia.dalvivio.data.api.entities.bundles.VerifyPinRequest
import com.talravia.dalvivio.data.api.entities.user.GenerateOTPRequest
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface DalvivioPaymentAPI {


    /**
     * Both the package id and the subscriberid are URL-encoded path segments, and the reply parses
     * into TokenResponse.
     */
    @GET("/payment/api/mobile/credit-packages/{package-id}/paymentKeyToken/user/{subscriberid}")
    @Headers("Content-Type: application/json")
    fun getPaymentToken(
        @Path("package-id") packageId: String,
        @Path("subscriberid") subscriberid: String
    ): Observable<TokenResponse>

    @GET("payment/api/mobile/countries/{country-geo-name}/operators")
    @Headers("Content-Type: application/json")
    fun getOperators(@Path("country-geo-name") geoName: String): Observable<List<OperatorItem>>

    @GET("payment/api/mobile/countries/{country-geo-name}/credit-packages")
    @Headers("Content-Type: application/json")
    fun getBundles(@Path("country-geo-name") geoName: String): Observable<List<BundlesPackage>>

    /**
     * The argument named geoName fills the operator-code segment, not a country.
     */
    @GET("/payment/api/mobile/operators/{operator-code}/mobile-packages")
    @Headers("Content-Type: application/json")
    fun getBundlesByOperator(@Path("operator-code") geoName: String): Observable<List<BundlesPackage>>

    /**
     * Returns the subscriber's single BundlesPackage, not a list.
     */
    @GET("payment/api/mobile/subscribers/{subscriberId}/mobile-package")
    @Headers("Content-Type: application/json")
    fun getUserBundles(@Path("subscriberId") subscriberId: String): Observable<BundlesPackage>

    /**
     * verifyCancelSubscription and cancelSubscription live under the /DalvivioSubscription prefix,
     * while cancelSubscriptionCredit sends a DELETE under /api/mobile.
     */
    @POST("/DalvivioSubscription/mobile/verifyCancellationPin")
    @Headers("Content-Type: application/json")
    fun verifyCancelSubscription(@Body request: VerifyPinCancellationRequest): Observable<SubscribeResponse>

    @POST("/DalvivioSubscription/mobile/subscribers/{subscriberId}/cancel")
    @Headers("Content-Type: application/json")
    fun cancelSubscription(@Path("subscriberId") subscriberId: String): Observable<SubscribeResponse>

    @DELETE("/api/mobile/subscription/{subscriberId}")
    @Headers("Content-Type: application/json")
    fun cancelSubscriptionCredit(@Path("subscriberId") subscriberId: String): Observable<SubscribeResponse>

    @POST("/payment/api/mobile/subscribers")
    @Headers("Content-Type: application/json")
    fun subscribeToMobileBundles(@Body subscribeRequest: SubscribeRequest?): Observable<SubscribeResponse>

    @POST
    @Headers("Content-Type: application/json")
    fun verifyPinCode(
        @Url url: String,
        @Body verifyPinRequest: VerifyPinRequest?
    ): Observable<SubscribeResponse>

    @POST("/payment/api/mobile/resendPin")
    @Headers("Content-Type: application/json")
    fun resendPinCode(@Body verifyPinRequest: VerifyPinRequest?): Observable<SubscribeResponse>

    /**
     * This is the same OTP endpoint as in DalvivioAPI, but here it is resolved against this
     * interface's base URL.
     */
    @POST("/api/mobile/OTP/generate/v2")
    @Headers("Content-Type: application/json")
    fun generateOrSendOTP(@Body generateOTPRequest: GenerateOTPRequest): Observable<BasicResponse>

    /**
     * The response body is converted straight to a Boolean rather than to a wrapper object.
     */
    @POST("/payment/api/mobile/checkMsisdn")
    @Headers("Content-Type: application/json")
    fun checkIfMsisdnHasBundle(@Body request: CheckMsisdnRequest): Observable<Boolean>

    /**
     * Reports a payment notification, and the reply is parsed as a GeoNameResponse, the same type
     * that getCountry returns.
     */
    @POST("/payment/api/mobile/payment/notification")
    @Headers("Content-Type: application/json")
    fun successPayment(@Body paymentSuccessRequest: PaymentSuccessRequest?): Observable<GeoNameResponse>

    @GET("/api/mobile/user/country-geoname/{subscriberId}")
    @Headers("Content-Type: application/json")
    fun getCountry(@Path("subscriberId") subscriberId: String): Observable<GeoNameResponse>


}
