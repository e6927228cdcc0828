package com.talravia.dalvivio.features.main_app.home.domain.data_interfaces

/**
 * Every call is a suspend function returning Any?, so callers must cast or type-check the result
 * themselves and treat null as a possible outcome.
 */
interface HomeRepository {
    suspend fun loadBanners(language: String): Any?
    suspend fun loadHomeSections(language: String): Any?
    suspend fun loadCategoryItems(categoryId: Int): Any?
    suspend fun loadContinueWatching(): Any?
    suspend fun fetchFavourites(subscriberId: String): Any?
    suspend fun addFavourite(contentId: String): Any?
    suspend fun updateWatchProgress(videoId: String, position: Int): Any?
    suspend fun searchContent(): Any?
    suspend fun getArtistById(): Any?
}
