/*
 * Purchase event holding the package item and billing product to subscribe to; unlike
 * OnPurchaseUpdated, either may be null.
 */
package app.subscription.googleui

import com.android.billingclient.api.ProductDetails
import com.talravia.dalvivio.features.subscription.data.responses.StorePackagesDataModelItem

internal data class OnSubscribeToGooglePackageClick(
    val storePackagesDataModelItem: StorePackagesDataModelItem?,
    val product: ProductDetails?,
) : PurchaseEvent()
