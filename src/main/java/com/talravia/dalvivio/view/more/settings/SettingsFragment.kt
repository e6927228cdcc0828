/*
 * Shows the account settings screen and routes its actions: profile and password editing,
 * notification opt-in, social account linking, subscription cancel, renew and restore, and account
 * deletion. onCreateView injects dependencies, registers the fragment as the view model's
 * navigator, wires click listeners in initUI, then observes three LiveData streams and asks for
 * the "more" data. When that data arrives, the observer fills the subscription rows, connects a
 * billing client to read current subscriptions and replaces several listeners. Purchases finished
 * in a billing flow come back through onPurchasesUpdated, which logs analytics, saves the
 * subscription to the API and reloads the data.
 */
package com.talravia.dalvivio.view.more.settings

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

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
import com.talravia.dalvivio.base.myToast
import com.talravia.dalvivio.commons.StateHolder
import com.talravia.dalvivio.commons.base.BaseController
import com.talravia.dalvivio.data.api.BasicResponse
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.MoreDataModel
import com.talravia.dalvivio.data.api.entities.SubscribeDataByGoogle
import com.talravia.dalvivio.data.api.entities.SubscriptionData
import com.talravia.dalvivio.data.api.entities.bundles.BundlesPackage
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.payment.ToastMaker
import com.talravia.dalvivio.tracking.AdjustTracking
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.more.MoreFragment
import com.talravia.dalvivio.view.more.bundles.BundleItemViewEntity
import com.talravia.dalvivio.view.more.bundles.BundlesFragment
import com.talravia.dalvivio.view.more.bundles.payment.mobile.ConfirmPaymentNewActivity
import com.talravia.dalvivio.view.more.changepassword.ChangePasswordFragment
import com.talravia.dalvivio.view.more.editprofile.EditProfileFragment
import com.talravia.dalvivio.view.verifycode.MobileVerifyFragment
import com.talravia.dalvivio.view.verifycode.VerifyCodeViewModel
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.widget.LoginButton
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.suke.widget.SwitchButton

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Currency
import java.util.Date
import java.util.Locale

import javax.inject.Inject

/**
 * Acts as the settings view model's navigator, so the view model drives dialogs, errors and
 * navigation through the overrides below, and as the billing listener, so every billing client
 * built here reports purchase results to onPurchasesUpdated.
 */
