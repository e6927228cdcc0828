/*
 * Asks the billing client from the view model's messaging object for the user's subscription
 * purchases, returning null when no client is available.
 */
package app.accountsetting

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.talravia.dalvivio.features.main_app.more.presentation.account_setting.AccountSettingViewModel

suspend fun queryGoogleSubscriptionsCoroutine(viewModel: AccountSettingViewModel): PurchasesResult? {
        // A null result here makes cancelKeyCoroutine build its body with empty ids and no android
        // data.
        val billingClient = viewModel.messaging.billingClient() ?: return null
        return billingClient.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        )
    }
