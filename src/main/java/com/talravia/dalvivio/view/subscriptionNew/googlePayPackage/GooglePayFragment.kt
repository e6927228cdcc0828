/*
 * Shows the subscription packages and lets the user buy, restore or redeem one through Google Play
 * Billing. onCreateView connects billingClient; once setup reports OK, it loads the store packages
 * for the user's country from the server. It then queries Play for the SkuDetails of those package
 * ids and fills a horizontal, snapping list whose selection callback sets skuDetails. The
 * subscribe button starts the billing flow with that selection, and Play returns the result to
 * onPurchasesUpdated. That method acknowledges the purchase, sends analytics events, saves the
 * subscription on the server and opens MainActivity. The restore button uses its own billing
 * client to read owned subscriptions and saves the first purchased one the same way.
 */
package com.talravia.dalvivio.view.subscriptionNew.googlePayPackage

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.base.myToast
import com.talravia.dalvivio.commons.base.BaseController
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.StorePackagesDataModelItem
import com.talravia.dalvivio.data.api.entities.SubscribeDataByGoogle
import com.talravia.dalvivio.data.api.entities.SubscriptionData
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.databinding.FragmentGooglePayBinding
import com.talravia.dalvivio.tracking.AdjustTracking
import com.talravia.dalvivio.view.PromoActivity
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.policies.PoliciesActivity
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionCommunicator
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
class GooglePayFragment(bundle: Bundle? = null) : BaseController(bundle), PurchasesUpdatedListener {

    /**
     * Filled by DalvivioApp.appComponent.inject(this) at the start of onCreateView; it supplies
     * the country, language, login mode, subscriber id and the stored bundle date.
     */
    @Inject
    lateinit var pref: AppPreferencesHelper

    /**
     * Also injected in onCreateView, before any billing callback can use it.
     */
    @Inject
    lateinit var api: DalvivioAPI

    override fun getLayout() = R.layout.fragment_google_pay

