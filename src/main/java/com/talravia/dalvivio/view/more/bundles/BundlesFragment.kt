/*
 * Shows the subscription bundles for the selected mobile operator and drives the purchase flow
 * from selecting a bundle through payment and verification. BundlesViewModel loads operators and
 * bundles and calls back through the BundlesNavigator methods, which redraw the list, show errors
 * or open the next screen. A subscribe tap either subscribes at once with the stored phone or
 * opens ConfirmPaymentNewActivity; both paths, and VerifyCodeActivity, return through
 * onActivityResult under request code 225. The adapter click callback sets bundleItemViewEntity,
 * and the subscribe button and the analytics in onActivityResult read it. The view model's
 * navigator must be set before its first load so that those results reach this controller.
 */
package com.talravia.dalvivio.view.more.bundles

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.afollestad.materialdialogs.MaterialDialog
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.base.myToast
import com.talravia.dalvivio.base.setUnderline
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.commons.base.BaseController
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.categories.BlurredDialogViewEntity
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.databinding.BundlesFragmentBinding
import com.talravia.dalvivio.view.PromoActivity
import com.talravia.dalvivio.view.auth.verifyCode.VerifyCodeActivity
import com.talravia.dalvivio.view.listdialog.GenresListDialog
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.more.bundles.adapters.BundlesNewRecyclerAdapter
import com.talravia.dalvivio.view.more.bundles.adapters.TunisiaBundlesRecyclerAdapter
import com.talravia.dalvivio.view.more.bundles.other.openDisclaimerSheet
import com.talravia.dalvivio.view.more.bundles.payment.mobile.ConfirmPaymentNewActivity
import com.talravia.dalvivio.view.more.bundles.states.SubscriptionState
import com.talravia.dalvivio.view.more.bundles.states.TunisiaState
import com.talravia.dalvivio.view.policies.PoliciesActivity
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionCommunicator
import com.talravia.dalvivio.view.verifycode.MobileVerifyFragment
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.UUID
import javax.inject.Inject

/**
 * The optional state picks the layout variant: a TunisiaState gives a horizontal paged list with
 * its own adapter, and any other value, including null, gives the vertical list.
 */
class BundlesFragment(bundle: Bundle? = null, private val state: SubscriptionState? = null) : BaseController(bundle), BundlesNavigator {

    lateinit var binding: BundlesFragmentBinding
    private var bundleRouter: Router? = null
    /**
     * Set when the confirm-payment screen is opened, and sent as the "package" extra to
     * VerifyCodeActivity after a successful subscribe.
     */
    lateinit var bundleItem: BundleItemViewEntity
    /**
     * The bundle last picked in the list through the adapter callback; the subscribe button does
     * nothing until it is set.
     */
    lateinit var bundleItemViewEntity: BundleItemViewEntity

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<BundlesViewModel>

    @Inject
    lateinit var mobilePaymentViewModel: BundlesViewModel

    @Inject
    lateinit var api: DalvivioAPI

    lateinit var pref: AppPreferencesHelper
    private var token: String? = null

    private val otpSentStatus = MutableLiveData<Boolean>()
    private val onSubscribeFailureMessage = MutableLiveData<String>()
    /**
     * Read from the "backToHome" argument, it decides whether confirming verification opens the
     * home screen or pops this controller.
     */
    private var isBackToHome: Boolean = false
    private var userBundleId: String = ""

    /**
     * Set once a plan-change verification screen is pushed, so onAttach reloads the bundles when
     * this controller shows again.
     */
    private var refreshBundles: Boolean = false

    /**
     * Optional: the subscribe handler checks that it is initialized before asking it to open
     * sign-in.
     */
    lateinit var communicator: SubscriptionCommunicator

    fun attachCommunicator(communicator: SubscriptionCommunicator) {
        this.communicator = communicator
    }

