/*
 * Declares the Retrofit calls behind the home screen: categories, menu, slider, continue-watching
 * pages, artist content and adding or removing favourites. Each is a suspend function, so callers
 * run it inside a coroutine and get either the parsed body or an exception. The subscriber id is
 * sent as an Int in some calls and as a String in others. The artist path has no leading slash, so
 * Retrofit resolves it against the base URL's path rather than from the host root.
 */
package com.talravia.dalvivio.features.main_app.home.data

import com.talravia.dalvivio.features.main_app.data.responses.CategoryDetailsResponse
import com.talravia.dalvivio.features.main_app.data.responses.CategoryResponse
import com.talravia.dalvivio.features.main_app.data.responses.ContentItem
import com.talravia.dalvivio.features.main_app.data.responses.ContinueWatchingResponse
import com.talravia.dalvivio.features.main_app.data.responses.MenuCategoryResponse
import com.talravia.dalvivio.features.main_app.data.responses.SliderItemResponse
import com.talravia.dalvivio.features.main_app.home.domain.inputs.FavouriteInput
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HomeApiService {

    /// get category details by id
    @GET("/api/mobile/category/{categoryId}")
    suspend fun getCategoryDetailsById(
        @Path("categoryId") categoryId: String,
        @Query("subscriberId") subscriberId: Int
    ): CategoryDetailsResponse?

    @GET("/api/mobile/home-categories")
    suspend fun getHomeCategories(
        @Query("geoName") geoName: String, @Query("subscriberId") subscriberId: String
    ): List<CategoryResponse>?

    @GET("/api/mobile/menu-categories")
    suspend fun getMenuCategories(): List<MenuCategoryResponse>

    /**
     * The return type is Any, so whatever the converter yields for the response body is accepted
     * without a fixed model.
     */
    @POST("/api/mobile/favourite")
    suspend fun addToFavourite(@Body favouriteInput: FavouriteInput): Any

    @HTTP(method = "DELETE", path = "/api/mobile/favourites", hasBody = true)
    @Headers("Content-Type:application/json")
    suspend fun removeFromFavourite(@Body favouriteInput: FavouriteInput): Any


    /// getContinueWatching
    @GET("/api/mobile/category/continueWatching/{subscriberId}/pages/{currentPage}")
    suspend fun getContinueWatching(
        @Path("subscriberId") subscriberId: Int, @Path("currentPage") currentPage: Int
    ): ContinueWatchingResponse?

    /// getSlider
    @GET("/api/mobile/slider-content")
    suspend fun getSlider(
        @Query("geoName") geoName: String,
        @Query("subscriberId") subscriberId: String,
        @Query("opCode") opCode: String
    ): List<SliderItemResponse>?


    /// getCategoryById
    @GET("/api/mobile/category/{id}")
    suspend fun getCategoryById(
        @Path("id") id: String,
        @Query("geoName") geoName: String,
        @Query("subscriberId") subscriberId: String
    ): CategoryResponse?

    // getArtistContent
    @GET("api/artist/content/{ArtistId}")
    suspend fun getArtistContent(@Path("ArtistId") artistId: String): List<ContentItem>?

}