    /**
     * Assigned in onCreateView; the click listeners and the asynchronous billing callbacks read it
     * later.
     */
    private lateinit var binding: FragmentGooglePayBinding
    /**
     * Built in onCreateView with this fragment as listener and used for the SKU query,
     * launchBillingFlow and acknowledgePurchase. Restore builds a separate client.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Written only by the adapter's selection callback. Until a package is chosen, the subscribe
     * button does nothing and Adjust plan tracking is skipped; the price parsing in
     * onPurchasesUpdated reads it inside a try block.
     */
    lateinit var skuDetails: SkuDetails
    /**
     * Replaced with the server package list, or an empty list when the server sends none.
     */
    var packagesServerList: List<StorePackagesDataModelItem> = listOf()
    /**
     * Set through attachCommunicator; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var communicator: SubscriptionCommunicator

    fun attachCommunicator(communicator: SubscriptionCommunicator) {
        this.communicator = communicator
    }

    /**
     * Injection must come first, because the billing and network callbacks started below use api
     * and pref. The binding is inflated without attaching, since its root is returned.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        DalvivioApp.appComponent.inject(this)
        binding = DataBindingUtil.inflate(
            inflater,
            getLayout(),
            container,
            false
        )
        val bundlesRecyclerView = binding.bundlesRecyclerView
        // Makes the horizontal list settle on one package card at a time.
        PagerSnapHelper().attachToRecyclerView(bundlesRecyclerView)
        // context!! throws if the fragment is not attached when the view is created.
        billingClient = BillingClient.newBuilder(context!!)
            .enablePendingPurchases()
            .setListener(this).build()
        // Setup finishes asynchronously. Only an OK result loads packages; any other code leaves
        // the list empty.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The request runs on the io scheduler, and its handlers are observed on the
                    // main thread.
                    api.getStorePackages(pref.countryName)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                            {
                                // The background image is handed over only when the host is a
                                // SubscriptionActivity.
                                if (activity != null && activity is SubscriptionActivity)
                                    (activity as SubscriptionActivity).paymentPackageBackgroundImageDTO =
                                        it.paymentPackageBackgroundImageDTO

                                packagesServerList = it.paymentPackageDTOS ?: listOf()
                                // The SKU ids are the storePackageId of each server package, in
                                // server order; a null package list gives an empty query.
                                val skuList = ArrayList<String>()
                                it.paymentPackageDTOS?.forEach {
                                    skuList.add(it.storePackageId)
                                }

                                val params = SkuDetailsParams.newBuilder()
                                params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
                                // The callback's UI work is launched on Dispatchers.Main in
                                // lifecycleScope, so it is tied to the fragment's lifecycle.
                                billingClient.querySkuDetailsAsync(params.build()) {
                                        billingResult, skuDetailsList ->
                                    lifecycleScope.launch ( Dispatchers.Main) {
                                        // The button is hidden when Play returns null or no
                                        // details, for example when none of the server ids are
                                        // known; billingResult itself is not checked.
                                        binding.subscribeBtn.visibility =
                                            if (skuDetailsList.isNullOrEmpty()) View.GONE else View.VISIBLE
                                        binding.bundlesRecyclerView.layoutManager =
                                            LinearLayoutManager(
                                                context,
                                                LinearLayoutManager.HORIZONTAL,
                                                false
                                            )
                                        // Here `it` is still the server response from the
                                        // subscribe callback, because the inner lambdas name their
                                        // parameters. Selecting a non-null item stores it as
                                        // skuDetails.
                                        binding.bundlesRecyclerView.adapter =
                                            NewPurchasesAdapter(it.paymentPackageDTOS?: listOf(),skuDetailsList?: ArrayList(),pref.userLanguage
                                                ,{ item->
                                                    if(item!=null)
                                                    skuDetails = item
                                                }
                                            )
                                    }
                                }

                            },
                            {
                                // Errors are only printed; no list is shown.
                                it.printStackTrace()
                            }
                        )
                }
            }

            // Only logs, so the packages are not loaded after a disconnect.
            override fun onBillingServiceDisconnected() {
                Log.v("skuDetailsTest", "fail")
            }
        })
        observeViewModel()
        // Listeners are wired before the view is returned.
        clicks()
        return binding.root
    }

    private fun clicks() {
        binding.terms.setOnClickListener {
            startActivity(Intent(activity, PoliciesActivity::class.java))
            activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        }
        binding.subscribeBtn.setOnClickListener {
            // Login mode 0 opens phone login instead of starting a purchase.
            if (pref.currentUserLoggedInMode == 0) {// show login
                startActivity(Intent(activity, LoginNewPhoneActivity::class.java))
                activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
                return@setOnClickListener
            }
            // Without a selected package the tap is ignored.
            if (this::skuDetails.isInitialized && skuDetails != null) {
                val flowParams =
                    BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
                // activity!! throws if detached. Only the ERROR code shows a toast; the outcome of
                // a launched flow arrives in onPurchasesUpdated.
                val responseCode = billingClient.launchBillingFlow(activity!!, flowParams)
                if (responseCode.responseCode == BillingClient.BillingResponseCode.ERROR) {
                    activity?.let {
                        it.myToast(getString(R.string.payment_failed_please_try_again))
                    }
                }
            }
        }
        binding.redeemOffer.setOnClickListener {
            startActivity(Intent(activity, PromoActivity::class.java))
            activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        }
        binding.restorePackages.setOnClickListener {
            // The restore client has a no-op purchase listener because it only reads existing
            // purchases and is independent of billingClient.
            val skuNotificationListener = PurchasesUpdatedListener { billingResult, purchases -> }
            val billingClient = BillingClient.newBuilder(activity!!)
                .enablePendingPurchases()
                .setListener(skuNotificationListener)
                .build();
            billingClient.startConnection(object : BillingClientStateListener {

                override fun onBillingServiceDisconnected() {
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    val responseCode = billingResult.responseCode
                    if (responseCode == BillingClient.BillingResponseCode.OK) {
                        // The billing client is ready. You can query purchases here.
                        val purchaseHistoryResult = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
                        val purchasesList = purchaseHistoryResult.purchasesList
                            ?.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }
                        // Only the first purchased entry is restored; with two owned
                        // subscriptions, the second is ignored.
                        if (purchasesList != null && purchasesList.size > 0) {
                            // An English locale keeps the date digits ASCII whatever the device
                            // locale. The pattern gives local time with milliseconds.
                            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS",Locale.ENGLISH)
                            val packagesDto = SubscriptionData()
                            // purchaseTime is epoch milliseconds; the !! throws if the entry is
                            // null.
                            val date = Date().apply { time = purchasesList[0]?.purchaseTime!! }
                            packagesDto.apply {
                                this.subscriberId = pref.subscriberId
                                // Uses the first SKU of the purchase, or an empty string when it
                                // has none.
                                this.storePackageId = purchasesList[0]!!.skus.firstOrNull() ?: ""
                                this.transactionDate =
                                    sdf.format(date)
                                // Arguments are positional, so their order must match the
                                // SubscribeDataByGoogle constructor.
                                this.android = SubscribeDataByGoogle(
                                    purchasesList[0]!!.isAcknowledged,
                                    purchasesList[0]!!.isAutoRenewing,
                                    purchasesList[0]!!.orderId,
                                    purchasesList[0]!!.packageName,
                                    purchasesList[0]!!.skus.firstOrNull() ?: "",
                                    purchasesList[0]!!.purchaseState,
                                    purchasesList[0]!!.purchaseTime,
                                    purchasesList[0]!!.purchaseToken
                                )
                            }
                            // On success the formatted purchase date goes to pref.bundle, and
                            // MainActivity restarts in a cleared task. On failure the error is
                            // printed, with no message to the user.
                            val d = api.saveSubscription(packagesDto)
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .doOnTerminate {

                                }
                                .subscribe({ response ->
                                    pref.bundle = sdf.format(date)
                                    val mainScreenIntent = Intent(activity, MainActivity::class.java)
                                    // CLEAR_TASK with NEW_TASK removes the existing activities, so
                                    // MainActivity becomes the only one.
                                    mainScreenIntent.flags =
                                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                    startActivity(mainScreenIntent)
                                }, {
                                    it.printStackTrace()
                                })
                        } else {
                            // Shown when nothing is in PURCHASED state, including when Play
                            // returns no list.
                            activity?.let {
                                it.myToast(getString(R.string.noPackages))
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Drops every character before the first digit and parses the rest. "$4.99" gives index 1,
     * then "4.99", then 4.99. A price without digits gives index -1, so removeRange throws and the
     * result is null; "1,234.00" fails to parse and is null too.
     */
    private fun getOriginalPrice(price: String): Double? {
        try {
            val idx = price.indexOfFirst { Character.isDigit(it) }
            return (price.removeRange(0, idx)).toDouble()
        } catch (e: java.lang.Exception) {
        }
        return null
    }

