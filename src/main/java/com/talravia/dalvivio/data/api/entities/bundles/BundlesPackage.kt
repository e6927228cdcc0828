/*
 * Immutable data class holding a bundle's id, code, Arabic/English names and prices, and optional
 * descriptions.
 */
package com.talravia.dalvivio.data.api.entities.bundles

data class BundlesPackage (
    val id: String,
    val  name_ar: String,
    val  name_en: String,
    val  price_ar: String,
    val  price_en: String,
    val code: String,
    val descriptionEn : String?,
    val descriptionAr : String?
)
