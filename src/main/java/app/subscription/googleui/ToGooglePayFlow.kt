package app.subscription.googleui

import app.reels.ui.HomeEvent
import com.android.billingclient.api.h_2
import com.talravia.dalvivio.features.subscription.data.responses.StorePackagesDataModelItem
import com.google.firebase.messaging.r_2

/**
 * Home event that starts the pay flow, carrying the flow object together with its product and
 * package item.
 */
internal data class ToGooglePayFlow(
    val googlePayFlow: r_2,
    val product: h_2,
    val item: StorePackagesDataModelItem,
) : HomeEvent()
