/*
 * Queries the Google Play subscriptions, builds a store-package body from the first purchase and
 * the stored user's id, publishes that body through resultRef and returns whatever
 * saveStorePackage returns for it.
 */
package app.subscription.googleui

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.talravia.dalvivio.features.subscription.data.body.StorePackageBody
import com.talravia.dalvivio.features.subscription.data.body.SubscribeDataByGoogle
import com.talravia.dalvivio.features.subscription.presentation.googleui.GooglePayViewModel
import com.talravia.dalvivio.utils.extensions.formatDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async

class GooglePaySubscribeAction(
    private val viewModel: GooglePayViewModel,
    private val resultRef: Ref.ObjectRef<StorePackageBody?>
) {
    suspend fun run(): Any? {
        // Launched on viewModelScope but awaited at once, so run suspends until the query
        // finishes; a null result leaves purchaseList null.
        val purchaseList = viewModel.viewModelScope.async { querySubscriptions(viewModel) }
            .await()?.purchasesList
        // With no user or no purchase, userId and receipt become empty strings and purchaseDate is
        // formatted from 0L.
        val userId = viewModel.preferencesHelper.getUser()?.id?.toString() ?: ""
        val receipt = purchaseList?.firstOrNull()?.products?.firstOrNull() ?: ""
        val purchaseDate = formatDate(purchaseList?.firstOrNull()?.purchaseTime ?: 0L)
        val purchaseDetails = purchaseList?.firstOrNull()?.let {
            SubscribeDataByGoogle(
                it.isAcknowledged,
                it.isAutoRenewing,
                it.orderId.takeUnless { orderId -> TextUtils.isEmpty(orderId) } ?: "",
                it.packageName,
                it.products.firstOrNull() ?: "",
                it.purchaseState,
                it.purchaseTime,
                it.purchaseToken
            )
        }
        // resultRef is set before the save call, so the caller can read the body even if saving
        // throws.
        return StorePackageBody(userId, receipt, purchaseDate, purchaseDetails).also { resultRef.element = it }.let {
            viewModel.paymentUseCase.saveStorePackage(it)
        }
    }
}
