/*
 * Declares the main Retrofit service interface. Retrofit builds its implementation at runtime,
 * turning each annotated method into one HTTP request for accounts, content, search, history,
 * comments, favourites, notifications or payments. Most methods return an RxJava Observable, so
 * nothing is sent until a caller subscribes, and each subscription issues its own request; the
 * suspend methods run inside a coroutine instead. A path that starts with "/" resolves against the
 * host root of the base URL, while a path without it is appended to the base URL's own path, so
 * the two forms differ only when the base URL carries a path. The interface keeps no state, and
 * identifiers such as subscriberId and geoName are passed in on every call.
 */
package com.talravia.dalvivio.data.api

import com.talravia.dalvivio.data.api.entities.CheckoutPaymentData
import com.talravia.dalvivio.data.api.entities.HomeAdResponse
import com.talravia.dalvivio.data.api.entities.MoreDataModel
import com.talravia.dalvivio.data.api.entities.OfferDataModel
import com.talravia.dalvivio.data.api.entities.StorePackagesDataModel
import com.talravia.dalvivio.data.api.entities.SubscriptionData
import com.talravia.dalvivio.data.api.entities.categories.AddComment
import com.talravia.dalvivio.data.api.entities.categories.BlurredDialogViewEntity
import com.talravia.dalvivio.data.api.entities.categories.CategoryItem
import com.talravia.dalvivio.data.api.entities.categories.CommentsDataModel
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.data.api.entities.categories.ReportComment
import com.talravia.dalvivio.data.api.entities.categories.TrailerData
import com.talravia.dalvivio.data.api.entities.categories.UpdateComment
import com.talravia.dalvivio.data.api.entities.notification.DeviceTokenRequest
import com.talravia.dalvivio.data.api.entities.notification.NonLoggedInDeviceTokenRequest
import com.talravia.dalvivio.data.api.entities.notification.NotificationItem
import com.talravia.dalvivio.data.api.entities.slider.MenuItem
import com.talravia.dalvivio.data.api.entities.tokenapi.GenerateTokenRequest
import com.talravia.dalvivio.data.api.entities.tokenapi.GenerateTokenResponse
import com.talravia.dalvivio.data.api.entities.user.CheckUserRequest
import com.talravia.dalvivio.data.api.entities.user.GenerateOTPRequest
import com.talravia.dalvivio.data.api.entities.user.HistoryResponse
import com.talravia.dalvivio.data.api.entities.user.LanguageApiRequest
import com.talravia.dalvivio.data.api.entities.user.LastVideoActivityRequest
import com.talravia.dalvivio.data.api.entities.user.OTPVerifyRequest
import com.talravia.dalvivio.data.api.entities.user.ResetPasswordRequest
import com.talravia.dalvivio.data.api.entities.user.TermsResponse
import com.talravia.dalvivio.data.api.entities.user.TimeStampResponse
import com.talravia.dalvivio.data.api.entities.user.User
import com.talravia.dalvivio.data.api.entities.user.UserPermissionRequest
import com.talravia.dalvivio.view.more.settings.SettingsViewModel
import com.talravia.dalvivio.view.smartTv.SmartTvActivity
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Several methods share one URL and differ only in their body or query types, so choosing the
 * method decides which JSON shape or query the server receives.
 */
interface DalvivioAPI {

    /**
     * loginUser and loginByMobileUser post to the same sign-in path and both parse into
     * LoginResponse; only the serialized fields of the body class separate an email login from a
     * mobile one.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/mobile/signin")
    fun loginUser(@Body loginRequest: LoginRequest): Observable<LoginResponse>

    @Headers("Content-Type: application/json")
    @POST("/api/mobile/signin")
    fun loginByMobileUser(@Body loginRequest: LoginMobileRequest): Observable<LoginResponse>

    @Headers("Content-Type: application/json")
    @POST("/api/mobile/facebook/signin")
    fun loginUsingFacebook(@Body loginRequest: LoginFaceBookRequest): Observable<LoginResponse>


    /**
     * This posts a SignUpEmailRequest to the third-party sign-up path and, unlike signUpEmail,
     * parses the reply as a LoginResponse rather than a BasicResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/mobile/thirdparty/signup")
    fun signUpUsingFacebook(@Body loginRequest: SignUpEmailRequest): Observable<LoginResponse>

    /**
     * signUpEmail and signUpPhone share one path and one result type; the body class alone decides
     * which registration fields go out.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/mobile/signup")
    fun signUpEmail(@Body signEmailRequest: SignUpEmailRequest): Observable<BasicResponse>

    @Headers("Content-Type: application/json")
    @POST("/api/mobile/signup")
    fun signUpPhone(@Body signUpPhoneRequest: SignUpPhoneRequest): Observable<BasicResponse>

    /**
     * There is no explicit Content-Type header here, so the media type comes from the converter
     * that serializes OTPVerifyRequest.
     */
    @POST("/api/mobile/OTP/verify")
    fun otpVerify(@Body generateOTPRequest: OTPVerifyRequest): Observable<BasicResponse>

