package app.accountsetting

import androidx.lifecycle.viewModelScope
import com.talravia.dalvivio.features.main_app.more.data.MoreApiService
import com.talravia.dalvivio.features.main_app.more.presentation.account_setting.AccountSettingViewModel
import com.talravia.dalvivio.features.subscription.data.body.StorePackageBody
import com.talravia.dalvivio.features.subscription.data.body.SubscribeDataByGoogle
import com.talravia.dalvivio.utils.extensions.formatDate
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.async

/**
 * With no purchases, ids are empty, the date is formatted from 0 and android is null.
 * Otherwise only the first purchase is read. result holds the body before the cancel key is
 * fetched; the body is not sent.
 */
suspend fun cancelKeyCoroutine(viewModel: AccountSettingViewModel, result: Ref.ObjectRef<Any?>) =
    viewModel.viewModelScope.async {
        // Runs in viewModelScope, so clearing the ViewModel cancels the query.
        queryGoogleSubscriptionsCoroutine(viewModel)
    }.await()?.purchasesList.let { purchases ->
        StorePackageBody(
            subscriberId = viewModel.preferencesHelper.getUser()?.id?.toString() ?: "",
            storePackageId = purchases?.get(0)?.products?.firstOrNull() ?: "",
            transactionDate = formatDate(purchases?.get(0)?.purchaseTime ?: 0L),
            android = purchases?.let { list ->
                val p = list[0]
                // A null orderId or empty product list becomes an empty string.
                SubscribeDataByGoogle(
                    acknowledged = p.isAcknowledged,
                    autoRenewing = p.isAutoRenewing,
                    orderId = p.orderId ?: "",
                    packageName = p.packageName,
                    productId = p.products.firstOrNull() ?: "",
                    purchaseState = p.purchaseState,
                    purchaseTime = p.purchaseTime,
                    purchaseToken = p.purchaseToken
                )
            }
        )
    }.also { result.element = it }.let { (viewModel.dispatcher.b as MoreApiService).cancelGetKey() }
