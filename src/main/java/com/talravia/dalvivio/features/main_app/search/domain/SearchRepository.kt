package com.talravia.dalvivio.features.main_app.search.domain

/**
 * Search data source of the search screen: the results shown before typing (titled most viewed)
 * and the results of a keyword; either is null when nothing could be loaded.
 */
interface SearchRepository {
    suspend fun getSearchResults(): SearchResults?

    suspend fun getKeySearchResults(keyword: String): KeySearchResults?
}
