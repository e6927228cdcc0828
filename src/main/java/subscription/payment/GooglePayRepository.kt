/*
 * Connects to the Play Billing service and forwards store package saving to the backend API.
 * Constructing the repository starts the billing connection, and purchase updates come back here
 * because the class registers itself as the client's listener.
 */
package subscription.payment

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.subscription.data.GooglePayApi
import com.talravia.dalvivio.features.subscription.data.body.StorePackageBody
import com.talravia.dalvivio.features.subscription.domain.PurchaseRepository

class GooglePayRepository(
    private val preferences: PreferencesHelper,
    val api: GooglePayApi,
    private val context: Context
) : PurchaseRepository, PurchasesUpdatedListener {

    /**
     * Built on first access, which the init block triggers during construction, so all later
     * callers share this one client.
     */
    val client: BillingClient by lazy {
        BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }

    init {
        client.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {}
            override fun onBillingServiceDisconnected() {}
        })
    }

    /**
     * The body must be a StorePackageBody; any other type, or null, fails the cast and throws.
     */
    override suspend fun saveStorePackage(body: Any?) = api.saveStorePackage(body as StorePackageBody)

    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {

    }
}
