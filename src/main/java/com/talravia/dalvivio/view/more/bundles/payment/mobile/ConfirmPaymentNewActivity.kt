/*
 * Confirms a mobile-payment bundle purchase: it shows the bundle passed in the intent, fills the
 * phone field from ConfirmPaymentViewModel's data, and subscribes through the injected
 * BundlesViewModel. Control runs from onCreate (injection, reading extras, registering as the
 * BundlesViewModel navigator) to initView, which requests the payment API data when connected and
 * wires the subscribe button. A successful subscribe callback opens VerifyCodeActivity for a
 * result, and a returned "verify" type is passed back to this screen's caller with RESULT_OK. When
 * the loaded data reports an existing payment, the home bundle is refreshed and, if the stored
 * bundle date is still ahead, the app restarts at MainActivity.
 */
package com.talravia.dalvivio.view.more.bundles.payment.mobile

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider

import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.base.BaseActivity
import com.talravia.dalvivio.base.loadingDialog
import com.talravia.dalvivio.base.myToast
import com.talravia.dalvivio.commons.StateHolder
import com.talravia.dalvivio.commons.extensions.isValidPhoneNumber
import com.talravia.dalvivio.data.api.entities.categories.BlurredDialogViewEntity
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.databinding.ActivityConfirmPaymentNewBinding
import com.talravia.dalvivio.view.auth.verifyCode.VerifyCodeActivity
import com.hbb20.CountryCodePicker
import com.talravia.dalvivio.view.home.HomeViewModel
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.more.bundles.BundleItemViewEntity
import com.talravia.dalvivio.view.more.bundles.BundlesNavigator
import com.talravia.dalvivio.view.more.bundles.BundlesViewModel

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import javax.inject.Inject

/**
 * Acts as BundlesNavigator, so BundlesViewModel's subscribe and verification results call back
 * into this activity; most callbacks only toast or do nothing.
 */
