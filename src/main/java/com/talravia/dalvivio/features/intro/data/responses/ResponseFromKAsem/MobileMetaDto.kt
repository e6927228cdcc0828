/*
 * Holds the same intro item plus an order number, as read-only nullable fields with no defaults
 * and no explicit JSON key names.
 */
package com.talravia.dalvivio.features.intro.data.responses.ResponseFromKAsem

import androidx.annotation.Keep

@Keep
data class MobileMetaDto(
    val backGroundImg: String?,
    val descriptionAr: String?,
    val descriptionEn: String?,
    val descriptionFr: String?,
    val isDeleted: Boolean?,
    val order: Int?,
    val titleAr: String?,
    val titleEn: String?,
    val titleFr: String?
)
