/*
 * Retrofit declaration of the call that fetches a subscriber's favourites, with the subscriber id
 * placed in the URL path.
 */
package com.talravia.dalvivio.features.main_app.favorites.data

import com.talravia.dalvivio.features.main_app.data.responses.FavoriteResponse
import retrofit2.http.GET
import retrofit2.http.Path

interface FavoritesApiService {

    /// get my favorites
    @GET("/api/mobile/favourites/{subscriberId}")
    suspend fun getMyFavorites(@Path("subscriberId") subscriberId: String): FavoriteResponse

}
