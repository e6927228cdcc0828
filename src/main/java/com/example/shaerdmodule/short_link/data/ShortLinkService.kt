package com.example.shaerdmodule.short_link.data

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Path is relative to the Retrofit base URL.
 */
interface ShortLinkService  {

    // post request to create short link
    @POST("api/urls")
    suspend fun shareDeepLink(@Body request: UrlRequest): ShortLinkResponse
}
