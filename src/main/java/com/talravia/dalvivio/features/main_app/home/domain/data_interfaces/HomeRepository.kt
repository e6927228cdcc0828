/*
 * Declares the suspend data-access contract for the home feature: banners, home sections, category
 * items and details, continue-watching entries, favourites, watch progress, search and artist
 * content. Implementations supply the data, and callers must invoke each member from a coroutine
 * or another suspend function.
 */
package com.talravia.dalvivio.features.main_app.home.domain.data_interfaces

import com.talravia.dalvivio.features.main_app.data.responses.CategoryDetailsResponse
import com.talravia.dalvivio.features.main_app.data.responses.CategoryResponse
import com.talravia.dalvivio.features.main_app.data.responses.ContentItem
import com.talravia.dalvivio.features.main_app.data.responses.ContinueWatchingResponse
import com.talravia.dalvivio.features.main_app.data.responses.MenuCategoryResponse
import com.talravia.dalvivio.features.main_app.data.responses.SliderItemResponse

/**
 * Every call is a suspend function; the untyped ones return Any?, so callers must cast or
 * type-check the result themselves. Null is a possible outcome of every call.
 */
interface HomeRepository {
    /**
     * loadBanners is the only member whose parameter is a language; the rest take ids, a page
     * number, a playback position or nothing.
     */
    suspend fun loadBanners(language: String): Any?
    suspend fun loadHomeSections(): List<CategoryResponse>?
    suspend fun loadCategoryItems(categoryId: String): CategoryResponse?
    suspend fun loadContinueWatching(): List<SliderItemResponse>?
    suspend fun fetchFavourites(subscriberId: String): Any?
    suspend fun addFavourite(): List<MenuCategoryResponse>?
    suspend fun updateWatchProgress(videoId: String, position: Int): Any?
    suspend fun searchContent(contentId: String): Any?
    suspend fun getArtistById(page: Int): ContinueWatchingResponse?
    suspend fun favoriteContent(contentId: String): Any?
    suspend fun unFavoriteContent(contentId: String): Any?
    suspend fun callCategoryClick(categoryId: String): List<CategoryResponse>?
    suspend fun getCategoryDetails(categoryId: String): CategoryDetailsResponse?
    suspend fun getCategoryVideos(categoryId: String): CategoryResponse?
    suspend fun getArtistContentById(artistId: String): List<ContentItem>?
}
