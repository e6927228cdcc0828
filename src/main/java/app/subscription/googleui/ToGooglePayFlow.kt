package app.subscription.googleui

import com.talravia.dalvivio.base.ViewSideEffect
import com.android.billingclient.api.ProductDetails
import com.talravia.dalvivio.features.subscription.data.responses.StorePackagesDataModelItem
import com.google.firebase.messaging.r_2

/**
 * Side effect that starts the pay flow, carrying the flow object together with its product and
 * package item.
 */
internal data class ToGooglePayFlow(
    val googlePayFlow: r_2,
    val product: ProductDetails,
    val item: StorePackagesDataModelItem,
) : ViewSideEffect
