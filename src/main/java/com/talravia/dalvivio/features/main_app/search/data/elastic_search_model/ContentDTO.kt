package com.talravia.dalvivio.features.main_app.search.data.elastic_search_model

import androidx.annotation.Keep
import com.talravia.dalvivio.features.main_app.search.domain.KeySearchResultModel

@Keep
data class ContentDTO(
  val artistNameAr: String?,
  val artistNameEn: String?,
  val categoryNameAr: Any?,
  val categoryNameEn: Any?,
  val contentNameAr: String?,
  val contentNameEn: String?,
  val id: Int?,
  val contentType: String?,
  val imageUrl: String?,
  val meta: String?,
  val seoMeta: Any?
) {
  /**
   * A null id becomes the string "null", since toString is called on the nullable value. Null
   * image and type become empty strings. The search index carries no free flag, so isFree is false.
   */
  fun toKeySearchResultModel(): KeySearchResultModel{
    return KeySearchResultModel(
      id = id.toString(),
      imageUrl = imageUrl ?: "",
      contentType = contentType ?: "",
      isFree = false,
    )
  }
}
