/*
 * Retrofit calls to load one content item's details for a subscriber and to add or remove it as a
 * favourite. Both favourite calls send the same FavouriteInput body. The caller gets the raw
 * result as Any, so the response shape goes unchecked.
 */
package com.talravia.dalvivio.features.main_app.details.data

import com.talravia.dalvivio.features.main_app.data.responses.ContentItem
import com.talravia.dalvivio.features.main_app.home.domain.inputs.FavouriteInput

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DetailsApiService {
    @GET("/api/mobile/contentFiles/{id}")
    suspend fun getContentDetails(
        @Path("id") contentId: String,
        @Query("subscriberId") subscriberId: String
    ): ContentItem

    @POST("/api/mobile/favourite")
    suspend fun addToFavourite(@Body input: FavouriteInput): Any

    @Headers("Content-Type:application/json")
    @HTTP(method = "DELETE", path = "/api/mobile/favourites", hasBody = true)
    suspend fun removeFromFavourite(@Body input: FavouriteInput): Any
}
