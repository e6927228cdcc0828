package app.subscription.googleui

import com.talravia.dalvivio.features.subscription.presentation.googleui.GooglePayViewModel
import kotlin.jvm.internal.Ref

/**
 * Marks the state as loading, then stores the loaded result in the given reference for the caller
 * to read.
 */
suspend fun loadStoreProducts(model: GooglePayViewModel, loadingDialog: Ref.ObjectRef<Any?>) {
    val state = model.state.value
    state.loading.value = true
    val item = storeProductsLoadCoroutine(model.paymentUseCase)
    loadingDialog.element = item
}