    @POST("/api/mobile/OTP/generate/v2")
    fun generateOrSendOTP(@Body generateOTPRequest: GenerateOTPRequest): Observable<BasicResponse>

    /**
     * The request goes to the forgotten-password path with a CheckUserRequest body, and the answer
     * arrives as a BasicResponse.
     */
    @POST("/api/mobile/password/forget")
    fun checkIfUserExistApi(@Body generateOTPRequest: CheckUserRequest): Observable<BasicResponse>

    /**
     * Retrofit URL-encodes the subscriberId value into the {subscriberId} segment, so callers pass
     * the raw ID and must not escape it first.
     */
    @POST("/api/mobile/user/{subscriberId}/password/force_reset")
    fun resetPasswordApi(
            @Path("subscriberId") subscriberId: String,
            @Body generateOTPRequest: ResetPasswordRequest
    ): Observable<BasicResponse>

    /**
     * Retrofit encodes both query values and appends them in parameter order, e.g. geoName=Egypt
     * and subscriberId=42 give ?geoName=Egypt&subscriberId=42; getMenuCategories uses the same
     * pair.
     */
    @GET("/api/mobile/home-categories")
    fun getHomeCategories(
            @Query("geoName") geoName: String,
            @Query("subscriberId") subscriberId: String
    ): Observable<List<CategoryItem>>

    @GET("/api/mobile/menu-categories")
    fun getMenuCategories(
            @Query("geoName") geoName: String,
            @Query("subscriberId") subscriberId: String
    ): Observable<List<MenuItem>>

    /**
     * The Kotlin parameter operatorCode is sent under the query key opCode.
     */
    @GET("/api/mobile/slider-content")
    fun getSliderData(
            @Query("geoName") geoName: String,
            @Query("subscriberId") subscriberId: String,
            @Query("opCode") operatorCode: String
    ): Observable<List<ContentItem>>

    /**
     * Returns a single CategoryItem for one category id, scoped by the same geoName and
     * subscriberId pair as the home list.
     */
    @GET("/api/mobile/category/{id}")
    fun getCategoriesContent(
            @Path("id") catId: String,
            @Query("geoName") geoName: String,
            @Query("subscriberId") subscriberId: String
    ): Observable<CategoryItem>

    /**
     * getContentData and getContentDataForLoggedInUser call the same contentFiles path; this one
     * sends only geoName, while the signed-in variant sends only subscriberId.
     */
    @GET("/api/mobile/contentFiles/{id}")
    fun getContentData(
            @Path("id") catId: String,
            @Query("geoName") geoName: String
    ): Observable<ContentItem>

    @GET("/api/mobile/contentFiles/{id}")
    fun getContentDataForLoggedInUser(
            @Path("id") catId: String,
            @Query("subscriberId") subscriberId: String
    ): Observable<ContentItem>

