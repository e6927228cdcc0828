/*
 * Login screen that offers password, phone, Facebook and Google sign-in and reports the outcome to
 * the activity that started it. onCreate injects dependencies, binds the login view model, then
 * wires observers and click handlers. A success from either the login or the register view model
 * stores subscriber details in preferences, reports device data through sendNotificationData, and
 * finishes with RESULT_OK carrying a "type" extra and usually a "data" extra. Registration and
 * phone login are started for a result with request code 66, and onActivityResult passes their
 * outcome on under the same contract.
 */
package com.talravia.dalvivio.view.auth.loginNew

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.content.pm.PackageInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.base.BaseActivity
import com.talravia.dalvivio.base.loadingDialog
import com.talravia.dalvivio.base.myToast
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.data.api.entities.LoginDataModel
import com.talravia.dalvivio.data.api.entities.RegisterDataModel
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.data.local.pref.LoggedInMode
import com.talravia.dalvivio.databinding.ActivityLoginNewBinding
import com.talravia.dalvivio.view.auth.login.LoginViewModel
import com.talravia.dalvivio.view.auth.loginNewPhone.LoginNewPhoneActivity
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewActivity
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp
import com.talravia.dalvivio.view.forgetNew.ForgetNewActivity
import com.jaredrummler.android.device.DeviceName
import javax.inject.Inject

