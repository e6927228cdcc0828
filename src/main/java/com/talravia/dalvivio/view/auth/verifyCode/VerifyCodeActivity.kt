/*
 * Runs the screen where a user enters the one-time code sent to their phone, either to confirm a
 * paid subscription or to verify a phone number. onCreate reads the phone, flow type and optional
 * package from the launching intent, seeds both view models, starts a 60-second resend countdown
 * and registers a receiver for the SMS User Consent API. When consent yields a message, its first
 * all-digit word is put into the code field and the verify button is clicked in code, so automatic
 * and manual entry share one path. Outcomes arrive through the BundlesNavigator callbacks and
 * LiveData observers, which save login details, log analytics events and return a result to the
 * caller before finishing.
 */
package com.talravia.dalvivio.view.auth.verifyCode

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.Settings
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.Observer
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.base.BaseActivity
import com.talravia.dalvivio.base.loadingDialog
import com.talravia.dalvivio.base.myToast
import com.talravia.dalvivio.commons.StateHolder
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.data.api.entities.categories.BlurredDialogViewEntity
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.data.local.pref.LoggedInMode
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import com.talravia.dalvivio.databinding.ActivityVerifyCodeBinding
import com.talravia.dalvivio.payment.AppSubscription
import com.talravia.dalvivio.payment.Subscription
import com.talravia.dalvivio.view.auth.login.LoginViewModel
import com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.more.bundles.BundleItemViewEntity
import com.talravia.dalvivio.view.more.bundles.BundlesNavigator
import com.talravia.dalvivio.view.more.bundles.BundlesViewModel
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.jaredrummler.android.device.DeviceName
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Currency
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Implements BundlesNavigator so the bundles view model can report subscribe and verify outcomes
 * here, and takes isUserValidSubscriber from the AppSubscription delegate.
 */