    /**
     * Posts a UserPermissionRequest to the content-permissions path; the result is a
     * BasicResponse.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/mobile/content/permissions")
    fun getUserPermission(@Body verifyPinRequest: UserPermissionRequest): Observable<BasicResponse>

    /**
     * The platform header has a Kotlin default of 2, so callers that omit it send "platform: 2".
     * recordUnLoggedInUserActivityApi posts the same LastVideoActivityRequest to the
     * unregistered-user path, with no user id and no header.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/mobile/user/{userId}/activity")
    fun recordUserActivityApi(
            @Path("userId") userId: String,
            @Body verifyPinRequest: LastVideoActivityRequest,
            @Header("platform") platform: Int = 2
    ): Observable<BasicResponse>

    @Headers("Content-Type: application/json")
    @POST("/api/mobile/unregistered-user/activity")
    fun recordUnLoggedInUserActivityApi(@Body verifyPinRequest: LastVideoActivityRequest): Observable<BasicResponse>


    /**
     * Because this suspend function returns the body type directly, it resumes with the parsed
     * HomeAdResponse on a 2xx status and throws HttpException on any other status, so callers need
     * try/catch rather than an error callback.
     */
    @GET("/api/mobile/user/getHomePageAd")
    @Headers("Content-Type: application/json")
    suspend fun getHomeAd(): HomeAdResponse


    /**
     * The path has no leading slash, so it is appended to the base URL's path; search results come
     * back wrapped in one CategoryItem, not in a list.
     */
    @GET("api/mobile/search")
    fun searchByName(
            @Query("geoName") geoName: String,
            @Query("keyword") keyword: String
    ): Observable<CategoryItem>

    /**
     * Trending search content needs only geoName and returns a plain list of ContentItem.
     */
    @GET("api/mobile/SearchPreviewContents")
    fun getSearchTrending(
            @Query("geoName") geoName: String
    ): Observable<List<ContentItem>>

    /**
     * The page number is a path segment, not a query; getUserHistory and continueWatching both
     * parse into HistoryResponse, so the same paging logic can read either one.
     */
    @GET("/api/mobile/history/{subscriberId}/pages/{currentPage}")
    @Headers("Content-Type: application/json")
    fun getUserHistory(
            @Path("subscriberId") subscriberId: String,
            @Path("currentPage") currentPage: Int
    ): Observable<HistoryResponse>

    @GET("/api/mobile/category/continueWatching/{subscriberId}/pages/{currentPage}")
    @Headers("Content-Type: application/json")
    fun continueWatching(
            @Path("subscriberId") subscriberId: String,
            @Path("currentPage") currentPage: Int
    ): Observable<HistoryResponse>


    /**
     * The subscribrtId and the token are both path segments and so are URL-encoded, while the
     * device ID goes out as the uniqueDeviceId query.
     */
    @GET("mobileapp/api/v1/invitations/{subscribrtId}/token/{token}")
    @Headers("Content-Type: application/json")
    fun notifyInvitationLinkComplete(
            @Path("subscribrtId") subscribrtId: String,
            @Path("token") token: String,
            @Query("uniqueDeviceId") deviceId: String
    ): Observable<BasicResponse>

    /**
     * Same invitations path without the token segment; the reply is read as a BasicResponse.
     */
    @GET("mobileapp/api/v1/invitations/{subscribrtId}")
    @Headers("Content-Type: application/json")
    fun generateInvitationLink(
            @Path("subscribrtId") subscribrtId: String,
            @Query("uniqueDeviceId") deviceId: String
    ): Observable<BasicResponse>

    /**
     * getMoreData requests a user details path of the same shape, but that path is relative and
     * parses into MoreDataModel, whereas this one starts at the host root and parses into User.
     */
    @GET("/api/mobile/user/{subscriberId}/details")
    @Headers("Content-Type: application/json")
    fun profileData(@Path("subscriberId") subscriberId: String): Observable<User>


    /**
     * The body is a full User, the same type that profileData returns, so a fetched profile object
     * can be changed and sent back.
     */
    @Headers("Content-Type: application/json")
    @POST("api/mobile/user/{subscriberId}/edit")
    fun editProfile(@Path("subscriberId") subscriberId: String, @Body user: User): Observable<BasicResponse>


    /**
     * Takes no parameters and parses the genre list as BlurredDialogViewEntity items.
     */
    @GET("/api/mobile/genres")
    fun getGenres(): Observable<List<BlurredDialogViewEntity>>


    @POST("api/mobile/offer")
    fun getOfferData(@Body userData: OfferDataRequest): Observable<OfferDataModel>

    @Headers("Content-Type: application/json")
    @POST("api/authentication/generateAuthTokenAndroid")
    fun generateToken(@Body user: GenerateTokenRequest): Observable<GenerateTokenResponse>

