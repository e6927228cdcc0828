/*
 * Lets a user enter a promo code and buy the subscription package it unlocks, by one of two paths
 * chosen by the "phone" intent extra: a mobile-carrier bundle through BundlesViewModel, or a
 * Google Play subscription through BillingClient. clicks sends the code to
 * RegisterNewViewModelImp, and observe takes the reply and fills bundleItem and dataHolder
 * (carrier) or connects billing and loads skuDetails (store). The subscribe button reads that
 * shared state, so it acts only after a valid code has been applied. Store purchases return
 * through onPurchasesUpdated and are saved to the backend; carrier purchases pass through screens
 * that report back under request code 225.
 */
package com.talravia.dalvivio.view

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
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
import com.talravia.dalvivio.base.BaseActivity
import com.talravia.dalvivio.base.loadingDialog
import com.talravia.dalvivio.base.myToast
import com.talravia.dalvivio.commons.LocaleUtils
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.PromeDataModel
import com.talravia.dalvivio.data.api.entities.SubscribeDataByGoogle
import com.talravia.dalvivio.data.api.entities.SubscriptionData
import com.talravia.dalvivio.data.api.entities.categories.BlurredDialogViewEntity
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.databinding.ActivityPromoBinding
import com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp
import com.talravia.dalvivio.view.auth.verifyCode.VerifyCodeActivity
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.more.bundles.BundleItemViewEntity
import com.talravia.dalvivio.view.more.bundles.BundlesNavigator
import com.talravia.dalvivio.view.more.bundles.BundlesViewModel
import com.talravia.dalvivio.view.more.bundles.payment.mobile.ConfirmPaymentNewActivity
import com.talravia.dalvivio.view.policies.PoliciesActivity
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.gson.JsonObject
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_promo.*
import java.text.SimpleDateFormat
import java.util.Currency
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PromoActivity : BaseActivity<ActivityPromoBinding>(), PurchasesUpdatedListener , BundlesNavigator {

    /**
     * True selects the carrier-bundle path in every handler below; false selects the Google Play
     * billing path.
     */
    var typePhone = false
    @Inject
    lateinit var viewModel: RegisterNewViewModelImp
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LoginNewViewModelImp>
    @Inject
    lateinit var api : DalvivioAPI
    /**
     * Built in onCreate before super.onCreate, because the saved language must be read before the
     * base activity is created.
     */
    lateinit var  pref: AppPreferencesHelper

    /**
     * Filled from the validated promo package on the carrier path, then sent with the promo check
     * and to the confirm and verify screens; it stays null on the store path.
     */
    var bundleItem: BundleItemViewEntity? = null

    @Inject
    lateinit var mobilePaymentViewModel: BundlesViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        pref = AppPreferencesHelper(this)
        // The locale is switched before super.onCreate so the screen is built in the user's
        // language.
        LocaleUtils.changeLang(this, pref.userLanguage)
        super.onCreate(savedInstanceState)
        DalvivioApp.appComponent.inject(this)
        // Registers this activity to receive onSubscribeSuccess and onSubscribeFailure for carrier
        // subscriptions.
        mobilePaymentViewModel.setNavigator(this)
        if (!TextUtils.isEmpty(pref.operator)){
            mobilePaymentViewModel.dataHolder.operatorId = pref.operator.toString()
        }
        typePhone = intent?.getBooleanExtra("phone", false) ?: false
        operatorId = intent?.getStringExtra("operatorId") ?: ""
        // The holder from the launching screen is used when present; otherwise an empty one is
        // created and is filled later by the promo observer.
        dataHolder = intent.getParcelableExtra("dataHolder") ?: BundlesViewModel.DataHolder()
        mobilePaymentViewModel.updateDataHolder(dataHolder)
        mobilePaymentViewModel.getTPayApi()
        observe()
        clicks()
    }

    /**
     * Set only in bindPackageData once Play returns at least one product, so a store purchase
     * cannot start before a promo code has resolved to a store product.
     */
    lateinit var skuDetails: SkuDetails

    private fun clicks() {
        applyCode.setOnClickListener {
            // A blank code is rejected locally, with no server request.
            if (TextUtils.isEmpty(promoCode.text.toString())){
                myToast(getString(R.string.enterPromoCode))
                return@setOnClickListener
            }
            if (!typePhone) {
                val codeObj = JsonObject()
                codeObj.addProperty("subscriberId", AppPreferencesHelper(this).subscriberId)
                codeObj.addProperty("keyword", promoCode.text.toString())
                // paymentType 1 marks a store payment and 2 marks a carrier payment; the carrier
                // request also carries the bundle and operator identifiers.
                codeObj.addProperty("paymentType", 1)
                codeObj.addProperty("geoName", AppPreferencesHelper(this).countryName)
                viewModel.checkPromoCode(false, codeObj)
            }else{
                val codeObj = JsonObject()
                codeObj.addProperty("subscriberId", AppPreferencesHelper(this).subscriberId)
                codeObj.addProperty("keyword", promoCode.text.toString())
                codeObj.addProperty("paymentType", 2)
                codeObj.addProperty("geoName", AppPreferencesHelper(this).countryName)
                codeObj.addProperty("mobilePaymentPackageId", bundleItem?.bundleId)
                codeObj.addProperty("opetatorCode", operatorId)
                viewModel.checkPromoCode(true, codeObj)
            }
        }

        back.setOnClickListener {
            finish()
        }

        subscribeBtn.setOnClickListener {
            // Mode 0 is treated as not logged in, so the user is sent to phone login instead of
            // subscribing.
            if (AppPreferencesHelper(this).currentUserLoggedInMode==0){
                startActivity(Intent(this, LoginNewPhoneActivity::class.java))
                overridePendingTransition(R.anim.slide_up, R.anim.no_change)
            }else {
                if (typePhone) {

                    // With a saved phone number the subscription request goes straight to the view
                    // model, which answers through onSubscribeSuccess or onSubscribeFailure;
                    // otherwise the confirm screen collects the number.
                    if (!TextUtils.isEmpty(pref.phone)) {
                        mobilePaymentViewModel.subscribeToMobileBundle(pref.phone!!, promoCode.text.toString())
                    } else {
                        val intent = Intent(this, ConfirmPaymentNewActivity::class.java)
                        intent.putExtra("bundle", bundleItem)
                        intent.putExtra("dataHolder", dataHolder)
                        // Request code 225 is the one onActivityResult checks for the completed
                        // verification.
                        startActivityForResult(intent, 225)
                    }

                } else {
                    // Without loaded product details the tap is ignored; billingClient is assigned
                    // before skuDetails can be set, so it is ready whenever this check passes.
                    if (this::skuDetails.isInitialized) {
                        val billingFlowParams = BillingFlowParams
                            .newBuilder()
                            .setSkuDetails(skuDetails)
                            .build()
                        // The purchase outcome arrives asynchronously in onPurchasesUpdated, the
                        // listener registered on the client.
                        billingClient.launchBillingFlow(this, billingFlowParams)
                    }
                }
            }
        }
        terms?.setOnClickListener {
            startActivity(Intent(this, PoliciesActivity::class.java))
            overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        }
    }

    override fun startMobileBundlesScreen(selectedOperator: BlurredDialogViewEntity?, bundles: List<BundleItemViewEntity>, operatorsList: List<BlurredDialogViewEntity>, selectedBundle: BundleItemViewEntity?) {
    }

    /**
     * Carrier subscription was accepted, so the user is sent to enter the code, with the phone
     * number, the view model's current holder and the chosen package.
     */
    override fun onSubscribeSuccess() {
        val intent = Intent(this, VerifyCodeActivity::class.java)
        intent.putExtra("type", "subscribe")
        intent.putExtra("phone", pref.phone)
        intent.putExtra("dataHolder", mobilePaymentViewModel.liveData.value)
        if (bundleItem != null) {
            intent.putExtra("package", bundleItem)
        }
        // Uses the same request code as the confirm screen so both paths finish through
        // onActivityResult.
        startActivityForResult(intent, 225)
    }

    override fun onSubscribeFailure(message: String) {
        MaterialDialog(this).show {
            title(text = getString(R.string.error))
            message(text = message)
            positiveButton(R.string.ok) {
                dismiss()
            }

        }
    }

    /**
     * The remaining BundlesNavigator callbacks have empty bodies, so those events cause no
     * reaction on this screen.
     */
    override fun onError(errorMessage: String) {
    }

    override fun onOTPSendSuccess() {
    }

    override fun onOperatorListLoaded(operator: BlurredDialogViewEntity?, list: List<BlurredDialogViewEntity>) {
    }

    override fun onResendFailure(message: String) {
    }

    override fun onResendSuccess() {
    }

    override fun onVerifyFailure(message: String) {
    }

    override fun onVerifySuccess() {
    }

    override fun onVerifyCancelSuccess() {
    }

    override fun onChangePlanCodeSent(bundleItemViewEntity: BundleItemViewEntity) {
    }

    /**
     * Layout resource handed to BaseActivity for this screen.
     */
    override fun resourceId(): Int {
        return R.layout.activity_promo
    }

    private fun observe() {
        viewModel.progressStatus.observe(this, {
            loadingDialog(it)
        })
        viewModel.showAlert.observe(this, {
            myToast(it)
        })

        viewModel.promoCodeError.observe(this, {
            myToast(getString(it))
        })
        // The panels are switched before the package check, and onBackPressed switches them back
        // to the code entry form.
        viewModel.promoCodeLive.observe(this, {
            promoCodeLin.visibility = LinearLayout.GONE
            promoSuccessLinear.visibility = LinearLayout.VISIBLE
            // A reply without a package is reported as an invalid promo code, and neither purchase
            // path is prepared.
            if (it.paymentPackageDTO == null) {
                myToast(getString(R.string.invaildPromo))
                return@observe
            }
            if (typePhone){
                val packageData = it.paymentPackageDTO
                // Copies the backend package into the entity used by the carrier screens; missing
                // names and prices become empty strings and a missing duration becomes 0.
                bundleItem = BundleItemViewEntity(
                    bundleId = packageData?.mobilePaymentPackageId.toString(),
                    nameAr = packageData?.nameAr ?: "",
                    nameEn = packageData?.nameEn ?: "",
                    priceAr = packageData?.priceTextAr ?: "",
                    priceEn = packageData?.priceTextEn ?: "",
                    descriptionAr = packageData?.descriptionAr,
                    descriptionEn = packageData?.descriptionEn,
                    duration = packageData?.duration ?: 0,
                    freePeriod = packageData?.freePeriod
                )
                // Keeps the shared holder in step so ConfirmPaymentNewActivity receives the chosen
                // bundle and operator.
                dataHolder.selectedBundle = bundleItem
                dataHolder.operatorId = operatorId


                // Only the exact value "en" shows English text; any other language falls back to
                // the Arabic fields and the Arabic day suffix.
                if (AppPreferencesHelper(this).userLanguage == "en") {
                    dataBinding.bundleName.text = it.paymentPackageDTO?.nameEn
                    dataBinding.bundlePrice.text = it.paymentPackageDTO!!.priceTextEn
                    dataBinding.bundleHint.text = it.paymentPackageDTO?.descriptionEn
                    dataBinding.bundlePeriod.text = "${it.paymentPackageDTO?.duration} days"
                } else {
                    dataBinding.bundleName.text = it.paymentPackageDTO?.nameAr
                    dataBinding.bundlePrice.text = it.paymentPackageDTO!!.priceTextAr
                    dataBinding.bundleHint.text = it.paymentPackageDTO?.descriptionAr
                    dataBinding.bundlePeriod.text = "${it.paymentPackageDTO?.duration} يوم "
                }
            }else {
                // A new client is built each time a promo result arrives, with this activity as
                // the purchase listener.
                billingClient = BillingClient.newBuilder(this)
                    .enablePendingPurchases()
                    .setListener(this@PromoActivity).build()
                // Connection is asynchronous; product details are queried only when setup reports
                // OK, and a disconnect is only logged, so the subscribe button stays inactive.
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            val skuList = ArrayList<String>()
                            // The backend package names its Play product through storePackageId,
                            // which is queried as a subscription (SUBS) product.
                            skuList.add(it.paymentPackageDTO!!.storePackageId)

                            val params = SkuDetailsParams.newBuilder()
                            params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)

                            // Inside these callbacks "it" still refers to the promo result from
                            // the observer, because the billing callbacks name their own
                            // parameters.
                            billingClient.querySkuDetailsAsync(params.build()) { billingResult, skuDetailsList ->

                                billingResult.responseCode
                                billingResult.debugMessage

                                // Views are updated on the main dispatcher within the activity's
                                // lifecycle scope, so the update is dropped if the activity is
                                // already destroyed.
                                lifecycleScope.launch(Dispatchers.Main) {
                                    bindPackageData(skuDetailsList, it)
                                }
                            }
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        Log.v("skuDetailsTest", "fail")
                    }
                })
            }
        })
    }

    /**
     * Only the first product returned is used; a null or empty list leaves skuDetails unset and
     * the price fields unchanged.
     */
    private fun bindPackageData(skuDetailsList: List<SkuDetails>?, it: PromeDataModel) {
        if (!skuDetailsList.isNullOrEmpty()){
            skuDetails = skuDetailsList[0]
            if (AppPreferencesHelper(this).userLanguage == "en") {
                dataBinding.bundleName.text = it.paymentPackageDTO?.nameEn
                // The price comes from the store product, formatted by Play, rather than the
                // backend price text used on the carrier path.
                dataBinding.bundlePrice.text = skuDetailsList[0].price
                dataBinding.bundleHint.text = it.paymentPackageDTO?.descriptionEn
                dataBinding.bundlePeriod.text = "${it.paymentPackageDTO?.duration} days"
            } else {
                dataBinding.bundleName.text = it.paymentPackageDTO?.nameAr
                dataBinding.bundlePrice.text = skuDetailsList[0].price
                dataBinding.bundleHint.text = it.paymentPackageDTO?.descriptionAr
                dataBinding.bundlePeriod.text = "${it.paymentPackageDTO?.duration} يوم "
            }
        }
    }

    override fun onBackPressed() {
        // Back first returns from the package panel to the code entry form, and only closes the
        // screen when the form is already shown.
        if (promoCodeLin.visibility == LinearLayout.GONE){
            promoCodeLin.visibility = LinearLayout.VISIBLE
            promoSuccessLinear.visibility = LinearLayout.GONE
        }else{
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result carrying type "verify" opens MainActivity; finishAffinity also removes the
        // activities below this one from the task.
        if (requestCode == 225 && data != null) {
            if (data.extras?.getString("type") == "verify") {
                startActivity(Intent(this, MainActivity::class.java))
                finishAffinity()
            }
        }
    }

    lateinit var billingClient: BillingClient
    private var dataHolder: BundlesViewModel.DataHolder = BundlesViewModel.DataHolder()
    var operatorId: String = ""
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Only the first purchase in the list is processed, and it is processed only when the list
        // is non-empty.
        if (purchases != null) {
            if (purchases.size > 0) {
                // Purchase time is in epoch milliseconds and is formatted in the device's default
                // time zone, with an English locale so the digits stay Latin.
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH)
                val purchase = SubscriptionData()
                purchase.subscriberId = AppPreferencesHelper(this).subscriberId
                // A purchase with no product ids is recorded with an empty product id.
                purchase.storePackageId = purchases[0].skus.firstOrNull() ?: ""
                val date = Date()
                date.time = purchases[0].purchaseTime
                purchase.transactionDate = format.format(date)
                purchase.android = SubscribeDataByGoogle(
                    purchases[0].isAcknowledged,
                    purchases[0].isAutoRenewing,
                    purchases[0].orderId,
                    purchases[0].packageName,
                    purchases[0].skus.firstOrNull() ?: "",
                    purchases[0].purchaseState,
                    purchases[0].purchaseTime,
                    purchases[0].purchaseToken
                )
                // The same bundle of order, product, package and country goes to both Firebase and
                // Facebook analytics.
                val bundle = Bundle()
                bundle.putString("orderId", purchases[0].orderId)
                bundle.putString("sku", purchases[0].skus.firstOrNull() ?: "")
                bundle.putString("package", purchases[0].packageName)
                bundle.putString("geoLocation", AppPreferencesHelper(this).countryName)
                com.google.firebase.ktx.Firebase.analytics.logEvent("InAppPurchase", bundle)
                val facebookSDK = AppEventsLogger.newLogger(this)
                facebookSDK.logEvent("InAppPurchase", bundle)
                // For a price "EGP 49.99" with currency code "EGP", the start index is 0 + 3,
                // giving " 49.99", trimmed to 49.99; any exception here is printed and skipped so
                // the purchase is still saved.
                try {
                    // Numeric part of the price, after the currency code
                    val param =
                        skuDetails.price.substring(
                            skuDetails.price.indexOf(skuDetails.priceCurrencyCode) + skuDetails!!.priceCurrencyCode.length,
                            skuDetails!!.price.length
                        ).trim()
                    AppEventsLogger.newLogger(this).logPurchase(
                        param.toBigDecimal(),
                        Currency.getInstance(skuDetails.priceCurrencyCode),
                        bundle
                    )
                }catch (ex:Exception){
                    ex.printStackTrace()
                }
                // The save request runs on the IO scheduler, and its result is delivered on the
                // main thread so the success handler can start activities.
                val response = api.saveSubscription(purchase)
                    .observeOn(
                        AndroidSchedulers.mainThread()
                    )
                    .subscribeOn(
                        Schedulers.io()
                    )
                    .doOnTerminate {

                    }
                response.subscribe({
                    // The stored purchase date is written only after the backend accepts the
                    // subscription; on error the trace is printed and the user stays on this
                    // screen.
                    AppPreferencesHelper(this).bundle = format.format(date)
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                    // finishAffinity exists from API 16, so on older devices MainActivity opens
                    // with this screen left on the back stack.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        finishAffinity()
                    }
                }, {
                    it.printStackTrace()
                })
            }
        }
    }
}
