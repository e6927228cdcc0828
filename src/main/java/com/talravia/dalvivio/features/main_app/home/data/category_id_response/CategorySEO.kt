/*
 * Holds one category's SEO titles, descriptions and keywords in two languages, plus ids and a
 * deletion flag; every field may be null.
 */
package com.talravia.dalvivio.features.main_app.home.data.category_id_response

import androidx.annotation.Keep

@Keep
data class CategorySEO(
    val categoryId: Int?,
    val descriptionArSEO: String?,
    val descriptionEnSEO: String?,
    val id: Int?,
    val isDeleted: Any?,
    val keywordsArSEO: Any?,
    val keywordsEnSEO: Any?,
    val titleArSEO: String?,
    val titleEnSEO: String?
)
