/*
 * Runs the phone-number screen that either creates an account or logs in, and swaps its texts
 * between the two modes. A typed number is checked with libphonenumber and sent through viewModel.
 * Its success stores the subscriber data in pref, posts device details and opens
 * VerifyCodeActivity for request 55. Two paths skip typing: a one-shot
 * mobilePaymentViewModel.getTPayApi call whose result fills the phone value, and an inbox scan for
 * a PIN after the SMS permission is granted, which calls loginEnriched and goes straight to
 * MainActivity. Results from verification or registration end in navigationAfterVerification.
 */
package com.talravia.dalvivio.view.auth.loginNewPhone

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.provider.Telephony
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.base.BaseActivity
import com.talravia.dalvivio.base.loadingDialog
import com.talravia.dalvivio.base.myToast
import com.talravia.dalvivio.base.setUnderline
import com.talravia.dalvivio.commons.LocaleUtils
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.data.local.pref.LoggedInMode
import com.talravia.dalvivio.databinding.ActivityLoginNewPhoneBinding
import com.talravia.dalvivio.payment.AppSubscription
import com.talravia.dalvivio.payment.Subscription
import com.talravia.dalvivio.view.auth.login.LoginViewModel
import com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewActivity
import com.talravia.dalvivio.view.auth.verifyCode.VerifyCodeActivity
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.more.bundles.BundlesViewModel
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity
import com.google.android.material.button.MaterialButton
import com.jaredrummler.android.device.DeviceName
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Subscription behaviour is delegated to an AppSubscription instance created with the activity.
 */
class LoginNewPhoneActivity : BaseActivity<ActivityLoginNewPhoneBinding>(), Subscription by AppSubscription() {

    @Inject
    lateinit var viewModel: LoginNewViewModelImp
    @Inject
    lateinit var loginViewModel: LoginViewModel

    @Inject
    lateinit var mobilePaymentViewModel: BundlesViewModel

    /**
     * Not injected; onCreate builds it before anything reads it, so no member may touch it
     * earlier.
     */
    lateinit var pref: AppPreferencesHelper
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LoginNewViewModelImp>

    override fun onCreate(savedInstanceState: Bundle?) {
        pref = AppPreferencesHelper(this)
        DalvivioApp.appComponent.inject(this)
        // The saved language is applied before super.onCreate, so it is in place before the base
        // class runs.
        LocaleUtils.changeLang(this, pref.getUserLanguage())
        super.onCreate(savedInstanceState)
        dataBinding.viewModel = viewModel
        // register country code picker to be bound with the phone edit text
        dataBinding.countryCodePicker.registerCarrierNumberEditText(dataBinding.phone)
        // A true "logout" extra suppresses the automatic getTPayApi call; a missing extra yields
        // null, which still allows it.
        val mystatus = intent?.extras?.getBoolean("logout")
        if (mystatus != true && DalvivioApp.getmssid) {
            // The shared flag is cleared before the call, so the lookup runs only once until
            // something sets the flag again.
            DalvivioApp.getmssid = false
            mobilePaymentViewModel.getTPayApi()
        }

        setupView()
        observe()
        clicks()
    }

