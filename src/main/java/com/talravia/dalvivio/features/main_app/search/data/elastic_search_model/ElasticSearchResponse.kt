/*
 * Wraps a search response and maps its content entries, in order, to search result models; a null
 * entry list gives null, not an empty list.
 */
package com.talravia.dalvivio.features.main_app.search.data.elastic_search_model

import androidx.annotation.Keep
import com.talravia.dalvivio.features.main_app.search.domain.KeySearchResultModel

@Keep
data class ElasticSearchResponse(
  val contentDTOs: List<ContentDTO>?,
  val message: Any?
) {
  fun toSearchResults(): List<KeySearchResultModel>? {
    return contentDTOs?.map { it.toKeySearchResultModel() }
  }
}
