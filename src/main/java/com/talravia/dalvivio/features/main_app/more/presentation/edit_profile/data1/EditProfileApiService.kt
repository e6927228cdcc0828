/*
 * Retrofit interface with the suspend HTTP calls the edit-profile feature uses: posting edits for
 * a user, reading a user's details and listing countries.
 */
package com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.data1

import com.talravia.dalvivio.features.authentication.data.CountryDto
import com.talravia.dalvivio.features.main_app.more.data.profile_details.ProfileDetailsResponse
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.data1.Response_Requests.EditProfileRequest
import com.talravia.dalvivio.features.main_app.more.presentation.edit_profile.data1.Response_Requests.EditProfileResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface EditProfileApiService {
    /**
     * The userId fills the path segment, and the request is sent as the body through the
     * configured converter.
     */
    @POST("api/mobile/user/{userId}/edit")
    suspend fun editProfile(
        @Path("userId") userId: Int,
        @Body request: EditProfileRequest
    ): EditProfileResponse

    @GET("api/mobile/user/{userId}/details")
    suspend fun profileDetails(
        @Path("userId") userId: Int

    ): ProfileDetailsResponse

    /**
     * The leading slash makes Retrofit resolve this path from the host root, skipping any path
     * part of the base URL that the two other calls keep.
     */
    @GET("/api/mobile/countries")
    suspend fun getCountryCodes():  List<CountryDto>

}
