/*
 * Holds one store package, with name, description and price text in Ar, En and Fr variants, plus
 * numeric fields.
 */
package com.talravia.dalvivio.features.subscription.data.responses

import androidx.annotation.Keep

/**
 * Only priceValue and mobilePaymentPackageId are nullable, so every other field must be supplied.
 */
@Keep
data class StorePackagesDataModelItem(
    var descriptionAr: String,
    var descriptionEn: String,
    var descriptionFr: String,
    var duration: Int,
    var freePeriod: Int,
    var priceTextAr: String,
    var priceTextEn: String,
    var priceTextFr: String,
    var priceValue: Double?,
    var id: Int,
    var nameAr: String,
    var nameEn: String,
    var nameFr: String,
    var status: Int,
    var storePackageId: String,
    var type: Int,
    var mobilePaymentPackageId: Int?
)
