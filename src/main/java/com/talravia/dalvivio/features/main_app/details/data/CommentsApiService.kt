/*
 * Retrofit calls to post a new comment and to fetch one page of a video's comments.
 */
package com.talravia.dalvivio.features.main_app.details.data

import com.talravia.dalvivio.data.api.entities.categories.CommentsDataModel
import requests.AddCommentRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CommentsApiService {
    @POST("mobileapp/api/v1/comments")
    suspend fun addComment(@Body request: AddCommentRequest): Any

    /**
     * The leading slash makes this path resolve from the host root instead of under the base URL's
     * path.
     */
    @GET("/mobileapp/api/v1/comments/{id}")
    suspend fun getComments(@Path("id") videoId: String, @Query("page") page: Int): CommentsDataModel
}
