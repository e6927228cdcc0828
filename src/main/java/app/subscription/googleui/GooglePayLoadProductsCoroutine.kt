/*
 * Flags the model's packages as loading, then runs the store-products load in its view-model scope
 * and puts the returned value into the reference's element.
 */
package app.subscription.googleui

import androidx.lifecycle.viewModelScope
import com.talravia.dalvivio.features.subscription.presentation.googleui.GooglePayViewModel
import kotlin.jvm.internal.Ref
import subscription.payment.StoreProductsLoadCoroutine

suspend fun loadStoreProducts(model: GooglePayViewModel, loadingDialog: Ref.ObjectRef<Any?>) {
    model.reduceState { copy(packagesLoading = true) }
    val item = StoreProductsLoadCoroutine(model.paymentUseCase)(model.viewModelScope)
    loadingDialog.element = item
}
