/*
 * Gson target holding an optional background image and an optional list of store package items;
 * either may be null when absent.
 */
package com.talravia.dalvivio.data.api.entities

import com.google.gson.annotations.SerializedName

data class StorePackagesDataModel(
    @SerializedName("paymentPackageBackgroundImageDTO")
    var paymentPackageBackgroundImageDTO: PaymentPackageBackgroundImageDTO?,
    @SerializedName("paymentPackageDTOS")
    var paymentPackageDTOS: List<StorePackagesDataModelItem>?
)