    private fun setupView() {
        dataBinding.alreadyHaveAccount.setUnderline()
    }
override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Only request code 365 is handled, and only when the first permission in the result was
    // granted.
    when (requestCode) {
        365 -> {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                readSms();
            }
        }
    }
}

    /**
     * Walks the inbox newest first on the IO dispatcher. It stops at the first message whose
     * address contains "dalvivio", ignoring case, and whose body holds a "#" followed by a
     * non-empty token.
     */
    private fun readSms() {
        var isMsgExist = false
        CoroutineScope(Dispatchers.IO).launch {
            val cursor: Cursor? = contentResolver.query(Telephony.Sms.Inbox.CONTENT_URI, arrayOf("address", "body"), null, null, "date DESC");
            val count = cursor?.count ?: 0
            if (cursor!!.moveToFirst()) { // must check the result to prevent exception
                for (idx in 0 until count) {
                    val str = cursor.getString(0) ?: ""
                    if (str.contains("dalvivio", true) && cursor.getString(1)?.contains("#") == true) {
                        // Takes the text after the first "#" and trims it, e.g. "Your code #1234
                        // is valid" gives "1234 is valid".
                        val msg = cursor.getString(1).split("#").elementAt(1).trim().toString()
                        // Keeps only the text up to the first space, so "1234 is valid" becomes
                        // "1234"; with no space the whole trimmed text is used.
                        val pin = msg.substring(0, if (msg.indexOf(" ") == -1) msg.length else msg.indexOf(" "))
                        if (pin.length > 0) {
                            // postValue is used because this runs off the main thread, where
                            // setting value directly is not allowed.
                            viewModel.view_phoneLiveData.postValue(pin)
                            viewModel.loginEnriched()
                            isMsgExist = true
                            break
                        }
                    }
                    cursor.moveToNext()
                }
                // With no matching message, the automatic getTPayApi lookup is tried instead,
                // guarded by the same one-shot flag as in onCreate.
                if (!isMsgExist) {
                    if (DalvivioApp.getmssid) {
                        DalvivioApp.getmssid = false
                        mobilePaymentViewModel.getTPayApi()
                    }
                }
            } else {
                // Toasts must be shown on the main thread, so the coroutine switches context only
                // for this message.
                withContext(Dispatchers.Main) {
                    Toast.makeText(this@LoginNewPhoneActivity, "You have no SMS in Inbox", Toast.LENGTH_SHORT).show()
                }
                // empty box, no SMS
            }
            cursor.close()
        }
    }

    private fun clicks() {

        // Underlines the "more options" text; tapping it opens RegisterNewActivity for request
        // 226, whose OK result is handled in onActivityResult.
        findViewById<TextView>(R.id.moreOptions)!!.paintFlags = findViewById<TextView>(R.id.moreOptions)!!.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        findViewById<TextView>(R.id.moreOptions)!!.setOnClickListener {
            startActivityForResult(Intent(this, RegisterNewActivity::class.java), 226)
            overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        }
        findViewById<MaterialButton>(R.id.login)!!.setOnClickListener {
            // A blank field stores null rather than the picker's number, which makes isPhoneValid
            // return false.
            val fullNumber = if (dataBinding.phone.text.isNullOrBlank()) null else dataBinding.countryCodePicker.fullNumber
            viewModel.view_phoneLiveData.value = fullNumber
            if (!isPhoneValid()) {
                Toast.makeText(this, getString(R.string.enter_your_phone), Toast.LENGTH_SHORT).show()
            } else {
                // Passes the selected country's English name along with the number already held in
                // view_phoneLiveData.
                viewModel.loginNewPhone(dataBinding.countryCodePicker.getSelectedCountryEnglishName())
            }

        }
        dataBinding.alreadyHaveAccount.setOnClickListener {
            loginState()
        }
        dataBinding.back.setOnClickListener {
            createAnAccountState()
        }
    }
    /**
     * Switches the screen into login mode: the back button appears and the link to this mode
     * hides.
     */
    private fun loginState() {
        dataBinding.back.visibility = View.VISIBLE
        dataBinding.alreadyHaveAccount.visibility = View.GONE
        dataBinding.titleTV.text = getString(R.string.login_txt)
        dataBinding.createAccountString.text = getString(R.string.please_insert_your_phone_number_to_login_account)
        dataBinding.login.text = getString(R.string.login_txt)
    }

    /**
     * Reverses loginState and restores the create-account texts.
     */
    private fun createAnAccountState() {
        dataBinding.back.visibility = View.GONE
        dataBinding.alreadyHaveAccount.visibility = View.VISIBLE
        dataBinding.titleTV.text = getString(R.string.create_account)
        dataBinding.createAccountString.text = getString(R.string.please_insert_your_phone_number_to_create_a_new_account)
        dataBinding.login.text = getString(R.string.create_account)
    }
    /**
     * Parses the raw field text with the picker's region code and asks whether the number is valid
     * for that same region. A null phone value or any parse exception counts as invalid.
     */
    private fun isPhoneValid(): Boolean {
        val phoneUtil = PhoneNumberUtil.createInstance(this)
        val isValidPhone = if (viewModel.view_phoneLiveData.value == null) {
            false
        } else {
            try {
                val success = phoneUtil.isValidNumberForRegion(
                        phoneUtil.parse(dataBinding.phone.text,
                                dataBinding.countryCodePicker.selectedCountryNameCode
                        ),
                        dataBinding.countryCodePicker.selectedCountryNameCode
                )
                success
            } catch (e: Exception) {
                false
            }
        }
        return isValidPhone
    }

    private fun observe() {
        viewModel.progressStatus.observe(this) {
            loadingDialog(it)
        }
        viewModel.showAlert.observe(this) {
            myToast(getString(it))
        }
        viewModel.showStringAlert.observe(this) {
            myToast(it)
        }
        // A normal login first posts device details; the observer below then reacts to that post's
        // success.
        viewModel.loginSuccess.observe(this) {
            sendNotificationData()
        }
        viewModel.onSendNotificationDataSuccess.observe(this) {
            // The subscriber id is stored as its string form, so a null id is saved as "null".
            pref.setSubscriberId("${it!!.subscriberId}")
            pref.setBundle(it.paymentExpiration)
            val intent = Intent(this, VerifyCodeActivity::class.java)
            intent.putExtra("bundle", it.paymentExpiration)
            intent.putExtra("phone", viewModel.view_phoneLiveData.value)
            intent.putExtra("geoLocation", dataBinding.countryCodePicker.selectedCountryEnglishName)
            // Request code 55 is matched in onActivityResult, which waits for a "verifySuccess"
            // type in the returned extras.
            startActivityForResult(intent, 55)
            overridePendingTransition(R.anim.slide_up, R.anim.no_change)
            Adjust.trackEvent(AdjustEvent("9o9pu4"))
        }

        //get mssid and operator
        mobilePaymentViewModel.idxmlLiveData.observe(this){ idxml ->
            val mobilePaymentMsisdn = idxml.msisdn
            pref.setOperator(idxml.operatorCode)
            pref.setPhone(idxml.msisdn)
            // The MSISDN from the payment lookup replaces whatever phone value was held, including
            // one typed earlier.
            viewModel.view_phoneLiveData.value = mobilePaymentMsisdn
        }
        viewModel.loginEnrichedSuccess.observe(this){
            pref.setSubscriberId("${it.subscriberId}")
            pref.setBundle(it.paymentExpiration)
            pref.setCurrentUserLoggedInMode(LoggedInMode.LOGGED_IN_MODE_FB)
            // A missing userType is sent as "old".
            val isOldVersionUser=it.userType ?: "old"
            sendNotificationData(isOldVersionUser)
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(R.anim.slide_up, R.anim.no_change)
            // finishAffinity closes this activity and the ones below it in the task, leaving
            // MainActivity on top.
            finishAffinity()
            Adjust.trackEvent(AdjustEvent("9o9pu4"))
        }
    }
    /**
     * Looks up the device name and manufacturer asynchronously, then sends them through
     * loginViewModel with the user type, app version name, SDK level, ANDROID_ID and the selected
     * country.
     */
    fun sendNotificationData(type:String){
        DeviceName.with(baseContext).request { info, error ->
            val model = info.manufacturer
            val deviceName=info.name
            val pInfo: PackageInfo? = baseContext?.packageManager?.getPackageInfo(baseContext.packageName, 0)
            val version = if(Build.VERSION.SDK_INT>=28){
                pInfo?.versionName
            }else{
                pInfo?.versionName
            }
            val androidDeviceId=android.provider.Settings.Secure.getString(baseContext.contentResolver,android.provider.Settings.Secure.ANDROID_ID)
            // A null version name becomes the text "null" through the string template.
            loginViewModel.sendNotificationData(type,deviceName,model,"${version}",android.os.Build.VERSION.SDK_INT.toString(),androidDeviceId,dataBinding.countryCodePicker.selectedCountryEnglishName)
        }
    }
    /**
     * Both verification (55) and registration (226) lead to the same navigation, but verification
     * also needs the "verifySuccess" type in the returned extras.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 55 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                when (data.extras?.getString("type", "")) {
                    "verifySuccess" -> {
                        navigationAfterVerification()
                    }
                }
            }
        } else if (requestCode == 226 && resultCode == Activity.RESULT_OK && data != null) {
            navigationAfterVerification()
        }
    }
    /**
     * Users who are not valid subscribers go to the subscription screen, and the rest go to
     * MainActivity. Either way this screen is finished so back does not return to it.
     */
    private fun navigationAfterVerification() {
        if (!isUserValidSubscriber(pref)) {
            SubscriptionActivity.startAfterVerification(this)
        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }
    /**
     * Same device lookup as the typed overload, but sent through viewModel without the type or
     * country; its success drives the onSendNotificationDataSuccess observer.
     */
    fun sendNotificationData(){
        DeviceName.with(baseContext).request { info, error ->
            val model = info.manufacturer
            val deviceName=info.name
            val pInfo: PackageInfo? = baseContext?.packageManager?.getPackageInfo(baseContext.packageName, 0)
            val version = if(Build.VERSION.SDK_INT>=28){
                pInfo?.versionName
            }else{
                pInfo?.versionName
            }
            val androidDeviceId=android.provider.Settings.Secure.getString(baseContext.contentResolver,android.provider.Settings.Secure.ANDROID_ID)
            viewModel.sendNotificationData(deviceName,model,"${version}",android.os.Build.VERSION.SDK_INT.toString(),androidDeviceId)
        }
    }
    /**
     * Layout used by BaseActivity for dataBinding.
     */
    override fun resourceId(): Int = R.layout.activity_login_new_phone
    companion object {
        const val ARG_MY_EVENTS = "ARG_MY_EVENTS"
    }
}
