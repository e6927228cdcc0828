/*
 * Keeps the chosen store package and its billing ProductDetails in one view model, so screens that
 * share it see the same selection. Both start null until a caller sets them.
 */
package com.talravia.dalvivio.features.subscription.presentation.googleui

import androidx.lifecycle.ViewModel
import com.android.billingclient.api.ProductDetails
import com.talravia.dalvivio.features.subscription.data.responses.StorePackagesDataModelItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GooglePackagesSharedViewModel @Inject constructor() : ViewModel() {

    var selectedPackage: StorePackagesDataModelItem? = null
    var productDetails: ProductDetails? = null

}
