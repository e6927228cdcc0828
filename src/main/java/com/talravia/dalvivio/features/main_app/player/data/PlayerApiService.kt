/*
 * Declares Retrofit endpoints for playback. One fetches a content item by id for a subscriber, and
 * the other fetches the subtitle list for that content. Both are suspend functions whose parsed
 * response bodies are returned directly.
 */
package com.talravia.dalvivio.features.main_app.player.data

import com.talravia.dalvivio.features.main_app.data.responses.ContentItem
import com.talravia.dalvivio.features.main_app.data.subtitle_models.VideoContentSubtitle
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface PlayerApiService {

    @GET("/api/mobile/contentFiles/{id}")
    suspend fun getContentForView(
        @Path("id") contentId: String,
        @Query("subscriberId") subscriberId: String
    ): ContentItem

    /**
     * The content id fills the path, while opCode and subscriberId are sent as query parameters.
     */
    @GET("/api/mobile/contentPlaylist/{contentId}")
    suspend fun getSubtitles(
        @Path("contentId") contentId: String,
        @Query("opCode") opCode: String,
        @Query("subscriberId") subscriberId: String
    ): List<VideoContentSubtitle>

}