    /**
     * All comment calls return CommentsDataModel; deletion names both the comment id and the
     * subscriberId in the path.
     */
    @DELETE("mobileapp/api/v1/comments/{id}/user/{subscriberId}")
    fun deleteCommentsData(@Path("id") commentId: String, @Path("subscriberId") subscriberId: String): Observable<CommentsDataModel>

    @POST("mobileapp/api/v1/comments")
    fun addCommentsData(@Body addComment: AddComment): Observable<CommentsDataModel>

    /**
     * Fetches one page of comments for a content id; unlike the other comment calls, its path
     * starts with "/", so any path on the base URL is ignored.
     */
    @GET("/mobileapp/api/v1/comments/{id}")
    fun getCommentsData(@Path("id") catId: String, @Query("page") page: Int): Observable<CommentsDataModel>


    @PUT("mobileapp/api/v1/comments/{id}/user/{subscriberId}")
    fun updateCommentsData(@Body addComment: UpdateComment, @Path("id") commentId: String, @Path("subscriberId") subscriberId: String): Observable<CommentsDataModel>


    /**
     * Here geoName is a path segment rather than a query, so it is encoded as part of the path.
     */
    @GET("api/mobile/paymentpackage/{geoName}")
    @Headers("Content-Type: application/json")
    fun getStorePackages(@Path("geoName") geoLocation: String): Observable<StorePackagesDataModel>

    /**
     * Both the country and the type query are fixed in the annotation, so this call takes no
     * arguments and always requests the same package list.
     */
    @GET("api/mobile/paymentpackage/Egypt?type=4")
    @Headers("Content-Type: application/json")
    fun getCreditCardPackages(): Observable<StorePackagesDataModel>


    /**
     * The request body type is a class nested in SmartTvActivity, and the reply parses into
     * SmartTVResponse.
     */
    @POST("smartTvApp/api/v1/verify")
    @Headers("Content-Type: application/json")
    fun connectSmartTv(@Body tvBody: SmartTvActivity.SmartBody): Observable<SmartTVResponse>

    /**
     * Reporting a comment posts a ReportComment to a root-relative path and returns the same
     * CommentsDataModel as the other comment calls.
     */
    @POST("/mobileapp/api/v1/commentReports")
    fun reportComments(@Body addComment: ReportComment): Observable<CommentsDataModel>

    @Headers("Content-Type: application/json")
    @POST("api/mobile/subscription")
    fun saveSubscription(@Body subscriptionData: SubscriptionData): Observable<BasicResponse>

    @GET("api/mobile/trailer/{id}")
    fun getTrailer(@Path("id") catId: String): Observable<TrailerData>

    /**
     * sendNotificationData is overloaded on its body type; Kotlin picks the overload at compile
     * time from the argument's static type, and both overloads post to the same device path.
     */
    @POST("/api/mobile/device")
    fun sendNotificationData(@Body deviceTokenRequest: DeviceTokenRequest): Observable<BasicResponse>

    @GET("/api/mobile/notification/{subscriberId}")
    @Headers("Content-Type: application/json")
    fun getInAppNotifications(@Path("subscriberId") subscriberId: String): Observable<List<NotificationItem>>

    @POST("/api/mobile/device")
    fun sendNotificationData(@Body deviceTokenRequest: NonLoggedInDeviceTokenRequest): Observable<BasicResponse>

    /**
     * The path is relative, unlike profileData's, and the same details response is parsed as
     * MoreDataModel.
     */
    @GET("api/mobile/user/{id}/details")
    @Headers("Content-Type: application/json")
    fun getMoreData(@Path("id") subscribeId: String): Observable<MoreDataModel>

    @Headers("Content-Type: application/json")
    @POST("/api/mobile/user/language")
    fun setUserLanguageApi(@Body languageApiRequest: LanguageApiRequest): Observable<BasicResponse>

    /**
     * refreshPayment reads the subscription path by id, while hasPayment reads the payment path by
     * subscriberId; both reply with a BasicResponse.
     */
    @GET("api/mobile/subscription/{id}")
    @Headers("Content-Type: application/json")
    fun refreshPayment(@Path("id") id: String): Observable<BasicResponse>