    override fun getLayout(): Int {
        return R.layout.bundles_fragment
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // Injection must run first because the view model and API fields are used below.
        DalvivioApp.appComponent.inject(this)
        binding =
            DataBindingUtil.inflate(inflater, getLayout(), container, false)

        isBackToHome = args.getBoolean("backToHome")

        // RETAIN_DETACH keeps the inflated view while the controller is detached, for example
        // behind a pushed verification screen.
        retainViewMode = Controller.RetainViewMode.RETAIN_DETACH

        val view = binding.root
        pref = AppPreferencesHelper(activity!!)
        // A stored operator is copied into the view model's data holder before any bundles are
        // requested.
        if (!TextUtils.isEmpty(pref.operator)) mobilePaymentViewModel.dataHolder.operatorId =
            "${pref.operator}"

        // The navigator is set before getTPayApi and the bundle load so their callbacks reach this
        // controller.
        mobilePaymentViewModel.setNavigator(this)
        mobilePaymentViewModel.getTPayApi()
        observeViewModel()

        val seeMoreTV = binding.seeMoreTV
        seeMoreTV.setUnderline()
        // The state object sets up its own parts of this screen.
        state?.setup(this)

        binding.seeMoreTV.setOnClickListener {
            mobilePaymentViewModel.disclaimer?.apply { openDisclaimerSheet(this) }
        }

        binding.backLayout.setOnClickListener {
            activity?.finish()
        }
        binding.terms.setOnClickListener {
            startActivity(Intent(activity!!, PoliciesActivity::class.java))
            activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        }

        binding.redeemOffer.setOnClickListener {
            startPromoCodeActivity()
        }


        binding.subscribeBtn.setOnClickListener {

            // A login mode of 0 sends the user to sign in rather than to payment.
            if (pref.currentUserLoggedInMode == 0) {
                if (::communicator.isInitialized) communicator.openAuthBridge()
                return@setOnClickListener
            }

            if (!::bundleItemViewEntity.isInitialized) return@setOnClickListener

            openConfirmSubscribeScreen(bundleItemViewEntity)


        }

        // With an operator already chosen, bundles load right away; otherwise the list waits for
        // the view model's callbacks.
        userBundleId = mobilePaymentViewModel.getUserBundleId()
        mobilePaymentViewModel.selectedOperator?.apply { mobilePaymentViewModel.getBundlesByOperator(this) }
        return view
    }

    /**
     * Opens the promo-code screen for the current operator and data holder.
     */
    fun startPromoCodeActivity() {
        // If the user has not picked an operator in the dialog, the operator id from the live data
        // is used, or an empty string when there is none.
        if (selectedOperator.isEmpty()) selectedOperator =
            (mobilePaymentViewModel.liveData.value)?.operatorId ?: ""
        startActivity(
            Intent(activity, PromoActivity::class.java)
                .putExtra("phone", true)
                .putExtra("operatorId", selectedOperator)
                .putExtra(
                    "dataHolder",
                    mobilePaymentViewModel.liveData.value
                )
        )
        activity?.overridePendingTransition(R.anim.slide_up, R.anim.no_change)
    }

    private fun observeViewModel() {
        // Only the payment token is taken from each data-holder update, see initUi.
        mobilePaymentViewModel.liveData.observe(this, Observer {
            initUi(it)
        })

        if (mobilePaymentViewModel.getUserBundleId().isNotEmpty())
            userBundleId = mobilePaymentViewModel.getUserBundleId()

    }

    /**
     * Keeps the last non-null payment token; a null token never clears the one held.
     */
    private fun initUi(dataHolder: BundlesViewModel.DataHolder) {
        if (dataHolder.paymentToken != null) token = dataHolder.paymentToken
    }