class SettingsFragment : BaseController() , SettingsNavigator,
    PurchasesUpdatedListener {

    @Inject
    lateinit var settingsViewModel: SettingsViewModel;

    @Inject
    lateinit var preferencesHelper: AppPreferencesHelper

    @Inject
    lateinit var api: DalvivioAPI

    @Inject
    lateinit var registerViewModel: RegisterNewViewModelImp

    /**
     * Kept only so it can be put into the intent that opens the phone payment screen; set from
     * outside through setBundleItem.
     */
    private var bundleItem: BundleItemViewEntity? = null;

    /**
     * Optional: onPause checks isInitialized before using it, so the fragment works when
     * setMoreFrag was never called.
     */
    lateinit var moreFragment : MoreFragment

    fun setMoreFrag(moreFragment: MoreFragment) {
        this.moreFragment = moreFragment
    }

    /**
     * True only while the observer sets the notification switch from loaded data, so the switch
     * listener skips that one change.
     */
    var fromServiceNotification: Boolean = false;
    /**
     * Copied from paymentDetails.renew on each data load; it decides whether the cancel row
     * launches a renew purchase, and whether a finished purchase is tracked as a non-renew one.
     */
    var fromServiceRenew: Boolean = false;

    lateinit var mainActivity: MainActivity;

    /**
     * Assigned only in the moreDataLoaded observer; the edit profile click checks isInitialized so
     * a tap before loading does nothing, while the cancel-row listener that reads it is only set
     * after it is assigned.
     */
    lateinit var moreDataModel: MoreDataModel;

    override fun onOTPSendSuccess() {
    }

    /**
     * isChange picks the header text of the verify screen; the cancel purpose set there is the
     * same either way.
     */
    override fun onCancelCodeSent(isChange: Boolean) {
        showCancelVerifyScreen(isChange);
    }

    override fun deleteAfterUnsubscribe() {
        settingsViewModel.deleteAccount();
    }

    override fun showDeleteConfirm() {
        activity?.let { showConfirmDialog(it)   }
    }

    /**
     * Clears the local payment flag after the toast, so a later delete tap goes straight to the
     * delete confirmation instead of starting a cancel.
     */
    override fun onSubscriptionCancelled() {
        activity?.let {
            ToastMaker.displayLongToast(
                it,
                getString(R.string.subscribe_cancelled)
            )
        };
        settingsViewModel.setUserHasPayment(false);
    }

    override fun changePaymentPlan() {
        (activity as MainActivity).addFragment(BundlesFragment());
    }

    override fun onError(errorMessage: String) {
        activity?.let {
            val dialog = MaterialDialog(it)
            dialog.title(text = it.getString(R.string.error));
            dialog.message(text = errorMessage)
            dialog.positiveButton(R.string.ok) {
                dialog.dismiss()
            }
            dialog.show();
        }
    }

    override fun openLogin() {
        val intent = Intent(activity, MainActivity::class.java)
        // CLEAR_TASK with NEW_TASK drops every activity in the task, so Back cannot return to the
        // signed-in screens.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // The order below matters: injection must run before any injected lateinit field is
        // touched, and initUI must run before the observers, because the data observer replaces
        // listeners that initUI set on the restore and social rows.
        val view = super.onCreateView(inflater, container)
        DalvivioApp.appComponent.inject(this)
        settingsViewModel.setNavigator(this)
        mainActivity = activity as MainActivity;
        initUI(view)
        observeViewModel(view);
        // Requested last, after all observers are registered; the result arrives through
        // moreDataLoaded.
        settingsViewModel.getMoreData();

        return view
    }

    private fun observeViewModel(rootView: View) {
        // The shared loading state shows the activity's spinner for LOADING and hides it for every
        // other state.
        this.settingsViewModel
            .stateHolderLiveData.observe(
            this,
            { stateHolder: StateHolder ->
                if (stateHolder.state == StateHolder.STATE.LOADING) {
                    (activity as MainActivity).showLoading()
                } else {
                    (activity as MainActivity).hideLoading()
                }
            })

        settingsViewModel.getLiveData().observe(
            this,
            { updateUi(rootView, it) })

        settingsViewModel.moreDataLoaded.observe(
            this,
            {

                moreDataModel = it;
                // Payment type 1 hides the subscription row, but the paymentStatus check further
                // down runs later and shows it again when the payment is active.
                if(moreDataModel.paymentDetails.paymentType == 1) {
                    rootView.findViewById<ConstraintLayout>(R.id.bundleTypeLin)!!.visibility = View.GONE;
                    rootView.findViewById<View>(R.id.bundleLine)!!.visibility = View.GONE;
                }

                // This flag is set before isChecked is assigned so that the switch listener skips
                // this one programmatic change and does not echo the stored status back to the
                // server; it is cleared after, as the switch tells its listener of taps only, so no
                // change of the user's is skipped.
                fromServiceNotification = true
                rootView.findViewById<SwitchButton>(R.id.notificationSwitch)!!.isChecked = it.userNotificationStatus;
                fromServiceNotification = false
                // Example: renew true with paymentType 2 relabels the cancel row as renew, and a
                // tap then starts renewGoogleBundle rather than opening the store page.
                fromServiceRenew = it.paymentDetails.renew;
                if(fromServiceRenew && moreDataModel.paymentDetails.paymentType == 2)
                    rootView.findViewById<TextView>(R.id.cancelBundle)!!.text = activity?.getString(R.string.renew);
                // Removing the click listener stops an already linked account from starting
                // another link flow.
                if(it.facebookConnected) {
                    rootView.findViewById<ConstraintLayout>(R.id.facebookConstrain)!!.setOnClickListener(null);
                    rootView.findViewById<TextView>(R.id.facebookString)!!.text = activity?.getString(R.string.connected);
                }
                if(it.googleConnected) {
                    rootView.findViewById<ConstraintLayout>(R.id.googleConstrain)!!.setOnClickListener(null);
                    rootView.findViewById<TextView>(R.id.googleString)!!.text = activity?.getString(R.string.connected);
                }
                if(moreDataModel.paymentDetails.paymentStatus) {
                    rootView.findViewById<TextView>(R.id.subscriptionWord)!!.visibility = View.VISIBLE;
                    rootView.findViewById<ConstraintLayout>(R.id.bundleTypeLin)!!.visibility = View.VISIBLE;
                    rootView.findViewById<View>(R.id.bundleLine)!!.visibility = View.VISIBLE;
                }
                // Labels for the line that shows the payment method and the days left, e.g. type 3
                // with 5 days left gives "Phone - 5 day left" in English.
                val paymentName = when (it.paymentDetails.paymentType) {
                    1 -> "Apple Pay";
                    2 -> "Google Pay";
                    3 -> "Phone";
                    4 -> "Credit card";
                    else -> "";
                }
                // Only "en" gets the English names; every other language value takes the Arabic
                // branch.
                if(settingsViewModel.getUserLanguage() == "en") {
                    rootView.findViewById<TextView>(R.id.bundleTextView)!!.text = moreDataModel.paymentDetails.nameEn;
                    rootView.findViewById<TextView>(R.id.bundleTitleTextView)!!.text = "$paymentName - ${moreDataModel.paymentDetails.numberOfDaysLeft} day left";
                } else {
                    val paymentNameAr = when (it.paymentDetails.paymentType) {
                        1 -> "ابل";
                        2 -> "جوجل";
                        3 -> "موبايل";
                        4 -> "بطاقة الدفع";
                        else -> "";
                    }
                    rootView.findViewById<TextView>(R.id.bundleTextView)!!.text = moreDataModel.paymentDetails.nameAr;
                    rootView.findViewById<TextView>(R.id.bundleTitleTextView)!!.text = "$paymentNameAr - ${moreDataModel.paymentDetails.numberOfDaysLeft} يوم متبقي ";
                }
                // Each data load builds a new billing client; once it connects, the active
                // subscriptions it reports are stored in purchases for the restore button below.
                val billingClient = BillingClient.newBuilder(activity!!).enablePendingPurchases()
                    .setListener(this).build()
                billingClient.startConnection(object : BillingClientStateListener{
                    override fun onBillingServiceDisconnected() {

                    }
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if(billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // The list stays empty if setup fails, never finishes, or returns a
                            // null list, and then a restore tap shows the no-packages toast.
                            if(billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList != null) {
                                purchases = billingClient.queryPurchases(BillingClient.SkuType.SUBS).purchasesList!!
                            }
                        }
                    }

                })
                // Replaces the restore listener from initUI, which only opened the store page;
                // from now on a tap sends the first stored subscription to the server.
                rootView.findViewById<LinearLayout>(R.id.restoreBundleLin)!!.setOnClickListener {
                    if(purchases.size > 0) {
                        // purchaseTime is epoch milliseconds, formatted in the device time zone,
                        // e.g. 1,700,000,000,000 ms becomes "2023-11-14 22:13:20.000" in UTC.
                        val dateFormat = SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss.SSS",
                            Locale.ENGLISH
                        )
                        val data = SubscriptionData();
                        data.subscriberId = preferencesHelper.getSubscriberId();
                        // Only the first product of the first purchase is sent; an empty product
                        // list gives an empty id.
                        data.storePackageId = purchases[0].skus.firstOrNull() ?: "";
                        val date = Date();

                        date.time = purchases[0].purchaseTime;
                        data.transactionDate = dateFormat.format(date)
                        data.android = SubscribeDataByGoogle(
                            acknowledged = purchases[0].isAcknowledged,
                            autoRenewing = purchases[0].isAutoRenewing,
                            orderId = purchases[0].orderId,
                            packageName = purchases[0].packageName,
                            productId = purchases[0].skus.firstOrNull() ?: "",
                            purchaseState = purchases[0].purchaseState,
                            purchaseTime = purchases[0].purchaseTime,
                            purchaseToken = purchases[0].purchaseToken
                        )
                        // The request runs on the io scheduler and its result is handled on the
                        // main thread.
                        val observable = api.saveSubscription(data)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .doOnTerminate {

                            };

                        observable.subscribe({

                            // On success the formatted purchase time is stored locally, then
                            // MainActivity is started in a fresh task so the whole app reloads
                            // with the restored subscription.
                            preferencesHelper.setBundle(dateFormat.format(date));
                            val appIntent = Intent(activity, MainActivity::class.java)
                            appIntent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(appIntent)
                        }, {
                            it.printStackTrace();
                        })
                    } else {
                        activity?.let { it.myToast(getString(R.string.noPackages)) }
                    }
                }
                // Handles types 2, 3 and 4 only; for type 1 or any other value a tap does nothing.
                rootView.findViewById<TextView>(R.id.cancelBundle)!!.setOnClickListener {
                    when(moreDataModel.paymentDetails.paymentType) {
                        2 -> {
                            try {
                                if(fromServiceRenew) {
                                    // Starts a new purchase of the stored package; its result
                                    // reaches onPurchasesUpdated.
                                    renewGoogleBundle()
                                } else {
                                    // Without a renew flag, cancelling a store subscription is
                                    // left to the store's own subscription page; the catch covers
                                    // devices with no app able to open it.
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/account/subscriptions")
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Type 3 confirms and cancels the phone subscription; type 4 uses the
                        // credit-card cancel call.
                        3 -> showCancelSubscribeDialog(activity!!)
                        4 -> showCancelSubscribeDialogCredit(activity!!)
                    }
                }
            })
    }

    fun getBundleItem(): BundleItemViewEntity? {
        return bundleItem
    }

    fun setBundleItem(bundleItem: BundleItemViewEntity?) {
        this.bundleItem = bundleItem
    }

    private fun renewPhoneBundle() {
        val intent = Intent(activity, ConfirmPaymentNewActivity::class.java)
        intent.putExtra("bundle", bundleItem)
        intent.putExtra("dataHolder", dataHolder)
        startActivityForResult(intent, 225)
    }

    lateinit var skuDetails: SkuDetails;
    /**
     * Filled by the billing query in the data observer; starts empty, so the restore button treats
     * it as no purchase until billing has answered.
     */
    var purchases: List<Purchase> = ArrayList();

    /**
     * Connects a new billing client, looks up the subscription details of the stored package id,
     * and launches the purchase screen for the first match; an empty result launches nothing.
     */
    private fun renewGoogleBundle() {
        val billingClient = BillingClient.newBuilder(activity!!).enablePendingPurchases()
            .setListener(this).build()
            billingClient.startConnection(object : BillingClientStateListener{
                override fun onBillingServiceDisconnected() {
                    Log.v("skuDetailsTest", "fail")
                }

                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if(billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        val skuDetailsParams = SkuDetailsParams.newBuilder();
                        skuDetailsParams.setSkusList(listOf(moreDataModel.paymentDetails.storePackageId))
                            .setType(BillingClient.SkuType.SUBS);
                        billingClient.querySkuDetailsAsync(
                            skuDetailsParams.build()
                        ) { result, skuDetailsList ->
                            if (!skuDetailsList!!.isEmpty()) {
                                skuDetails = skuDetailsList[0]
                                // The assignment just above always initializes it, so this check
                                // always passes here; the stored value is also read later in
                                // onPurchasesUpdated for the price.
                                if(::skuDetails.isInitialized) {
                                    val billingFlowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails)
                                    billingClient.launchBillingFlow(activity!!, billingFlowParams.build())
                                }
                            }
                        }
                    }
                }
            })
    }

    /**
     * Latest holder received from the view model's data stream; kept to be passed to the phone
     * payment screen.
     */
    var dataHolder: SettingsDataHolder? = null;

    /**
     * A null package leaves the views as they are; an id that is empty or "0" hides the bundle
     * section, and any other id shows it with the localized name and the user's number.
     */
    private fun updateUi(rootView: View, settingsDataHolder: SettingsDataHolder) {
        dataHolder = settingsDataHolder
        val bundlesPackage: BundlesPackage? = settingsDataHolder.bundlesPackage

        if (bundlesPackage != null) {
            if(bundlesPackage.id.isNotEmpty() && bundlesPackage.id != "0") {
                rootView.findViewById<LinearLayout>(R.id.userBundlesLayout)!!.visibility = View.VISIBLE
                if(settingsViewModel.getUserLanguage() == "en") {
                    rootView.findViewById<TextView>(R.id.bundleName)!!.text = bundlesPackage.name_en
                    rootView.findViewById<TextView>(R.id.packageTextView)!!.text = bundlesPackage.name_en;
                } else {
                    rootView.findViewById<TextView>(R.id.bundleName)!!.text = bundlesPackage.name_ar;
                    rootView.findViewById<TextView>(R.id.packageTextView)!!.text = bundlesPackage.name_ar;
                }
                rootView.findViewById<TextView>(R.id.phoneTextView)!!.text = settingsViewModel.getUserData().msisdn
            } else {
                rootView.findViewById<LinearLayout>(R.id.userBundlesLayout)!!.visibility = View.GONE
            }
        }
    }

    private fun initUI(rootView: View) {

        // These listeners are set once per view; the restore row's listener is replaced when data
        // loads, and the social rows lose theirs if already linked.
        rootView.findViewById<LinearLayout>(R.id.backLayout)!!.setOnClickListener {
            activity?.onBackPressed()
        }

        rootView.findViewById<LinearLayout>(R.id.changeMethodButton)!!.setOnClickListener {
            changePaymentMethodLayout(rootView)
        }

        // With an active payment, deletion starts by cancelling the subscription through the view
        // model, which later calls back onCancelCodeSent or deleteAfterUnsubscribe; without one
        // the delete confirmation is shown directly.
        rootView.findViewById<TextView>(R.id.deleteAccount)!!.setOnClickListener {
            if(settingsViewModel.isUserHasPayment()) {
                settingsViewModel.cancelSubscribe(true)
            } else {
                activity?.let { it1 -> showConfirmDialog(it1) }
            }
        }

        rootView.findViewById<SwitchButton>(R.id.notificationSwitch)!!.setOnCheckedChangeListener { _, isChecked ->
            // A change made while showing the stored status is not sent back to the server
            if(fromServiceNotification) {
                // Clearing here as well keeps a skipped change from also silencing the user's next
                // tap.
                fromServiceNotification = false
                return@setOnCheckedChangeListener
            }
            // Status 1 means on and 2 means off; the device's ANDROID_ID is sent with it.
            if(isChecked) {
                settingsViewModel.changeNotificationStatus(
                    Settings.Secure.getString(activity?.contentResolver, Settings.Secure.ANDROID_ID),
                    1
                )
            } else {
                settingsViewModel.changeNotificationStatus(
                    Settings.Secure.getString(activity?.contentResolver, Settings.Secure.ANDROID_ID),
                    2
                )
            }
        }

        rootView.findViewById<ConstraintLayout>(R.id.facebookConstrain)!!.setOnClickListener {
            // Configures the login button, then clicks it in code, so the Facebook login starts
            // from this row.
            mainActivity.configureFacebookLogin(
                rootView.findViewById<LoginButton>(R.id.facebookLoginButton)!!,
                registerViewModel, true
            )

            rootView.findViewById<LoginButton>(R.id.facebookLoginButton)!!.performClick()
            // A new observer is added on every tap; setting the value back to null after a success
            // keeps any observer added later from seeing that old success.
            registerViewModel.connectSocial.observe(this, {
                if (it != null) {
                    if (it.result == "success") {
                        registerViewModel.connectSocial.postValue(null)
                        rootView.findViewById<TextView>(R.id.facebookString)!!.text =
                            getString(R.string.connected)
                    }
                }
            })
        }

        // Same pattern as the Facebook row: start the Google sign-in, then wait for a successful
        // link result and reset it to null.
        rootView.findViewById<ConstraintLayout>(R.id.googleConstrain)!!.setOnClickListener{
            mainActivity
                .configureGoogleLogin(
                    registerViewModel
                )

            registerViewModel
                .connectSocial.observe(
                    this,
                    androidx.lifecycle.Observer {
                        if (it != null) {
                            if (it.result == "success") {
                                registerViewModel
                                    .connectSocial
                                    .postValue(null);
                                rootView.findViewById<TextView>(R.id.googleString)!!.text = getString(R.string.connected)
                            }
                        }
                    })
        }

        rootView.findViewById<LinearLayout>(R.id.changePlan)!!.setOnClickListener {
            // Asks for confirmation, then calls cancelSubscribe(true), meaning a plan change
            // rather than a plain cancel.
            activity?.let { it1 -> showConfirmUnsubscribeDialog(it1) }
        }

        rootView.findViewById<Button>(R.id.unSubscribeButton)!!.setOnClickListener {
            activity?.let { it1 -> showCancelSubscribeDialog(it1) }
        }

        rootView.findViewById<LinearLayout>(R.id.restoreBundleLin)!!.setOnClickListener {
            try {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/account/subscriptions")
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The flag tells the bundles screen to go back to home, passing it inside the argument
        // bundle.
        rootView.findViewById<LinearLayout>(R.id.subscribeToBundle)!!.setOnClickListener {
            val bundle = Bundle();
            bundle.putBoolean("backToHome", true)
            (activity as MainActivity).addFragment(BundlesFragment(
                bundle
            ))
        }

        // Needs the loaded profile data; before the first load a tap does nothing.
        rootView.findViewById<LinearLayout>(R.id.editProfile)!!.setOnClickListener {
            if (::moreDataModel.isInitialized) {
                val frag = EditProfileFragment();
                frag.setProfileDataView(moreDataModel);
                (activity as MainActivity).addFragment(
                    frag
                )
            }
        }

        rootView.findViewById<TextView>(R.id.changePasswordEditTExt)!!.setOnClickListener {
            startActivity(
                Intent(
                    activity, ChangePasswordFragment::class.java
                )
            )
            // Called right after startActivity so the animation applies to that transition.
            activity?.overridePendingTransition(
                R.anim.slide_up,
                R.anim.no_change
            )
        }

    }

    private fun showCancelVerifyScreen(isChange: Boolean) {
        val frag = MobileVerifyFragment();
        if (isChange) {
            // Only "ar" picks the Arabic texts; any other language gets the same English string,
            // whether changing or cancelling.
            if (settingsViewModel.getUserLanguage() == "ar") {
                frag.headerText = "انت علي وشك تغيير باقتك ! تأكيد"
            } else {
                frag.headerText = getString(R.string.change_bundle_message)
            }
        } else {
            if (settingsViewModel.getUserLanguage() == "ar") {
                frag.headerText = "انت علي وشك الغاء باقتك ! تأكيد"
            } else {
                frag.headerText = getString(R.string.change_bundle_message)
            }
        }
        frag.isSettingScreen = true;
        // The verify screen is always told the purpose is delete-after-unsubscribe, whichever
        // header was chosen.
        frag.purposeOfCancellation = VerifyCodeViewModel
            .CancelSubscribePurpose
            .DELETE_AFTER_UNSUBSCRIBE
        (activity as MainActivity).addFragment(
            frag
        )
    }

    /**
     * Toggles between the two layouts using whether the credit card layout is visible now as the
     * only state.
     */
    private fun changePaymentMethodLayout(rootView: View) {
        if(rootView.findViewById<LinearLayout>(R.id.creditCardLayout)!!.visibility == View.VISIBLE) {
            showPhonePaymentLayout(rootView)
        } else {
            showCreditPaymentLayout(rootView)
        }
    }

    /**
     * showCreditPaymentLayout and showPhonePaymentLayout set the same four views to opposite
     * visibilities, so exactly one method is shown at a time.
     */
    private fun showCreditPaymentLayout(rootView: View) {
        rootView.findViewById<LinearLayout>(R.id.phoneLayout)!!.visibility = View.GONE
        rootView.findViewById<Button>(R.id.addCardButton)!!.visibility = View.VISIBLE
        rootView.findViewById<View>(R.id.paymentUnderLineView)!!.visibility = View.VISIBLE
        rootView.findViewById<LinearLayout>(R.id.creditCardLayout)!!.visibility = View.VISIBLE
    }

    private fun showPhonePaymentLayout(rootView: View) {
        rootView.findViewById<LinearLayout>(R.id.phoneLayout)!!.visibility = View.VISIBLE
        rootView.findViewById<Button>(R.id.addCardButton)!!.visibility = View.GONE
        rootView.findViewById<View>(R.id.paymentUnderLineView)!!.visibility = View.GONE
        rootView.findViewById<LinearLayout>(R.id.creditCardLayout)!!.visibility = View.GONE
    }

    override fun getLayout(): Int {
        return R.layout.settings_fragment
    }

    private fun showConfirmDialog(
        activity: Activity
    ) {
        val deleteDialog = Dialog(activity)
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so the dialog closes only through one of its two buttons; confirm
        // deletes at once.
        deleteDialog.setCancelable(false)
        deleteDialog.setContentView(R.layout.delete_account_confirmation)

        deleteDialog.findViewById<Button>(R.id.confirmButton)!!.setOnClickListener {
            settingsViewModel.deleteAccount()
            deleteDialog.dismiss()
        }

        deleteDialog.findViewById<Button>(R.id.cancelButton)!!.setOnClickListener {
            deleteDialog.dismiss()
        }
        deleteDialog.show()
    }

    private fun showConfirmUnsubscribeDialog(
        activity: Activity
    ) {
        val cancelConfirmDialog = Dialog(activity)
        cancelConfirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The unsubscribe dialogs can be dismissed with Back or an outside tap; only confirm
        // starts the cancel.
        cancelConfirmDialog.setCancelable(true)
        cancelConfirmDialog.setContentView(R.layout.unsubscribe_confirm_dialog)
        cancelConfirmDialog.findViewById<TextView>(R.id.confirmMessage)!!.text =
            activity.getString(R.string.are_you_sure_you_want_to_change_your_bundle)

        cancelConfirmDialog.findViewById<Button>(R.id.confirm)!!.setOnClickListener {
            cancelConfirmDialog.dismiss()
            settingsViewModel.cancelSubscribe(true)
        }

        cancelConfirmDialog.findViewById<Button>(R.id.cancel)!!.setOnClickListener {
            cancelConfirmDialog.dismiss()
        }

        cancelConfirmDialog.show()
    }

    private fun showCancelSubscribeDialog(
        activity: Activity
    ) {
        val cancelConfirmDialog = Dialog(activity)
        cancelConfirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        cancelConfirmDialog.setCancelable(true)
        cancelConfirmDialog.setContentView(R.layout.unsubscribe_confirm_dialog)

        cancelConfirmDialog.findViewById<TextView>(R.id.confirmMessage)!!.text =
            activity.getString(R.string.are_you_sure_you_want_to_cancel_bundle)

        cancelConfirmDialog.findViewById<Button>(R.id.cancel)!!.setOnClickListener {
            cancelConfirmDialog.dismiss()
        }
        cancelConfirmDialog.findViewById<Button>(R.id.confirm)!!.setOnClickListener {
            cancelConfirmDialog.dismiss()
            // false marks a plain cancel rather than a plan change.
            settingsViewModel.cancelSubscribe(false)
        }
        cancelConfirmDialog.show()
    }

    private fun showCancelSubscribeDialogCredit(
        activity: Activity
    ) {
        val cancelConfirmDialog = Dialog(activity)
        cancelConfirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        cancelConfirmDialog.setCancelable(true)
        cancelConfirmDialog.setContentView(R.layout.unsubscribe_confirm_dialog)

        cancelConfirmDialog.findViewById<TextView>(R.id.confirmMessage)!!.text =
            activity.getString(R.string.are_you_sure_you_want_to_cancel_bundle)

        cancelConfirmDialog.findViewById<Button>(R.id.cancel)!!.setOnClickListener {
            cancelConfirmDialog.dismiss()
        }
        cancelConfirmDialog.findViewById<Button>(R.id.confirm)!!.setOnClickListener {
            cancelConfirmDialog.dismiss()
            // Same dialog as the phone cancel, but it calls the credit-card cancel in the view
            // model.
            settingsViewModel.cancelSubscribeCredit(false)
        }
        cancelConfirmDialog.show()
    }

    override fun onPause() {
        // Lets the parent "more" screen reload when the user leaves settings, e.g. after a
        // verification or a change here.
        if(::moreFragment.isInitialized)
            moreFragment.refreshFromVerification()
        super.onPause()
    }

    /**
     * Called by every billing client built with this as listener; any non-empty list is processed,
     * and only its first purchase is used.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        if (purchases != null && purchases.size > 0) {
            val dateFormat = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss.SSS",
                Locale.ENGLISH
            )
            val data = SubscriptionData();
            data.subscriberId = preferencesHelper.getSubscriberId();
            data.storePackageId = purchases[0].skus.firstOrNull() ?: "";
            val date = Date();

            date.time = purchases[0].purchaseTime;
            data.transactionDate = dateFormat.format(date)
            data.android = SubscribeDataByGoogle(purchases[0].isAcknowledged,
                purchases[0].isAutoRenewing,
                purchases[0].orderId,
                purchases[0].packageName,
                purchases[0].skus.firstOrNull() ?: "",
                purchases[0].purchaseState,
                purchases[0].purchaseTime,
                purchases[0].purchaseToken
            )
            // The same event with the same parameters goes to both analytics services.
            val bundleAnalytics = Bundle();
            bundleAnalytics.putString("orderId", purchases[0].orderId)
            bundleAnalytics.putString("sku", purchases[0].skus.firstOrNull() ?: "")
            bundleAnalytics.putString("package", purchases[0].packageName)
            bundleAnalytics.putString("geoLocation", preferencesHelper.getCountryName())
            Firebase.analytics
                .logEvent("InAppPurchase", bundleAnalytics);

            AppEventsLogger.newLogger(activity!!)
                .logEvent("InAppPurchase", bundleAnalytics);

            // The amount is the part of the price text after the currency code
            try { AppEventsLogger.newLogger(activity!!)
                .logPurchase(BigDecimal(
                    skuDetails.price.subSequence(
                        skuDetails.price.indexOf(skuDetails.priceCurrencyCode) + skuDetails.priceCurrencyCode.length,
                        skuDetails.price.length,
                        ).toString().trim()
                ), Currency.getInstance(skuDetails.priceCurrencyCode),  bundleAnalytics);
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The same save as the restore button, run on io and handled on the main thread.
            val observable: Observable<BasicResponse> = api.saveSubscription(data)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate {

                };

            observable.subscribe({
                // After saving, the local bundle date is stored and the screen data reloaded; the
                // tracking event is sent only when this purchase was not a renewal.
                preferencesHelper.setBundle(dateFormat.format(date));
                settingsViewModel.getMoreData();
                if(!fromServiceRenew)
                    AdjustTracking.trackGooglePayUnSub();
            }, {
                // Errors are printed only; the reload and tracking are skipped.
                it.printStackTrace()
            });
        }
    }

}
