/*
 * Lets the user pay for a selected bundle with a mobile number, then enter or automatically
 * receive an SMS verification code. The host wires in callbacks and a Boolean LiveData. Confirm
 * passes the normalized number out, a true value on that LiveData switches the screen to verify
 * mode, and verify passes the number and code out. Two CountDownTimers gate the controls: a
 * 30-second one after confirm locks the confirm button, and a 60-second one locks resend. The view
 * model supplies a prefilled number, the payment status and a loading state, which is mirrored to
 * the host activity's loader.
 */
package com.talravia.dalvivio.view.more.bundles.payment.mobile

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.telephony.SmsMessage
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.commons.StateHolder
import com.talravia.dalvivio.commons.base.BaseController
import com.talravia.dalvivio.commons.extensions.isValidPhoneNumber
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.view.more.bundles.BundleItemViewEntity
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity

import kotlinx.android.synthetic.main.confirm_phone_payment.view.*

import javax.inject.Inject

/**
 * The optional Bundle is handed straight to BaseController; this class reads no arguments from it.
 */
class ConfirmPaymentScreen(bundle: Bundle? = null) : BaseController(bundle) {

    @Inject
    lateinit var viewModelFactory: MobilePaymentViewModelFactory

    private lateinit var viewModel: ConfirmPaymentViewModel
    private var isVerifyPhoneViewsVisible = false
    /**
     * Resend countdown; each initTimer call assigns a fresh 60-second timer here.
     */
    var timer: CountDownTimer? = null
    /**
     * Confirm-button lockout timer; it is cancelled when verify mode opens so its onFinish cannot
     * later hide the countdown that the resend timer is showing.
     */
    var confirmButtonTimer: CountDownTimer? = null
    /**
     * Must be set before onCreateView, because initView reads its names and prices; otherwise an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var selectedBundle: BundleItemViewEntity
    /**
     * The callbacks default to no-ops, so clicks made before the host sets them do nothing.
     */
    private var onConfirmClicked: (String) -> Unit = { phone -> }
    private var onResendClicked: (String) -> Unit = { phone -> }
    private var onVerifyClicked: (String, String) -> Unit = { phone, code -> }
    private var subscribeStateLiveData = MutableLiveData<Boolean>()
    private var onSubscribeFailureMessage = MutableLiveData<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)

        // Injection has to run before viewModelFactory is read on the next line.
        DalvivioApp.appComponent.inject(this)

        viewModel = viewModelFactory.let {
            viewModelProvider(it)[ConfirmPaymentViewModel::class.java]
        }

        initView(view)

        return view
    }

    /**
     * Must be called before the view is created: initView attaches the observer to whatever
     * instance is held then, and a later replacement is not observed.
     */
    fun setLiveData(liveData: MutableLiveData<Boolean>) {
        subscribeStateLiveData = liveData
    }

    fun setLiveDataErrorMessage(liveData: MutableLiveData<String>) {
        this.onSubscribeFailureMessage = liveData
    }

    fun setOnConfirmClicked(confirmClicked: (String) -> Unit) {
        onConfirmClicked = confirmClicked
    }

    fun setOnResendPinCode(resend: (String) -> Unit) {
        onResendClicked = resend
    }

    fun setOnVerify(verify: (String, String) -> Unit) {
        onVerifyClicked = verify
    }

    private fun initView(view: View) {
        observeToViewModel(view)

        // The payment API is fetched only when the active network is mobile data; Wi-Fi, no
        // network, or a failed lookup all skip it.
        if (getNetworkStatus() == MOBILE_DATA) {
            viewModel.getTPayApi()
        }

        // On a valid number the callback gets the country-code-prefixed form, and the button is
        // locked for 30 seconds to block repeat submissions.
        view.confirmButton.setOnClickListener {
            val userPhoneNumber = getUserPhoneNumber(view)
            if (userPhoneNumber.isValidPhoneNumber()) {
                onConfirmClicked(userPhoneNumber)
                disableConfirmButton(view)
                initConfirmTimer(view)
            } else {
                view.phoneEditText.error = view.context.getString(R.string.mobile_number_validation_error)
            }
        }

        // Resend restarts the 60-second lockout before notifying the host, so the link is greyed
        // out immediately.
        view.resendTextView.setOnClickListener {
            initTimer(view)
            onResendClicked(getUserPhoneNumber(view))
        }

        // Requires an attached activity. Only the exact value "en" picks the English fields, and
        // any other value shows the Arabic ones.
        val userLanguage =
            AppPreferencesHelper(activity!!).getUserLanguage()
        if (userLanguage == "en") {
            view.bundleName.text = selectedBundle.nameEn.capitalize()
            view.bundlePrice.text = selectedBundle.priceEn
        } else {
            view.bundleName.text = selectedBundle.nameAr
            view.bundlePrice.text = selectedBundle.priceAr
        }

        view.bundle_layout.visibility = View.VISIBLE

        // Only true switches to verify mode. False values are ignored here, so the hiding branch
        // of showHiddenViews is not reached from this observer.
        subscribeStateLiveData.observe(this@ConfirmPaymentScreen, Observer {
            if (it)
                showHiddenViews(view, it)
        })

        viewModel.stateHolderLiveData.observe(this@ConfirmPaymentScreen) { stateHolder ->
            when (stateHolder.state) {
                // The casts require the screen to be hosted in SubscriptionActivity; any other
                // host throws ClassCastException.
                StateHolder.STATE.LOADING -> (activity as SubscriptionActivity).showLoading()
                else -> (activity as SubscriptionActivity).hideLoading()
            }
        }
    }

    private fun observeToViewModel(view: View) {
        // A null emission throws here because of the non-null assertion.
        viewModel.liveData.observe(this) { dataHolder: MobilePaymentDataHolder? ->
            updateUi(view, dataHolder!!)
        }
    }

    private fun updateUi(view: View, dataHolder: MobilePaymentDataHolder) {
        if (dataHolder.phoneNumber?.isNotEmpty() == true) {
            view.phoneEditText.setText(dataHolder.phoneNumber)
            // This replaces the listener set in initView. The new one only validates and forwards
            // the number; it neither locks the button nor starts the 30-second timer.
            view.confirmButton.setOnClickListener {
                val userPhoneNumber = getUserPhoneNumber(view)
                if (userPhoneNumber.isValidPhoneNumber()) {
                    onConfirmClicked(userPhoneNumber)
                } else {
                    view.phoneEditText.error = view.context.getString(R.string.mobile_number_validation_error)
                }
            }
        }
        // A completed payment leaves the screen through the activity's back handling.
        if (dataHolder.hasPayment == true) {
            activity?.onBackPressed()
        }
    }

    private fun enableConfirmButton(view: View) {
        view.confirmButton.isEnabled = true
        view.confirmButton.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                R.color.colorAccent
            )
        )
    }

    private fun disableConfirmButton(view: View) {
        view.confirmButton.isEnabled = false
        view.confirmButton.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                R.color.disabledColorAccent
            )
        )
    }

    /**
     * Only checks for non-empty text; the code's length and digits are not checked.
     */
    private fun validate(editText: EditText): Boolean {
        return editText.text.toString().isNotEmpty()
    }

    private fun showHiddenViews(view: View, isSuccess: Boolean) {
        if (isSuccess) {
            view.verification_code.visibility = View.VISIBLE
            enableConfirmButton(view)

            // Cancelled before the resend timer starts, so the 30-second onFinish cannot set the
            // countdown to GONE while the 60-second countdown is still running.
            confirmButtonTimer?.cancel()

            initTimer(view)
            view.confirmButton.text = view.context.getString(R.string.verify)
            // From here on the same button submits the typed code instead of the phone number.
            view.confirmButton.setOnClickListener {
                if (validate(view.verification_code)) {
                    onVerifyClicked(
                        getUserPhoneNumber(view),
                        view.verification_code.text.toString()
                    )
                } else {
                    view.verification_code.error =
                        view.context.getString(R.string.enter_pin_code_you_received)
                }
            }
        } else {
            view.verification_code.visibility = View.GONE
            view.bundle_layout.visibility = View.GONE
            isVerifyPhoneViewsVisible = false
        }
    }

    /**
     * Returns NO_INTERNET when there is no active network, for network types other than Wi-Fi or
     * mobile, and when any exception is thrown. A null activity makes the cast throw, and that
     * exception is swallowed.
     */
    private fun getNetworkStatus(): String {
        var result = NO_INTERNET
        try {
            val cm =
                activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
            if (activeNetwork != null) {
                when (activeNetwork.type) {
                    ConnectivityManager.TYPE_WIFI -> result = WIFI
                    ConnectivityManager.TYPE_MOBILE -> result = MOBILE_DATA
                }
            }
        } catch (ignore: Exception) {
        }
        return result
    }

    fun requestPermissionsSafely(permissions: Array<String>, requestCode: Int) {
        // Below API 23 permissions are granted at install time, so no runtime request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode)
        }
    }

    override fun getLayout(): Int {
        return R.layout.confirm_phone_payment
    }

    override fun handleBack(): Boolean {
        this.router.popCurrentController()
        return true
    }

    /**
     * Runs on every attach and asks for READ_PHONE_STATE with request code 1 until it is granted.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        if (ActivityCompat.checkSelfPermission(
                view.context, Manifest.permission.READ_PHONE_STATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissionsSafely(arrayOf(Manifest.permission.READ_PHONE_STATE), 1)
        }
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
    }

    /**
     * Joins the bodies of all PDUs, so a multipart SMS is searched as one text, and returns the
     * first run of exactly six digits, or "" if none. For example, "Code: 483920" gives "483920",
     * and "1234567" gives "". A missing "pdus" extra makes the cast throw, which the receiver
     * catches.
     */
    private fun getTextFromSms(b: Bundle?): String {
        val pdus = b?.get("pdus") as Array<*>
        val format = b.getString("format")
        var sms = ""
        var code = ""
        var smsTextRegex: String? = null
        // Six digits not adjacent to any other digit
        val r = Regex(pattern = "(?<!\\d)\\d{6}(?!\\d)")

        for (pdu in pdus) {
            val smsMsg = getSmsMsg(pdu as ByteArray, format)
            val smsText = smsMsg?.displayMessageBody
            smsTextRegex = smsText
            smsTextRegex?.let { smsTxt -> sms += smsTxt }
        }
        r.find(sms)?.let {
            code = it.value
        }
        return code
    }

    private fun getSmsMsg(pdu: ByteArray, format: String?): SmsMessage? {
        // The format-aware overload exists only from API 23; older versions use the
        // single-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            SmsMessage.createFromPdu(pdu, format)
        } else {
            SmsMessage.createFromPdu(pdu)
        }
    }

    /**
     * Broadcast receiver that reads the verification code from an incoming SMS
     */
    private val mServiceReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Fills the code field and submits at once. The phone passed on is the field's raw text,
        // not the country-code-prefixed value from getUserPhoneNumber. Any exception is logged and
        // otherwise dropped.
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "android.provider.Telephony.SMS_RECEIVED") {
                val bundle = intent.extras
                if (bundle != null) {
                    try {
                        val verificationCode =
                            bundle.let { getTextFromSms(it) }
                        view?.findViewById<EditText>(R.id.verification_code)
                            ?.setText(verificationCode)
                        onVerifyClicked(
                            view?.findViewById<EditText>(R.id.phoneEditText)?.text.toString(),
                            verificationCode
                        )
                    } catch (exception: Exception) {
                        exception.message?.let { Log.d("Exception caught", it) }
                    }
                }
            }
        }
    }

    /**
     * Does nothing if the activity is gone. Otherwise resend is greyed out and disabled for 60
     * seconds, ticking every second, and it turns blue and enabled in onFinish.
     */
    private fun initTimer(view: View) {
        activity?.let { context ->
            view.findViewById<TextView>(R.id.resendTextView)?.setTextColor(
                ContextCompat.getColor(context, R.color.app_gary)
            )
            view.resendTextView.isEnabled = false
            view.resendTextView.visibility = View.VISIBLE
            view.countDownTimerTextView.visibility = View.VISIBLE
            timer = object : CountDownTimer(60000, 1000) {
                override fun onFinish() {
                    view.findViewById<TextView>(R.id.countDownTimerTextView)?.text = ""
                    view.findViewById<TextView>(R.id.resendTextView)?.setTextColor(
                        ContextCompat.getColor(context, R.color.blue)
                    )
                    view.findViewById<TextView>(R.id.resendTextView)?.setLinkTextColor(
                        ContextCompat.getColor(context, R.color.blue)
                    )
                    view.resendTextView.isEnabled = true
                }

                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so a first tick at 59,990 ms shows "00:59".
                    // Single-digit seconds are not padded, so 7 seconds shows "00:7". Only exactly
                    // 60 seconds would take the "01:" branch.
                    val seconds: Long = millisUntilFinished / 1000

                    if (seconds >= 60)
                        view.findViewById<TextView>(R.id.countDownTimerTextView)?.text =
                            "01:${seconds - 60}"
                    else
                        view.findViewById<TextView>(R.id.countDownTimerTextView)?.text =
                            "00:$seconds"
                }
            }.start()
        }
    }

    /**
     * Locks confirm for 30 seconds while showing the countdown and a disabled resend link. In
     * onFinish the button is re-enabled, the countdown is set to GONE, and resend is set to
     * INVISIBLE.
     */
    private fun initConfirmTimer(view: View) {
        activity?.let { context ->
            disableConfirmButton(view)
            view.countDownTimerTextView.visibility = View.VISIBLE
            view.findViewById<TextView>(R.id.resendTextView)?.setTextColor(
                ContextCompat.getColor(context, R.color.app_gary)
            )
            view.resendTextView.isEnabled = false
            view.resendTextView.visibility = View.VISIBLE
            confirmButtonTimer = object : CountDownTimer(30000, 1000) {
                override fun onFinish() {
                    enableConfirmButton(view)
                    view.countDownTimerTextView.visibility = View.GONE
                    view.resendTextView.visibility = View.INVISIBLE
                }

                override fun onTick(millisUntilFinished: Long) {
                    // With a 30-second timer the seconds value never reaches 60, so only the "00:"
                    // branch runs.
                    val seconds: Long = millisUntilFinished / 1000

                    if (seconds >= 60)
                        view.findViewById<TextView>(R.id.countDownTimerTextView)?.text =
                            "01:${seconds - 60}"
                    else
                        view.findViewById<TextView>(R.id.countDownTimerTextView)?.text =
                            "00:$seconds"
                }
            }.start()
        }
    }

    /**
     * Strips a leading copy of the selected country code, or else a single leading "0", and then
     * prefixes the code. With code "20", the inputs "201001234567", "01001234567" and "1001234567"
     * all give "201001234567".
     */
    private fun getUserPhoneNumber(view: View): String {
        val selectedCountryCode = view.countryCodePicker.selectedCountryCode
        var phoneNumber = view.phoneEditText.text.toString()
        if (phoneNumber.startsWith(selectedCountryCode))
            phoneNumber = phoneNumber.replaceFirst(selectedCountryCode, "")
        else if (phoneNumber.startsWith("0"))
            phoneNumber = phoneNumber.replaceFirst("0", "")
        return "$selectedCountryCode$phoneNumber"
    }

    /**
     * These string labels are compared only with the result of getNetworkStatus.
     */
    companion object {
        const val NO_INTERNET = "noNetwork"
        const val MOBILE_DATA = "mobileData"
        const val WIFI = "wifi"
    }
}