@SuppressLint("SetTextI18n")
class ConfirmPaymentNewActivity : BaseActivity<ActivityConfirmPaymentNewBinding>(),
    BundlesNavigator {
    @Inject
    lateinit var viewModelFactory: MobilePaymentViewModelFactory

    /**
     * Injected directly rather than obtained through viewModelFactory; it runs the subscribe call
     * and reports through the navigator set in onCreate.
     */
    @Inject
    lateinit var mobilePaymentViewModel: BundlesViewModel

    private  val subscribeStateLiveData =MutableLiveData<Boolean>()
    /**
     * Set from the "bundle" extra in onCreate and read by initView and onSubscribeSuccess, so the
     * launching intent must carry that extra.
     */
    lateinit var selectedBundle:BundleItemViewEntity
    @Inject lateinit var homeViewModel :HomeViewModel

    override fun onOTPSendSuccess() {
            myToast("onOTPSendSuccess")
    }

    override fun onResendFailure(message: String) {
        TODO("Not yet implemented")
    }

    /**
     * The passed message is ignored and a fixed string resource is shown instead.
     */
    override fun onSubscribeFailure(message: String) {
        myToast(getString(R.string.subscriptionFail))
    }

    override fun onResendSuccess() {
    }

    override fun onChangePlanCodeSent(bundleItemViewEntity: BundleItemViewEntity) {
        myToast("onChangePlanCodeSent")
    }

    override fun onOperatorListLoaded(
        operator: BlurredDialogViewEntity?,
        list: List<BlurredDialogViewEntity>
    ) {

    }

    override fun onSubscribeSuccess() {
        val intent = Intent(this, VerifyCodeActivity::class.java).apply {
            putExtra("type", "subscribe")
            // The view model's number is forwarded only when it is non-empty and is not plain
            // digits with an optional leading plus, which is the value updateUi masks; otherwise
            // the number built from the picker and the field is sent.
            val hiddenPhone = viewModel.liveData.value?.phoneNumber?.takeIf { number ->
                !TextUtils.isEmpty(number) && !Pattern.matches("^\\+?\\d+\$", number)
            }
            putExtra("phone", hiddenPhone ?: getUserPhoneNumber())
            // The cast selects the Parcelable overload of putExtra; the extra is null when the
            // view model holds no value.
            putExtra("dataHolder", (mobilePaymentViewModel.liveData.value as Parcelable?))
            putExtra("package",selectedBundle as Serializable)
        }
        // 225 is the request code that onActivityResult matches.
        startActivityForResult(intent, 225)
    }

    override fun onVerifySuccess() {
    }

    override fun onVerifyFailure(message: String) {
    }

    override fun onVerifyCancelSuccess() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the returned "type" extra is checked, not resultCode; on "verify" this screen
        // reports the same type to its own caller and closes.
        if (requestCode == 225) {
            data?.let {
                if (it.extras?.getString("type") == "verify") {
                    val intent = Intent()
                    intent.putExtra("type", "verify")
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }

        }
    }

    override fun resourceId(): Int = R.layout.activity_confirm_payment_new

    private lateinit var viewModel: ConfirmPaymentViewModel
    private val onSubscribeFailureMessage = MutableLiveData<String>()
    private val dataHolder = BundlesViewModel.DataHolder()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the ViewModelProvider call because viewModelFactory is
        // lateinit.
        DalvivioApp.appComponent.inject(this)
        viewModel =
                ViewModelProvider(this, viewModelFactory).get(ConfirmPaymentViewModel::class.java)
        intent?.extras?.let {
           selectedBundle= it.getSerializable("bundle") as BundleItemViewEntity
            val bundleDataHolder = it.getParcelable<BundlesViewModel.DataHolder>("dataHolder")
            // Hands the caller's state to the injected view model before any subscribe call can
            // run.
            bundleDataHolder?.let { holder ->
                mobilePaymentViewModel.updateDataHolder(holder)
            }
        }
        // Registered before initView so that callbacks from a subscribe started there reach this
        // activity.
        mobilePaymentViewModel.setNavigator(this)
        initView()
        // back button
        findViewById<ImageView>(R.id.back)!!.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initView() {
        observeToViewModel()
        // getNetworkStatus never returns null, so these !! do not throw; the API data is requested
        // only on Wi-Fi or mobile data.
        val isConnected: Boolean = getNetworkStatus()?.equals("mobileData")!!
        if (isConnected || getNetworkStatus()?.equals("wifi")!!) {
            viewModel.getTPayApi()
        }

        // Default handler for a typed number; updateUi replaces it once the loaded data carries a
        // non-empty phone number.
        findViewById<Button>(R.id.subscribeBtn)!!.setOnClickListener {
            val phoneNumber=getUserPhoneNumber()
            if(phoneNumber!!.isValidPhoneNumber())mobilePaymentViewModel.subscribeToMobileBundle(phoneNumber)
            else findViewById<EditText>(R.id.phone)!!.setError(getString(R.string.mobile_number_validation_error))

        }
        if(AppPreferencesHelper(this).userLanguage.equals("en")){
            findViewById<TextView>(R.id.bundleName)!!.text = selectedBundle.nameEn?.capitalize()
            findViewById<TextView>(R.id.bundlePrice)!!.text = selectedBundle.priceEn
            findViewById<TextView>(R.id.bundlePeriod)!!.text =  selectedBundle.nameEn?.capitalize()
            // A positive duration is shown as a day count, for example 30 gives "30 days"; a null
            // or zero duration falls back to the English name.
            if(selectedBundle?.duration?:0 >0){
                findViewById<TextView>(R.id.bundlePeriod)!!.text = "${selectedBundle?.duration} days"
            }else{
                findViewById<TextView>(R.id.bundlePeriod)!!.text =  selectedBundle.nameEn?.capitalize()
            }
        }else{
            findViewById<TextView>(R.id.bundleName)!!.text = selectedBundle.nameAr
            findViewById<TextView>(R.id.bundlePrice)!!.text = selectedBundle.priceAr
            // Same rule for Arabic, with the Arabic name as the fallback.
            if(selectedBundle?.duration?:0 >0){
                findViewById<TextView>(R.id.bundlePeriod)!!.text = "${selectedBundle?.duration} يوم "
            }else{
                findViewById<TextView>(R.id.bundlePeriod)!!.text =  selectedBundle.nameAr
            }
        }

        subscribeStateLiveData.observe(this){
            if (it) {
            }
        }
        // Both view models drive the one loading dialog, so whichever emits last decides whether
        // it is shown.
        viewModel.stateHolderLiveData.observe(this) {
            if (it.state == StateHolder.STATE.LOADING) {
                loadingDialog(true)
            } else {
                loadingDialog(false)
            }
        }
        mobilePaymentViewModel.stateHolderLiveData.observe(this) {
            if (it.state == StateHolder.STATE.LOADING) {
                loadingDialog(true)
            } else {
                loadingDialog(false)
            }
        }
    }
    private fun observeToViewModel() {
        viewModel.liveData.observe(this) {
            updateUi(it)
        }
    }

    /**
     * encryptedPhone decides, at click time, whether the field is validated or the loaded value is
     * sent unchanged.
     */
    private fun updateUi(it: MobilePaymentDataHolder) {
        var encryptedPhone = false
        it.phoneNumber?.let { number ->
            if (!TextUtils.isEmpty(number)) {
                // Digits with an optional leading plus, such as "+20101234", stay editable; any
                // other value is replaced by placeholder text and the field is disabled.
                if (Pattern.matches("^\\+?\\d+\$", number)) {
                    encryptedPhone = false
                    findViewById<EditText>(R.id.phone)!!.setText(number)
                } else {
                    encryptedPhone = true
                    findViewById<EditText>(R.id.phone)!!.setText(getString(R.string.phoneDetected))
                    findViewById<EditText>(R.id.phone)!!.setEnabled(false)
                }

                // Replaces the listener set in initView; the lambda captures number, so a masked
                // value is subscribed exactly as loaded.
                findViewById<Button>(R.id.subscribeBtn)!!.setOnClickListener {

                    if (!encryptedPhone) {
                        val phoneNumber=getUserPhoneNumber()
                        if(phoneNumber!!.isValidPhoneNumber())mobilePaymentViewModel.subscribeToMobileBundle(phoneNumber)
                        else findViewById<EditText>(R.id.phone)!!.setError(getString(R.string.mobile_number_validation_error))

                    } else mobilePaymentViewModel.subscribeToMobileBundle(number)
                }
            }
        }
        // hasPayment is nullable, so null counts as no payment.
        if(it.hasPayment==true){
            homeViewModel.refreshBundle()
            showLoading()
            val context=this
            homeViewModel.refreshBundle.observe(this){
                val prefs = AppPreferencesHelper(context)
                val format=SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
                // Formatting and then parsing drops milliseconds, so Startdate is the current time
                // to the second.
                val Startdate = format.parse(format.format(Date()))
                val LastDate=format.parse(format.format(Date()))
                if(!prefs.bundle.isNullOrEmpty()){
                    // Moves to MainActivity only when the stored bundle date lies after now;
                    // finishAffinity then finishes this activity and those below it in the task
                    // with the same affinity.
                    if (Startdate.before(if (!TextUtils.isEmpty(prefs.bundle)) format.parse(prefs.bundle) else LastDate)) {
                        startActivity(Intent(context, MainActivity::class.java))
                        finishAffinity()
                    }
                }
            }
        }

    }

    /**
     * Maps the active network to "wifi" or "mobileData"; no connection, any other network type, or
     * an exception during the lookup yields "noNetwork".
     */
    private fun getNetworkStatus(): String? {
        var status = "noNetwork"
        try {
            val connMgr = this
                    .getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connMgr.activeNetworkInfo

            if (activeNetworkInfo != null) { // connected to the internet
                if (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    status = "wifi"
                } else if (activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    status = "mobileData";
                }
            }
        } catch (e: Exception) {
        }

        return status
    }

    override fun onError(errorMessage: String) {
    }

    override fun startMobileBundlesScreen(
        selectedOperator: BlurredDialogViewEntity?,
        bundles: List<BundleItemViewEntity>,
        operatorsList: List<BlurredDialogViewEntity>,
        selectedBundle: BundleItemViewEntity?,
    ) {
        TODO("Not yet implemented")
    }



    /**
     * Joins the picker's country code with the field's digits after dropping a repeated code or a
     * leading zero: for code 20, "0101234" becomes "20101234" and "20101234" stays "20101234".
     */
    private fun getUserPhoneNumber(): String? {
        val countryCode = findViewById<CountryCodePicker>(R.id.countryCodePicker)!!.selectedCountryCode
        var phoneNumber = findViewById<EditText>(R.id.phone)!!.text.toString()
        if (phoneNumber.startsWith(countryCode)) phoneNumber = phoneNumber.replaceFirst(
            countryCode,
            ""
        ) else if (phoneNumber.startsWith("0")) phoneNumber = phoneNumber.replaceFirst("0", "")
        return countryCode + phoneNumber
    }
}
