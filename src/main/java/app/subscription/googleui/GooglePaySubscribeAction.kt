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
    /**
     * Uses only the first purchase. A missing user, receipt or order id becomes "", and a missing
     * purchase time is formatted from 0.
     */
    suspend fun run(): Any? {
        val purchaseList = viewModel.viewModelScope.async { QuerySubscriptionsCoroutine(viewModel).run() }
            .await()?.purchasesList
        val userId = viewModel.userRepository.getUser()?.id?.toString() ?: ""
        val receipt = purchaseList?.firstOrNull()?.a()?.firstOrNull() ?: ""
        val purchaseDate = formatDate(purchaseList?.firstOrNull()?.c?.optLong("purchaseTime") ?: 0L)
        val purchaseDetails = purchaseList?.firstOrNull()?.let {
            // Keys absent from the purchase JSON fall back to defaults: acknowledged to true, and
            // token to the "purchaseToken" value.
            SubscribeDataByGoogle(
                it.c.optBoolean("acknowledged", true),
                it.c.optBoolean("autoRenewing"),
                it.c.optString("orderId").takeUnless { orderId -> TextUtils.isEmpty(orderId) } ?: "",
                it.c.optString("packageName"),
                it.a().firstOrNull() ?: "",
                it.b(),
                it.c.optLong("purchaseTime"),
                it.c.optString("token", it.c.optString("purchaseToken"))
            )
        }
        // resultRef is set before storePackage runs, so the caller still sees the body if that
        // call throws.
        return StorePackageBody(userId, receipt, purchaseDate, purchaseDetails).also { resultRef.element = it }.let {
            viewModel.paymentUseCase.storePackage(it)
        }
    }
}
