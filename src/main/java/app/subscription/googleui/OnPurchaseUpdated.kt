/*
 * Purchase event pairing a billing response code with the store package item and Play Billing
 * product it concerns.
 */
package app.subscription.googleui

import com.android.billingclient.api.ProductDetails
import com.talravia.dalvivio.features.subscription.data.responses.StorePackagesDataModelItem

internal data class OnPurchaseUpdated(
    val responseCode: Int,
    val storePackagesDataModelItem: StorePackagesDataModelItem,
    val product: ProductDetails,
) : PurchaseEvent()
