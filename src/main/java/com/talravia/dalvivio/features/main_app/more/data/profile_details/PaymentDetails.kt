/*
 * Describes a subscription payment, with Arabic and English names and a status field for each
 * store, where every field may be null.
 */
package com.talravia.dalvivio.features.main_app.more.data.profile_details

import androidx.annotation.Keep

/**
 * The description fields are typed Any?, so this class does not fix what type they hold.
 */
@Keep
data class PaymentDetails(
    val appleStatus: Int?,
    val descriptionAr: Any?,
    val descriptionEn: Any?,
    val googleStatus: Int?,
    val nameAr: String?,
    val nameEn: String?,
    val numberOfDaysLeft: Int?,
    val paymentExpiration: String?,
    val paymentStatus: Boolean?,
    val paymentType: Int?,
    val renew: Boolean?,
    val status: Int?,
    val storePackageId: String?
)