class VerifyCodeActivity : BaseActivity<ActivityVerifyCodeBinding>(),
    BundlesNavigator, Subscription by AppSubscription() {
    /**
     * Holds the countdown subscription from startTimer; onDestroy checks isInitialized because it
     * is lateinit.
     */
    lateinit var disposable: Disposable
    /**
     * Chooses the verify path: "subscribe" sends the pin to the bundles view model, any other
     * value runs phone verification.
     */
    var type: String = ""
    var phone: String = ""
    /**
     * Only read back into the analytics bundles logged on success.
     */
    var bundle: String = ""
    /**
     * Passed both to verifyPhone and to the notification data sent after a successful
     * verification.
     */
    var geoName: String = ""

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LoginNewViewModelImp>

    @Inject
    lateinit var viewModel: LoginNewViewModelImp

    @Inject
    lateinit var mobilePaymentViewModel: BundlesViewModel

    @Inject
    lateinit var loginViewModel: LoginViewModel
    var bundleItemViewEntity: BundleItemViewEntity? = null

    lateinit var pref: AppPreferencesHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DalvivioApp.appComponent.inject(this)
        pref = AppPreferencesHelper(this)

        // Every extra falls back to an empty string, so a launch without extras leaves the
        // defaults and skips seeding the view models.
        intent?.extras?.also { bundle ->
            geoName = (intent.extras?.getString("geoLocation") ?: "")
            type = bundle.getString("type", "")
            phone = bundle.getString("phone", "")
            this.bundle = bundle.getString("bundle", "")
            if (bundle.containsKey("package")) {
                bundleItemViewEntity = bundle.getSerializable("package") as BundleItemViewEntity
            }

            // Seeds the phone-verification view model with the number the code was sent to.
            viewModel.view_phoneLiveData.value = phone

            // Restores the bundles view model state that the previous screen put in the intent.
            bundle.getParcelable<BundlesViewModel.DataHolder>("dataHolder")?.also { dataHolder ->
                mobilePaymentViewModel.updateDataHolder(dataHolder)
            }
        }

        dataBinding.viewModel = viewModel

        mobilePaymentViewModel.setNavigator(this)

        observe()
        startTimer()
        clicks()

        // Passing null means a message from any sender can trigger the consent prompt; the
        // receiver below handles the resulting broadcast.
        SmsRetriever.getClient(this).startSmsUserConsent(null)
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Registered here and unregistered in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(smsVerificationReceiver, intentFilter,
            SmsRetriever.SEND_PERMISSION, null)
    }

    private fun clicks() {
        findViewById<ImageView>(R.id.back)!!.setOnClickListener { onBackPressed() }

        // Restarts the countdown first, which disables this button again until the new 60 seconds
        // run out.
        dataBinding.resendCode.setOnClickListener {
            startTimer()
            mobilePaymentViewModel.resendPinCode(phone)
        }

        findViewById<Button>(R.id.verify)!!.setOnClickListener {
            // Reads the phone from the intent extras again rather than the field, and sends it
            // with the typed pin and the device's IPv4 address.
            if (type.equals("subscribe")) {
                val bundle = intent.extras
                val phone = bundle?.getString("phone", "")
                mobilePaymentViewModel.verifyPinCode(
                    phone!!, findViewById<EditText>(R.id.pinCodeE)!!.text.toString(), getIpv4HostAddress()
                )
            } else {
                // The other view model already holds the phone from onCreate, so only the location
                // name is passed.
                viewModel.verifyPhone(geoName)
            }
        }
    }


    ///////////////////// SMS CONSENT//////////////////////////////////

    private val SMS_CONSENT_REQUEST = 2

    /**
     * Receives the SMS User Consent broadcast; on success it opens the system consent dialog,
     * whose answer comes back in onActivityResult under SMS_CONSENT_REQUEST.
     */
    private val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                // The status extra is cast without a null check, so a broadcast lacking it throws
                // here.
                val smsRetrieverStatus = extras?.get(SmsRetriever.EXTRA_STATUS) as Status

                // Only SUCCESS is handled; a timeout or other status is ignored and the user types
                // the code by hand.
                when (smsRetrieverStatus.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get consent intent
                        val consentIntent: Intent? = extras!!.getParcelable(
                            SmsRetriever.EXTRA_CONSENT_INTENT
                        )
                        if (consentIntent != null) {
                            // If no activity can handle the consent intent, the exception is
                            // swallowed and manual entry remains.
                            try {
                                // Start activity to show consent dialog to user
                                startActivityForResult(consentIntent, SMS_CONSENT_REQUEST)
                            } catch (e: ActivityNotFoundException) {
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SMS_CONSENT_REQUEST) {
            // A declined consent dialog gives a result other than RESULT_OK and leaves the field
            // untouched.
            if (resultCode == Activity.RESULT_OK && data != null) {
                // Get SMS message content
                val message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                // Extract one-time code from the message and complete verification
                val pinCode = if (message != null) getTextFromSms(message)
                else null

                // Filling the field and clicking verify in code sends the SMS code through the
                // same handler as manual entry.
                findViewById<EditText>(R.id.pinCodeE)!!.setText(pinCode)
                findViewById<Button>(R.id.verify)!!.performClick()
            }
        }
    }

    /**
     * Splits on single spaces and returns the first word made only of digits; for "Your code is
     * 4821 thanks" it returns "4821", and a message with no such word yields "".
     */
    private fun getTextFromSms(msg: String): String {
        val splittedString = msg.split(" ")
        for (index in splittedString.indices) {
            if (TextUtils.isDigitsOnly(splittedString[index])) return splittedString[index]
        }
        return ""
    }

    private fun getIpv4HostAddress(): String {
        // The return inside the lambda leaves the whole method, giving the first non-loopback IPv4
        // address found across all interfaces, or "" when there is none.
        NetworkInterface.getNetworkInterfaces()?.toList()?.map { networkInterface ->
            networkInterface.inetAddresses?.toList()?.find {
                !it.isLoopbackAddress && it is Inet4Address
            }?.let { return it.hostAddress }
        }
        return ""
    }

    override fun resourceId(): Int = R.layout.activity_verify_code

    /**
     * Emits 0 to 59 once per second, so the label shows 00:60 at tick 0 down to 00:01 at tick 58;
     * at tick 59 it becomes the resend text and the button is enabled again.
     */
    private fun startTimer() {
        dataBinding.resendCode.isEnabled = false
        // Counting runs on the io scheduler while the label updates run on the main thread, as
        // view changes require.
        disposable = Observable.interval(1, TimeUnit.SECONDS)
            .take(60)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val timer = String.format(Locale.ENGLISH, "00:%02d", 60 - (it))
                dataBinding.resendCode.text = timer
                if (it.toInt() == 59) {
                    dataBinding.resendCode.text = (getString(R.string.resend))
                    dataBinding.resendCode.isEnabled = true
                }
            }
    }

    override fun onOperatorListLoaded(
        operator: BlurredDialogViewEntity?,
        list: List<BlurredDialogViewEntity>
    ) {
    }

    override fun onError(errorMessage: String) {
    }

    override fun startMobileBundlesScreen(
        selectedOperator: BlurredDialogViewEntity?,
        bundles: List<BundleItemViewEntity>,
        operatorsList: List<BlurredDialogViewEntity>,
        selectedBundle: BundleItemViewEntity?
    ) {
    }

    override fun onOTPSendSuccess() {
    }

    /**
     * Returns "verify" to the caller and finishes, then still logs the subscription to Firebase
     * and Facebook with the phone, bundle and stored country name.
     */
    override fun onSubscribeSuccess() {
        val success = getString(R.string.payment_success_yo_can_enjoy_with_all_dalvivio_features)
        myToast(success)

        val intent = Intent()
        intent.putExtra("type", "verify")
        setResult(Activity.RESULT_OK, intent)
        finish()

        val bundle = Bundle()

        bundle.putString("phone", phone)
        bundle.putString("bundle", this.bundle)
        bundle.putString("geoLocation", AppPreferencesHelper(this).countryName)

        Firebase.analytics.logEvent("PhoneSubscription", bundle)
        AppEventsLogger.newLogger(this).logEvent("PhoneSubscription", bundle)

        // Needs priceEn shaped as amount, space, currency code; for "4.99 USD" this logs a
        // purchase of BigDecimal 4.99 in Currency USD.
        bundleItemViewEntity?.takeIf { it.priceEn != null && it.priceEn!!.contains(" ") }?.also {
            if (it.priceEn?.split(" ")!!.size > 0) {
                AppEventsLogger.newLogger(this).logPurchase(
                    BigDecimal(it.priceEn!!.split(" ")[0]), // price
                    Currency.getInstance(it.priceEn!!.split(" ")[1]),
                    bundle
                );
            }
        }
    }

    override fun onSubscribeFailure(message: String) {
    }

    /**
     * Navigates away first, then logs the same PhoneSubscription event as onSubscribeSuccess.
     */
    override fun onVerifySuccess() {
        navigateAfterVerification()

        val bundle = Bundle()

        bundle.putString("phone", phone)
        bundle.putString("bundle", this.bundle)
        bundle.putString("geoLocation", AppPreferencesHelper(this).countryName)

        Firebase.analytics.logEvent("PhoneSubscription", bundle)
        AppEventsLogger.newLogger(this).logEvent("PhoneSubscription", bundle)
    }

    override fun onVerifyFailure(message: String) {
        myToast(message)
    }

    /**
     * Valid subscribers go to MainActivity with a slide-up transition and everyone else to the
     * subscription screen; this activity finishes in both cases.
     */
    private fun navigateAfterVerification() {
        if (isUserValidSubscriber(pref as PreferencesHelper))
            // startActivity returns Unit, so the also block always runs and the transition is
            // applied whenever this branch is taken.
            startActivity(Intent(this@VerifyCodeActivity, MainActivity::class.java))?.also {
                overridePendingTransition(R.anim.slide_up, R.anim.no_change)
            }
        else SubscriptionActivity.startAfterVerification(this)

        finish()
    }

    override fun onVerifyCancelSuccess() {
        myToast("VerifyCancelSuccess")
    }

    override fun onResendSuccess() {
    }

    override fun onResendFailure(message: String) {
    }

    override fun onChangePlanCodeSent(bundleItemViewEntity: BundleItemViewEntity) {
    }

    /**
     * Gets the device name and maker asynchronously, then sends them with the app version, SDK
     * level, ANDROID_ID and location name to the login view model.
     */
    fun sendNotificationData(type: String) {
        DeviceName.with(baseContext).request { info, _ ->
            val manufacturer = info.manufacturer
            val name = info.name
            var version: String? = ""

            val packageInfo =
                baseContext?.packageManager?.getPackageInfo(baseContext.packageName, 0)
            version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo?.versionName
            } else {
                packageInfo?.versionName
            }
            val device_unique_id =
                Settings.Secure.getString(baseContext.contentResolver, Settings.Secure.ANDROID_ID)

            loginViewModel.sendNotificationData(
                type,
                name,
                manufacturer,
                version.toString(),
                Build.VERSION.SDK_INT.toString(),
                device_unique_id,
                geoName
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The countdown may never have started if onCreate failed early, so the lateinit is
        // checked before disposing.
        if (::disposable.isInitialized) disposable.dispose()
        unregisterReceiver(smsVerificationReceiver)
    }

    private fun observe() {
        viewModel.apply {
            progressStatus.observe(this@VerifyCodeActivity, Observer {
                this@VerifyCodeActivity.loadingDialog(it)
            })

            // Shows or hides loading from the bundles view model state, separately from the
            // progressStatus dialog above.
            mobilePaymentViewModel.stateHolderLiveData.observe(this@VerifyCodeActivity, Observer {
                when (it.state) {
                    StateHolder.STATE.LOADING -> showLoading()
                    else -> hideLoading()
                }
            })

            showAlert.observe(this@VerifyCodeActivity, Observer {
                this@VerifyCodeActivity.myToast(getString(it))
            })
            showStringAlert.observe(this@VerifyCodeActivity, Observer {
                this@VerifyCodeActivity.myToast(it)
            })

            // Stores the mobile login details in preferences, reports the device with the user
            // type (defaulting to "new"), then returns "verifySuccess" and the parcelable response
            // to the caller.
            verifyPhoneSuccess.observe(this@VerifyCodeActivity, Observer {
                pref.setCurrentUserLoggedInMode(LoggedInMode.LOGGED_IN_MODE_MOBILE)
                pref.bundle = it.paymentExpiration
                pref.subscriberId = it.subscriberId?.toString() ?: ""
                pref.operator = it.operatorCode
                pref.phone = it.phone
                sendNotificationData(it.userType ?: "new")

                val intent = Intent()
                intent.putExtra("type", "verifySuccess")
                intent.putExtra("data", it as Parcelable)
                setResult(Activity.RESULT_OK, intent)
                finish()
            })
        }
    }
}