class LoginNewActivity : BaseActivity<ActivityLoginNewBinding>() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LoginNewViewModelImp>

    @Inject
    lateinit var viewModel: LoginNewViewModelImp

    @Inject
    lateinit var loginViewModel: LoginViewModel

    @Inject
    lateinit var registerViewModel: RegisterNewViewModelImp

    /**
     * Built in onCreate rather than injected, so it exists only from onCreate onward; the
     * observers that use it are registered after it is set.
     */
    lateinit var pref: AppPreferencesHelper

    lateinit var googleIntent: Intent
    override fun resourceId(): Int {
        return R.layout.activity_login_new
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before dataBinding.viewModel and observe() read the lateinit fields, which
        // would otherwise throw UninitializedPropertyAccessException.
        DalvivioApp.appComponent.inject(this)
        pref = AppPreferencesHelper(this)
        dataBinding.viewModel = viewModel
        observe()
        clicks()

        // The layout's Facebook button is configured with registerViewModel, so its success
        // arrives through registerViewModel.socialLoginSuccess; the visible facebookConstrain row
        // triggers it by performClick.
        val loginButton = findViewById<com.facebook.login.widget.LoginButton>(R.id.facebookLoginButton)!!
        configureFacebookLogin(loginButton, registerViewModel)
        val textView: TextView = findViewById<TextView>(R.id.forgetPassword)!!
        // OR-ing the flag adds underlining while keeping the paint flags already set.
        textView.setPaintFlags(textView.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG);

    }

    private fun clicks() {
        findViewById<TextView>(R.id.register)!!.setOnClickListener {
            val intent = Intent(this, RegisterNewActivity::class.java)
            // Phone login uses the same code 66, so onActivityResult tells outcomes apart by the
            // "type" extra, not by the request code.
            startActivityForResult(intent, 66)
            overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        }

        findViewById<TextView>(R.id.forgetPassword)!!.setOnClickListener {
            val intent = Intent(this, ForgetNewActivity::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        }
        findViewById<ConstraintLayout>(R.id.phoneConstrain)!!.setOnClickListener {
            val intent = Intent(this, LoginNewPhoneActivity::class.java)
            startActivityForResult(intent, 66)
            overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        }
        findViewById<ImageView>(R.id.back)!!.setOnClickListener {
            onBackPressed()
        }
        findViewById<ConstraintLayout>(R.id.facebookConstrain)!!.setOnClickListener {
            findViewById<com.facebook.login.widget.LoginButton>(R.id.facebookLoginButton)!!.performClick()
        }
        findViewById<ConstraintLayout>(R.id.googleConstrain)!!.setOnClickListener {
            // Google sign-in also reports through registerViewModel, sharing the
            // socialLoginSuccess path with Facebook.
            configureGoogleLogin(registerViewModel)
        }
    }

    private fun observe() {
        viewModel.progressStatus.observe(this) {
            loadingDialog(it)
        }

        this.viewModel.showAlert.observe(this) {
            myToast(getString(it))
        }

        this.viewModel.showStringAlert.observe(this) {
            myToast(it)
        }

        // Password login success reports user type "old" and returns a LoginDataModel rebuilt
        // field by field from the response, tagged "login".
        viewModel.loginSuccess.observe(this) {
            pref.setSubscriberId(it.subscriberId.toString())
            pref.setBundle(it.paymentExpiration)
            pref.setCurrentUserLoggedInMode(LoggedInMode.LOGGED_IN_MODE_FB)
            sendNotificationData("old", pref.countryName)
            val data = Intent()
            data.putExtra("type", "login")
            data.putExtra("data", LoginDataModel(it.message, it.paymentExpiration, it.result, it.operatorCode, it.msisdn, it.paymentStatus, it.subscriberId, it.userType))
            setResult(Activity.RESULT_OK, data)
            finish()
        }



        registerViewModel.progressStatus.observe(this) {
            loadingDialog(it)
        }

        registerViewModel.showAlert.observe(this) {
            myToast(it)
        }

        registerViewModel.socialLoginSuccess.observe(this) {
            // The subscriber id is taken from the response's message field; the !! here and on
            // userType throw if either is null.
            pref.setSubscriberId(it.message!!)
            pref.setBundle(it.paymentExpiration)
            pref.setCurrentUserLoggedInMode(LoggedInMode.LOGGED_IN_MODE_FB)
            sendNotificationData(it.userType!!, pref.countryName)

            val data = Intent()
            data.putExtra("type", "login")
            // Unlike password login, the whole social response object is passed back as "data".
            data.putExtra("data", it)
            setResult(Activity.RESULT_OK, data)
            finish()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Anything other than an OK result with an intent for code 66, including a cancel, leaves
        // this screen open.
        if (requestCode == 66 && resultCode == Activity.RESULT_OK && data != null) {
            val extra = data.extras
            // A child's "login" is passed on as "loginSuccess", "register" keeps its type and
            // data, and "verifySuccess" is passed on without data; any other type leaves the
            // screen open.
            if (extra?.getString("type", "") == "login") {
                val i = Intent()
                i.putExtra("type", "loginSuccess")
                i.putExtra("data", extra?.getParcelable<LoginDataModel>("data"))
                setResult(Activity.RESULT_OK, i)
                finish()
            } else if (extra?.getString("type", "") == "register") {
                val i = Intent()
                i.putExtra("type", "register")
                i.putExtra("data", extra?.getParcelable<RegisterDataModel>("data"))
                setResult(Activity.RESULT_OK, i)
                finish()
            } else if (extra?.getString("type", "") == "verifySuccess") {
                val i = Intent()
                i.putExtra("type", "verifySuccess")
                setResult(Activity.RESULT_OK, i)
                finish()
            }
        }
    }

    /**
     * Work happens in the callback passed to request: the resolved device name and manufacturer
     * are sent with the app versionName, SDK level, ANDROID_ID and the given geoName to
     * loginViewModel.sendNotificationData. Callers invoke this just before finish().
     */
    fun sendNotificationData(userType: String, geoName: String) {
        DeviceName.with(baseContext).request { info, error ->
            val manufacturer = info.manufacturer
            val name = info.name

            val pInfo: PackageInfo? = baseContext?.packageManager?.getPackageInfo(baseContext.packageName, 0)
            val version = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                pInfo?.versionName
            } else {
                pInfo?.versionName
            }

            val androidId = Settings.Secure.getString(baseContext.contentResolver, Settings.Secure.ANDROID_ID)

            loginViewModel.sendNotificationData(
                userType,
                name,
                manufacturer,
                version.toString(),
                Build.VERSION.SDK_INT.toString(),
                androidId,
                geoName
            )
        }
    }
}
