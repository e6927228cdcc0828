/*
 * Carries the images and per-language subscribe-button text for a payment package; backgroundImage
 * and logo are non-null, while the other fields may be null.
 */
package com.talravia.dalvivio.features.subscription.data.responses

import androidx.annotation.Keep

@Keep
data class PaymentPackageBackgroundImageDTO(
    val backgroundImage: String,
    val aboveBackground: String?,
    val logo: String,
    val btnSubscriptionTxtAr: String?,
    val btnSubscriptionTxtEn: String?,
    val btnSubscriptionTxtFr: String?
)
