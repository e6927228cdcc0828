/*
 * Results shown before typing, with a title that is null unless supplied.
 */
package com.talravia.dalvivio.features.main_app.search.domain

import androidx.annotation.Keep

@Keep
data class SearchResults(
    val title: String? = null,
    val data: List<SearchResultModel>
) {
    companion object
}