    @GET("/api/mobile/payment/{subscriberId}")
    @Headers("Content-Type: application/json")
    fun hasPayment(@Path("subscriberId") subscriberId: String): Observable<BasicResponse>

    /**
     * changePassword posts to reset_password, a different path from the force_reset one that
     * resetPasswordApi uses.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/mobile/user/{subscriberId}/reset_password")
    fun changePassword(
            @Path("subscriberId") subscriberId: String,
            @Body changePasswordRequest: ChangePasswordRequest
    ): Observable<BasicResponse>

    @GET("/api/mobile/TermsAndConditions")
    @Headers("Content-Type: application/json")
    fun getTerms(): Observable<TermsResponse>

    @GET("/api/mobile/date/timestamp")
    @Headers("Content-Type: application/json")
    fun getTimeStampApi(): Observable<TimeStampResponse>

    /**
     * Both the room id and the subscriberId fill path segments, and the reply parses into
     * JoinRoomDataModel.
     */
    @GET("mobileapp/api/v1/room/join/{id}/{subscriberId}")
    @Headers("Content-Type: application/json")
    fun joinRoom(
            @Path("id") id: String,
            @Path("subscriberId") subscriberId: String
    ): Observable<JoinRoomDataModel>

    @HTTP(method = "DELETE", path = "/api/mobile/user/{subscriberId}", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteAccount(@Path("subscriberId") subscriberId: String): Observable<BasicResponse>


    /**
     * The body type is a class nested in SettingsViewModel.
     */
    @POST("api/mobile/notification")
    @Headers("Content-Type: application/json")
    fun changeNotificationStatus(@Body statusBody: SettingsViewModel.NotifactaionStatus): Observable<BasicResponse>

    @HTTP(method = "DELETE", path = "/api/mobile/favourites", hasBody = true)
    @Headers("Content-Type: application/json")
    fun deleteFavourite(@Body favRequest: FavouriteRequest): Observable<BasicResponse>

    /**
     * addFavourite and addToFavourite post the same body to one path. The Rx version emits a
     * BasicResponse, while the suspend version returns Response<BasicResponse>, which does not
     * throw on a non-2xx status, so its caller must check isSuccessful and may receive a null
     * body.
     */
    @Headers("Content-Type: application/json")
    @POST("/api/mobile/favourite")
    fun addFavourite(@Body favRequest: FavouriteRequest): Observable<BasicResponse>

    @Headers("Content-Type: application/json")
    @POST("/api/mobile/favourite")
    suspend fun addToFavourite(@Body favRequest: FavouriteRequest): Response<BasicResponse>

    /**
     * This call has no body; the subscriber and the content are identified only by the two path
     * segments.
     */
    @Headers("Content-Type: application/json")
    @POST("api/mobile/user/{subscriberId}/like/{contentId}")
    fun addLike(@Path(value = "subscriberId") subscriberId: String, @Path(value = "contentId") contentId: String): Observable<BasicResponse>

    @HTTP(method = "DELETE", path = "/api/mobile/favourites", hasBody = true)
    @Headers("Content-Type: application/json")
    suspend fun removeFromFavourite(@Body favRequest: FavouriteRequest): Response<BasicResponse>

    @GET("/api/mobile/favourites/{subscriberId}")
    fun getFavouriteList(@Path(value = "subscriberId") subscriberId: String): Observable<FavouriteResponse>


    /**
     * All five filters are query strings, e.g. id=7 and name=abc give
     * ?id=7&name=abc&genreId=…&geoName=…&subscriberId=…, and the filtered result comes back as one
     * CategoryItem.
     */
    @GET("/api/mobile/contentByNameCategoryIdAndGenre")
    fun getCategoriesContentByKeyAndGenre(
            @Query("id") catId: String,
            @Query("name") searchKey: String,
            @Query("genreId") genreId: String,
            @Query("geoName") geoName: String,
            @Query("subscriberId") subscriberId: String
    ): Observable<CategoryItem>

    @Headers("Content-Type: application/json", "Authorization: YOUR_CHECKOUT_SECRET_KEY")
    @POST
    fun checkoutRequest(@Url url: String = "https://api.garvatro.com/payments", @Body subscriptionData: CheckoutPaymentData): Observable<BasicResponse>
}
