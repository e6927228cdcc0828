/*
 * Pairs an optional package record with its billing ProductDetails for display.
 */
package com.talravia.dalvivio.features.subscription.data.responses

import androidx.annotation.Keep

import com.android.billingclient.api.ProductDetails

/**
 * storeProductDetails is required even when dataModel is null.
 */
@Keep
data class StorePackagesDataModelItemForView(
    val dataModel : StorePackagesDataModelItem?,
    val storeProductDetails: ProductDetails
)
