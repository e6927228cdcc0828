/*
 * Bundles the store's payment packages with a promo-code flag and a background image, all
 * nullable.
 */
package com.talravia.dalvivio.features.subscription.data.responses

import androidx.annotation.Keep

@Keep
data class StorePackagesDataModel(
    var paymentPackageDTOS: List<StorePackagesDataModelItem>?,
    var promoCodeEnabled: Boolean?,
    var paymentPackageBackgroundImageDTO: PaymentPackageBackgroundImageDTO?
)