    /**
     * Acts only on an OK result with at least one purchase whose first entry is PURCHASED;
     * cancellations, errors and pending purchases are ignored.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && purchases != null && purchases.size > 0
            && purchases[0].purchaseState == Purchase.PurchaseState.PURCHASED
        ) {//payment sucess
            // Uses the same timestamp format as restore, so both paths save dates in one form.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS",Locale.ENGLISH)
            val packagesDto = SubscriptionData()
            val date = Date().apply { time = purchases[0].purchaseTime }
            packagesDto.apply {
                this.subscriberId = pref.subscriberId
                this.storePackageId = purchases[0].skus.firstOrNull() ?: ""
                this.transactionDate =
                    sdf.format(date)
                // Acknowledgement runs only for unacknowledged purchases, on an IO coroutine, and
                // its result is only logged. The DTO below records isAcknowledged as it was before
                // this call.
                if (purchases[0].isAcknowledged == false) {
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchases[0].purchaseToken)
                    CoroutineScope(Dispatchers.IO).launch {
                        billingClient.acknowledgePurchase(
                            acknowledgePurchaseParams.build()
                        ) {
                            Log.v(
                                "testAcknolodge",
                                it.debugMessage + "   " + it.responseCode
                            )
                        }
                    }
                }
                this.android = SubscribeDataByGoogle(
                    purchases[0].isAcknowledged,
                    purchases[0].isAutoRenewing,
                    purchases[0].orderId,
                    purchases[0].packageName,
                    purchases[0].skus.firstOrNull() ?: "",
                    purchases[0].purchaseState,
                    purchases[0].purchaseTime,
                    purchases[0].purchaseToken
                )

                // This bundle is shared by the Firebase event, the Facebook event and the Facebook
                // logPurchase call.
                val params = Bundle().apply {
                    putString("orderId", purchases[0].orderId)
                    putString("sku", purchases[0].skus.firstOrNull() ?: "")
                    putString("package", purchases[0].packageName)
                }
                Firebase.analytics.logEvent("InAppPurchase",params)
                // activity!! throws if the fragment is detached when Play delivers the result.
                AppEventsLogger.newLogger(activity!!).logEvent("InAppPurchase",params)
                if (this@GooglePayFragment::skuDetails.isInitialized && skuDetails != null) {
                    // The plan is picked by a case-insensitive substring of the SKU id, checked as
                    // Weekly, then Monthly, then Annual. An id with none of these sends no plan
                    // event, and an unparseable price is passed as null.
                    if (skuDetails.sku.contains("Weekly", true)) {
                        AdjustTracking.trackWeeklyPlan(
                            getOriginalPrice(skuDetails.price),
                            skuDetails.priceCurrencyCode
                        )
                    } else if (skuDetails.sku.contains("Monthly", true)) {
                        AdjustTracking.trackMonthlyPlan(
                            getOriginalPrice(skuDetails.price),
                            skuDetails.priceCurrencyCode
                        )
                    } else if (skuDetails.sku.contains("Annual", true)) {
                        AdjustTracking.trackAnnualPlan(
                            getOriginalPrice(skuDetails.price),
                            skuDetails.priceCurrencyCode
                        )
                    }
                }
                try {
                    // Takes the text after the currency code in the price string: "USD 4.99" with
                    // code "USD" gives start 0+3 and trimmed "4.99". Any exception here, including
                    // an unset skuDetails, is printed so the save below still runs.
                    val actualPrice = skuDetails.price.subSequence(
                        skuDetails.price.indexOf(skuDetails.priceCurrencyCode) + skuDetails.priceCurrencyCode.length,
                        skuDetails.price.length
                    ).trim().toString()
                    AppEventsLogger.newLogger(activity!!).logPurchase(
                        BigDecimal(actualPrice),
                        Currency.getInstance(skuDetails.priceCurrencyCode),
                        params
                    )
                }catch (ex:Exception){
                    ex.printStackTrace()
                }
                // The invite token comes from the host activity's launch extras. When it is
                // present, the server is told with the subscriber id and the device ANDROID_ID,
                // and the reply is ignored apart from printing errors.
                val inviteToken = activity?.intent?.extras?.getString("inviteToken", "")
                if (!inviteToken.isNullOrBlank()) {
                    val d = api.notifyInvitationLinkComplete(
                        pref.subscriberId,
                        inviteToken,
                        Settings.Secure.getString(
                            activity?.baseContext?.contentResolver,
                            Settings.Secure.ANDROID_ID
                        )
                    ).observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .doOnTerminate {

                        }
                        .subscribe({

                        }, {
                            it.printStackTrace()
                        })
                }
            }
            // Runs after the apply block has filled every DTO field. On success it tracks the
            // subscription, stores the purchase date, opens MainActivity and finishes this task's
            // activities. On failure the user stays on this screen.
            val d = api.saveSubscription(packagesDto)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate {

                }
                .subscribe({ response ->
                    AdjustTracking.trackSubscription()
                    pref.bundle = sdf.format(date)
                    val mainScreenIntent = Intent(activity, MainActivity::class.java)
                    startActivity(mainScreenIntent)
                    activity?.finishAffinity()
                }, {
                    it.printStackTrace()
                })
        }
    }

    private fun observeViewModel() {
    }
}
