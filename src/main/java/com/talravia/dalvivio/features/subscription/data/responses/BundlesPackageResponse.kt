/*
 * Holds one bundle package with its name and price as strings in Arabic, English and French, plus
 * optional descriptions.
 */
package com.talravia.dalvivio.features.subscription.data.responses

import androidx.annotation.Keep

/**
 * Stops code shrinking from renaming or removing this class and its fields.
 */
@Keep
data class BundlesPackageResponse(
    val id: String,
    val name_ar: String,
    val name_en: String,
    val name_fr: String,
    val price_ar: String,
    val price_en: String,
    val price_fr: String,
    val code: String,
    val descriptionEn : String?,
    val descriptionAr : String?,
    val descriptionFr : String?,
)
