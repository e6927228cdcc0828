/*
 * Asks the billing client for subscription purchases and suspends until it answers. Returns null
 * without querying when the view model's messaging helper has no billing client.
 */
package app.subscription.googleui

import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.talravia.dalvivio.features.subscription.presentation.googleui.GooglePayViewModel

suspend fun querySubscriptions(viewModel: GooglePayViewModel): PurchasesResult? {
    val client = viewModel.messagingHelper.billingClient() ?: return null
    val params = QueryPurchasesParams.newBuilder().setProductType("subs").build()
    return client.queryPurchasesAsync(params)
}