    /**
     * Navigator callback that redraws the bundle list, shows the operator's name and wires the
     * operator picker.
     */
    override fun startMobileBundlesScreen(
        selectedOperator: BlurredDialogViewEntity?, bundles: List<BundleItemViewEntity>, operatorsList: List<BlurredDialogViewEntity>, bundleChangedPlan: BundleItemViewEntity?
    ) {
        setUpRecyclerView(bundles)

        val lang = AppPreferencesHelper(context!!).userLanguage

        // "en" shows the English name; any other language shows the Arabic name.
        if (lang == "en") {
            binding.operatorSpinnerView.text = selectedOperator?.name_en
        } else {
            binding.operatorSpinnerView.text = selectedOperator?.name_ar
        }

        binding.operatorLayout.setOnClickListener {
            activity?.apply {
                val dialog = GenresListDialog(ContextThemeWrapper(this, R.style.DialogSlideAnim))
                dialog.setTitle(getString(R.string.choose_your_carrier))
                dialog.show()
                dialog.setList(operatorsList, lang)

                // A pick stores the operator code (empty if null) and reloads bundles only when
                // the network is up, otherwise showing a toast.
                dialog.setOnItemClicked { genresEntity ->
                    this@BundlesFragment.selectedOperator = genresEntity.code ?: ""
                    if (!isNetworkConnected()) {
                        onError(this@BundlesFragment.getString(R.string.check_your_internet))
                    } else {
                        mobilePaymentViewModel.getBundlesByOperator(genresEntity)
                    }
                }
            }
        }

        // The plan passed in goes straight to confirmation only when the shared bundleChanged flag
        // is true.
        if (bundleChangedPlan != null) {
            if (bundleChanged) {
                openConfirmSubscribeScreen(bundleChangedPlan)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 225 is the request code used by both the confirm-payment and the verify-code launches.
        if (requestCode == 225) {
            activity?.apply {
                this.intent?.apply {
                    this.extras?.apply {
                        // The invite token comes from the host activity's launch intent, not from
                        // the returned result.
                        val inviteToken = this.getString("inviteToken", "") ?: ""

                        // Report the completed invitation for the inviting subscriber
                        if (!inviteToken.isBlank()) {
                            // Reports the finished invitation with the subscriber id and the
                            // device's ANDROID_ID; the result is ignored and a failure is only
                            // printed.
                            api
                                .notifyInvitationLinkComplete(
                                    AppPreferencesHelper(activity!!).subscriberId, inviteToken, Settings.Secure.getString(
                                        activity?.baseContext?.contentResolver,
                                        Settings.Secure.ANDROID_ID
                                    )
                                )
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribeOn(Schedulers.io())
                                .doOnTerminate { }
                                .subscribe({

                                }, {
                                    it.printStackTrace()
                                })
                        }
                    }
                }
            }
            data?.apply {
                val dataHolder = this
                dataHolder.extras?.apply {

                    val type = getString("type")
                    // After verification the app restarts at MainActivity, clearing this task's
                    // activities.
                    if (type == "verify") {
                        startActivity(Intent(activity, MainActivity::class.java))
                        activity?.finishAffinity()
                        // The tracked event depends on the picked bundle's English name, checked
                        // without case in the order Weekly, Monthly, Annual; for "Monthly Plus"
                        // only the monthly event is sent, and a name matching none sends nothing.
                        if (this@BundlesFragment::bundleItemViewEntity.isInitialized) if (bundleItemViewEntity.nameEn.contains(
                                "Weekly",
                                true
                            )
                        ) Adjust.trackEvent(AdjustEvent("ADJUST_WEEKLY_EVENT_TOKEN")) else if (bundleItemViewEntity.nameEn.contains(
                                "Monthly",
                                true
                            )
                        ) Adjust.trackEvent(AdjustEvent("ADJUST_MONTHLY_EVENT_TOKEN")) else if (bundleItemViewEntity.nameEn.contains(
                                "Annual",
                                true
                            )
                        ) Adjust.trackEvent(AdjustEvent("ADJUST_ANNUAL_EVENT_TOKEN"))
                    }
                }
            }
        }
    }

    /**
     * With a stored phone number the view model subscribes directly and no screen is opened.
     */
    private fun openConfirmSubscribeScreen(it: BundleItemViewEntity) {
        if (!pref.phone.isNullOrEmpty()) {
            mobilePaymentViewModel.subscribeToMobileBundle(pref.phone!!)
            return
        }
        startActivityForResult(Intent(activity, ConfirmPaymentNewActivity::class.java).apply {
            // Inside apply this assigns the controller's bundleItem, since Intent has no such
            // member.
            bundleItem = it
            putExtra("bundle", it)
            putExtra("dataHolder", mobilePaymentViewModel.liveData.value)
        }, 225)
    }

    override fun onChangePlanCodeSent(bundleItemViewEntity: BundleItemViewEntity) {
        showChangePlanVerifyScreen(bundleItemViewEntity)
    }

    private fun changePaymentPlan(bundleItemViewEntity: BundleItemViewEntity) {
        mobilePaymentViewModel.cancelSubscribe(bundleItemViewEntity)
    }

    /**
     * Pushes MobileVerifyFragment onto SubscriptionActivity to confirm changing to the given
     * bundle; the host activity must be a SubscriptionActivity or the cast throws.
     */
    private fun showChangePlanVerifyScreen(bundleItemViewEntity: BundleItemViewEntity) {
        val verifyScreen = MobileVerifyFragment()

        if (mobilePaymentViewModel.getUserLanguage() == "ar") {
            // For Arabic a fixed header string is used; other languages take the string resource.
            verifyScreen.headerText = "انت علي وشك تغيير باقتك ! تأكيد"
        } else {
            verifyScreen.headerText = getString(R.string.change_bundle_message)
        }

        verifyScreen.isSettingScreen = false
        refreshBundles = true
        // The view model keeps the target bundle for use after the code is verified.
        mobilePaymentViewModel.selectedBundleToChange = bundleItemViewEntity
        with((activity!!)) {
            (this as SubscriptionActivity).addFragment(verifyScreen)
        }
    }

    /**
     * Shows a non-cancelable dialog; confirm leaves this screen and cancel only dismisses it.
     */
    private fun showConfirmVerificationDialog(activity: Activity) {
        val dialog = Dialog(activity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.confirm_pay_dialog);
        dialog.findViewById<Button>(R.id.confirmButton)!!.setOnClickListener {
            if (isBackToHome) {
                with(activity) { (this as SubscriptionActivity).openHomeScreen() }
            } else {
                router.popCurrentController()
            }
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.cancelButton)!!.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Back is consumed only while the nested bundles container is visible: it is hidden and its
     * router dropped; otherwise the default back handling runs.
     */
    override fun handleBack(): Boolean {
        if (binding.bundlesContainer.visibility == View.VISIBLE) {
            binding.bundlesContainer.visibility = View.GONE
            bundleRouter = null
            return true
        }
        return false
    }

    override fun onError(errorMessage: String) {
        activity?.apply {
            myToast(errorMessage)
        }
    }

    /**
     * Marks the one-time code as sent.
     */
    override fun onOTPSendSuccess() {
        otpSentStatus.value = true
    }

    override fun onResendSuccess() {}

    /**
     * Draws the screen with an empty bundle list, which hides the subscribe and promo views until
     * bundles arrive.
     */
    override fun onOperatorListLoaded(operator: BlurredDialogViewEntity?, list: List<BlurredDialogViewEntity>) {
        startMobileBundlesScreen(operator, emptyList(), list)
    }


    /**
     * Records the failure and its message, then shows a generic payment-failed toast rather than
     * the message.
     */
    override fun onSubscribeFailure(message: String) {
        otpSentStatus.value = false
        onSubscribeFailureMessage.value = message
        activity?.apply {
            myToast(this@BundlesFragment.getString(R.string.payment_failed_please_try_again))
        }
    }

    /**
     * Moves on to code entry for the subscription, carrying the phone, data holder and, if set,
     * the bundle chosen for confirmation.
     */
    override fun onSubscribeSuccess() {
        otpSentStatus.value = true
        startActivityForResult(Intent(activity, VerifyCodeActivity::class.java).apply {
            putExtra("type", "subscribe")
            putExtra("phone", this@BundlesFragment.pref.phone)
            putExtra("dataHolder", mobilePaymentViewModel.liveData.value)
            if (this@BundlesFragment::bundleItem.isInitialized) {
                putExtra("package", bundleItem)
            }
        }, 225)
    }

    override fun onResendFailure(message: String) {
        activity?.apply {
            MaterialDialog(this).show {
                title(text = this@apply.getString(R.string.error))
                message(text = message)
                positiveButton(R.string.ok) { dismiss() }
            }
        }
    }

    override fun onVerifySuccess() {
        activity?.apply {
            showConfirmVerificationDialog(this)
        }
        // Each verify event gets a fresh random order id.
        val adjustEvent = AdjustEvent("ADJUST_VERIFY_EVENT_TOKEN")
        adjustEvent.setOrderId(UUID.randomUUID().toString());
        Adjust.trackEvent(adjustEvent)
    }

    override fun onVerifyFailure(message: String) {
        activity?.apply {
            MaterialDialog(this).show {
                title(text = this@apply.getString(R.string.error))
                message(text = message)
                positiveButton(R.string.ok) { dismiss() }
            }
        }
    }

    /**
     * Adds a new BundlesFragment with no arguments or state, so it uses the vertical list and its
     * back-to-home flag is false.
     */
    override fun onVerifyCancelSuccess() {
        with(activity!!) { (this as SubscriptionActivity).addFragment(BundlesFragment()) }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        // This runs on every attach after a plan-change screen was pushed, because nothing in this
        // class sets refreshBundles back to false.
        if (refreshBundles) {
            userBundleId = mobilePaymentViewModel.getUserBundleId()
            mobilePaymentViewModel.selectedOperator?.apply { mobilePaymentViewModel.getBundlesByOperator(this) }
        }

    }

    companion object {
        /**
         * Shared by every instance; when true, startMobileBundlesScreen opens confirmation for the
         * changed plan at once.
         */
        var bundleChanged = false
    }

    /**
     * Operator code from the picker dialog, or the live-data operator id filled in when the promo
     * screen opens.
     */
    var selectedOperator = ""

    private fun setUpRecyclerView(bundlesList: List<BundleItemViewEntity>) {

        binding.desclaimerTV.text = mobilePaymentViewModel.disclaimer

        // The see-more link shows only when the view model has disclaimer text.
        binding.seeMoreTV.visibility = if (mobilePaymentViewModel.disclaimer == null) View.GONE else View.VISIBLE

        // The first bundle starts checked; an empty list hides the subscribe button and the promo
        // row.
        if (bundlesList.isNotEmpty())
            bundlesList[0].checked = true
        else {
            binding.subscribeBtn.visibility = View.GONE
            binding.haveApromoWord.visibility = View.GONE
            binding.redeemOffer.visibility = View.GONE
        }

        // Tunisia has its own RecyclerView in the layout; every other state uses the default one.
        val recyclerView = when (state) {
            is TunisiaState -> binding.bundlesRecyclerViewForTunisia
            else -> binding.bundlesRecyclerView
        }

        // Tunisia bundles snap one page at a time
        when (state) {
            is TunisiaState -> if (recyclerView.onFlingListener == null) PagerSnapHelper().attachToRecyclerView(recyclerView)
            else -> {

            }
        }


        // Tunisia lists scroll sideways; the rest scroll vertically.
        recyclerView.layoutManager =
            LinearLayoutManager(activity, if (state is TunisiaState) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL, false)

        // Both adapters report a tap by storing the bundle for the subscribe button and passing it
        // to the view model.
        val adapter: RecyclerView.Adapter<*> = when (state) {
            is TunisiaState -> {
                TunisiaBundlesRecyclerAdapter(bundlesList, AppPreferencesHelper(activity!!).userLanguage) {
                    bundleItemViewEntity = it
                    mobilePaymentViewModel.updateSelectedBundle(it)
                }
            }
            else -> {
                BundlesNewRecyclerAdapter(bundlesList, AppPreferencesHelper(activity!!).userLanguage) {
                    bundleItemViewEntity = it
                    mobilePaymentViewModel.updateSelectedBundle(it)
                }
            }
        }

        recyclerView.adapter = adapter
    }
}
