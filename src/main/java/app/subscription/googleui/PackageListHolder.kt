package app.subscription.googleui

import com.android.billingclient.api.Purchase
import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.features.subscription.data.responses.StorePackagesDataModelItemForView

/**
 * State of the Google Play packages screen: the loaded packages, each paired with its Play product.
 */
data class PackageListHolder(
    val packagesLoading: Boolean,
    val packages: List<StorePackagesDataModelItemForView>?,
    val startAnimation: Boolean,
    val purchaseList: List<Purchase>?
) : ViewState
