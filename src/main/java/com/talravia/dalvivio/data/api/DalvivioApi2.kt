/*
 * Declares a second Retrofit interface for sign-in, OTP verification, registration, password
 * recovery, promo codes, social accounts, rooms and quizzes. Most bodies are raw Gson JsonObject
 * values, so callers build the JSON fields by hand and the compiler cannot check them. Those
 * methods return Deferred<Response<T>>, which callers await, and a Response does not throw on a
 * non-2xx status, so callers must check isSuccessful and handle a null body. Retrofit can build
 * them only if a call adapter for Deferred is registered; verifyPinCode alone returns an
 * Observable.
 */
package com.talravia.dalvivio.data.api

import com.talravia.dalvivio.data.api.entities.GeneratePinInput
import com.talravia.dalvivio.data.api.entities.LoginDataModel
import com.talravia.dalvivio.data.api.entities.PromeDataModel
import com.talravia.dalvivio.data.api.entities.RegisterDataModel
import com.talravia.dalvivio.data.api.entities.RoomsCategories
import com.talravia.dalvivio.data.api.entities.RoomsDataModel
import com.talravia.dalvivio.data.api.entities.bundles.SubscribeResponse
import com.talravia.dalvivio.data.api.entities.bundles.VerifyPinRequest
import com.talravia.dalvivio.data.api.entities.generate_otp.GenerateOtpResponse
import com.talravia.dalvivio.view.quizes.QuizesActivity
import com.google.gson.JsonObject
import io.reactivex.Observable
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DalvivioApi2 {


    /**
     * Both this call and loginNew parse into GenerateOtpResponse; this one takes a typed
     * GeneratePinInput body, while loginNew takes a hand-built JsonObject.
     */
    @POST("/api/mobile/OTP/secureAuthGenerateUserPin")
    @Headers("Content-Type: application/json")
    fun loginPhoneDirect(@Body loginData: GeneratePinInput): Deferred<Response<GenerateOtpResponse>>

    @POST("api/mobile/signin")
    @Headers("Content-Type: application/json")
    fun loginNew(@Body loginData: JsonObject): Deferred<Response<GenerateOtpResponse>>

    /**
     * The third-party sign-up path here parses into LoginDataModel, whereas the equivalent call in
     * DalvivioAPI parses into LoginResponse.
     */
    @POST("api/mobile/thirdparty/signup")
    @Headers("Content-Type: application/json")
    fun loginSocial(@Body loginData: JsonObject): Deferred<Response<LoginDataModel>>

    /**
     * verifyPhoneNew and verifyPhone have the same path, body type and result type.
     */
    @POST("api/mobile/OTP/verify")
    @Headers("Content-Type: application/json")
    fun verifyPhoneNew(@Body verifyDataData: JsonObject): Deferred<Response<RegisterDataModel>>


    @POST("api/mobile/OTP/verify")
    @Headers("Content-Type: application/json")
    fun verifyPhone(@Body verifyDataData: JsonObject): Deferred<Response<RegisterDataModel>>

    @POST("api/mobile/signup")
    @Headers("Content-Type: application/json")
    fun registerNew(@Body registerData: JsonObject): Deferred<Response<RegisterDataModel>>

    @POST("api/mobile/password/forget")
    @Headers("Content-Type: application/json")
    fun forgotPassword(@Body forgotData: JsonObject): Deferred<Response<RegisterDataModel>>

    @POST("api/mobile/promo")
    @Headers("Content-Type: application/json")
    fun checkPromoCode(@Body promoCodeData: JsonObject): Deferred<Response<PromeDataModel>>

    @POST("api/mobile/thirdpartyconnection")
    @Headers("Content-Type: application/json")
    fun connectSocialAccounts(@Body socialAccounts: JsonObject): Deferred<Response<BasicResponse>>

    /**
     * The Int genre argument is converted to a string and placed in the {id} segment.
     */
    @GET("mobileapp/api/v1/rooms/{id}")
    @Headers("Content-Type: application/json")
    fun getRooms(@Path("id") genre: Int): Deferred<Response<RoomsDataModel>>

    @GET("mobileapp/api/v1/quiz")
    @Headers("Content-Type: application/json")
    fun getQuiezQuestions(@Query("subscriberId") subscriberId: String): Deferred<Response<QuiezDataModel>>

    /**
     * The body type is a class nested in QuizesActivity.
     */
    @POST("mobileapp/api/v1/quiz/answer")
    @Headers("Content-Type: application/json")
    fun quiezRequest(@Body quiezRequest: QuizesActivity.QuiezRequest): Deferred<Response<QuiezResultDataModel>>

    @Headers("Content-Type: application/json")
    @POST("/payment/api/mobile/verifyPin")
    fun verifyPinCode(@Body verifyPinRequest: VerifyPinRequest?): Observable<SubscribeResponse>

    /**
     * The relative path mobile/genres differs from the /api/mobile/genres path that
     * DalvivioAPI.getGenres calls.
     */
    @GET("mobile/genres")
    @Headers("Content-Type: application/json")
    fun getRoomsCategories(): Deferred<Response<RoomsCategories>>



}
