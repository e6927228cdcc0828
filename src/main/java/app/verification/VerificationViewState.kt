/*
 * Holds verification screen state as one data class implementing ViewState. verifyBtnEnable
 * defaults to the opposite of loading only at construction, because copy keeps the existing value
 * unless it is passed explicitly.
 */
package app.verification

import com.android.billingclient.api.ProductDetails
import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.features.subscription.data.responses.StorePackagesDataModelItem

data class VerificationViewState(
    val loading: Boolean = false,
    val keyboardVisibility: Boolean = false,
    val verifyBtnEnable: Boolean = !loading,
    val ramadanKeyConfig: Boolean = false,
    val ramadanDataConfigImage: String? = null,
    val countryPicker: List<Any?>? = emptyList(),
    val storePackagesDataModelItem: StorePackagesDataModelItem? = null,
    val product: ProductDetails? = null,
    ) : ViewState
