/*
 * Entry screen that signs a user in through Facebook, Google, email login or registration, then
 * routes them to the main screen or the subscription screen. onCreate injects the view models,
 * wires the Facebook button, creates the preferences helper, then sets click handlers and
 * observers in that order. Social sign-in results arrive through viewModel's LiveData and are
 * handled in observe, while email login and registration return through onActivityResult under
 * request code 226. Both paths end with finishAffinity so the auth screens drop out of the back
 * stack.
 */
package com.talravia.dalvivio.view.bridgeAuth

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView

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
import com.talravia.dalvivio.databinding.ActivityBridgeAuthBinding
import com.talravia.dalvivio.view.auth.login.LoginViewModel
import com.talravia.dalvivio.view.auth.loginNew.LoginNewActivity
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewActivity
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.subscriptionNew.SubscriptionActivity
import com.facebook.login.widget.LoginButton
import com.jaredrummler.android.device.DeviceName

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

class BridgeAuthActivity : BaseActivity<ActivityBridgeAuthBinding>() {

    /**
     * Factory injected alongside the view models; the shown code never reads it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<RegisterNewViewModelImp>

    @Inject
    lateinit var loginViewModel: LoginViewModel

    /**
     * Drives social login: progress, alerts and socialLoginSuccess are all observed from this
     * instance.
     */
    @Inject
    lateinit var viewModel: RegisterNewViewModelImp

    /**
     * Created in onCreate before observe runs, because the social-success observer writes to it.
     */
    lateinit var pref: AppPreferencesHelper
    /**
     * Read from the launching intent's "type" extra and falls back to an empty string when the
     * intent or extra is missing.
     */
    var type = ""

    override fun resourceId(): Int = R.layout.activity_bridge_auth

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any injected field is touched; configureFacebookLogin on the next line
        // already reads viewModel, which would otherwise throw an uninitialized lateinit error.
        DalvivioApp.appComponent.inject(this)

        type = intent?.extras?.getString("type", "") ?: ""

        configureFacebookLogin(findViewById<LoginButton>(R.id.facebookLoginButton)!!, viewModel)
        pref = AppPreferencesHelper(this)
        clicks()
        observe()
    }


    private fun observe() {
        viewModel.progressStatus.observe(this) {
            loadingDialog(it)
        }

        viewModel.showAlert.observe(this) {
            this.myToast(it)
        }

        // Persists the session before leaving: the message field is stored as the subscriber id
        // and paymentExpiration as bundle, which onActivityResult's verifySuccess branch later
        // parses as a date. A null message or userType throws here.
        viewModel.socialLoginSuccess.observe(this) {
            pref.subscriberId = it.message!!
            pref.bundle = it.paymentExpiration
            pref.setCurrentUserLoggedInMode(LoggedInMode.LOGGED_IN_MODE_FB)
            sendNotificationData(it.userType!!)
            // Only an explicit true payment status opens MainActivity; false or null sends the
            // user to SubscriptionActivity.
            if (it.paymentStatus == true) {
                startActivity(Intent(this, MainActivity::class.java))
                overridePendingTransition(R.anim.slide_up, R.anim.no_change);
                finishAffinity()
            } else {
                startActivity(Intent(this, SubscriptionActivity::class.java))
                overridePendingTransition(R.anim.slide_up, R.anim.no_change);
                finishAffinity()
            }
        }
    }


    private fun clicks() {
        // The visible layout forwards its tap to the LoginButton so the button's own login flow
        // starts.
        findViewById<ConstraintLayout>(R.id.facebookConstrain)!!.setOnClickListener {
            findViewById<LoginButton>(R.id.facebookLoginButton)!!.performClick()
        }
        findViewById<ConstraintLayout>(R.id.googleConstrain)!!.setOnClickListener {
            configureGoogleLogin(viewModel)
        }
        findViewById<ImageView>(R.id.back)!!.setOnClickListener {
            onBackPressed()
        }
        findViewById<Button>(R.id.login)!!.setOnClickListener {
            // Login and register share request code 226; onActivityResult tells them apart by the
            // returned "type" extra.
            startActivityForResult(Intent(this, LoginNewActivity::class.java), 226)
            overridePendingTransition(R.anim.slide_up, R.anim.no_change);
        }
        findViewById<Button>(R.id.register)!!.setOnClickListener {
            startActivityForResult(Intent(this, RegisterNewActivity::class.java), 226)
            overridePendingTransition(R.anim.slide_up, R.anim.no_change);
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results or results with no data intent are ignored, leaving the user on this
        // screen.
        if (requestCode == 226 && resultCode == Activity.RESULT_OK && data != null) {
            var loginDataModel: LoginDataModel? = null
            var registerDataModel: RegisterDataModel? = null
            when {
                data.extras?.getString("type", "") == "login" || data.extras?.getString(
                    "type",
                    ""
                ) == "loginSuccess" -> {
                    loginDataModel = data.extras?.getParcelable<LoginDataModel>("data")
                    // A missing LoginDataModel is treated like an unpaid one and goes to
                    // subscription.
                    if (loginDataModel != null && loginDataModel.paymentStatus == true) {
                        startActivity(Intent(this, MainActivity::class.java))
                        overridePendingTransition(R.anim.slide_up, R.anim.no_change);
                    } else {
                        startActivity(Intent(this, SubscriptionActivity::class.java))
                        overridePendingTransition(R.anim.slide_up, R.anim.no_change);
                    }
                    finishAffinity()
                }
                // Registration always leads to the subscription screen, whatever the returned data
                // holds.
                data.extras?.getString("type", "") == "register" -> {
                    registerDataModel = data.extras?.getParcelable<RegisterDataModel>("data")
                    startActivity(Intent(this, SubscriptionActivity::class.java))
                    overridePendingTransition(R.anim.slide_up, R.anim.no_change);
                    finishAffinity()
                }
                data.extras?.getString("type", "") ?: "" == "verifySuccess" -> {
                    registerDataModel = data.extras?.getParcelable<RegisterDataModel>("data")
                    val formatter = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
                    // Formatting then parsing drops milliseconds, so both dates start out as "now"
                    // at second precision.
                    var currentDate = formatter.parse(formatter.format(Date()))
                    var subscriptionDate = formatter.parse(formatter.format(Date()))
                    if (!TextUtils.isEmpty(pref.bundle))
                        subscriptionDate =
                            formatter.parse(pref.bundle!!)

                    // Example: with an empty bundle, subscriptionDate stays equal to currentDate,
                    // before() is false, and the user goes to SubscriptionActivity; only a stored
                    // expiry later than now opens MainActivity.
                    if (!TextUtils.isEmpty(pref.bundle) && currentDate.before(subscriptionDate))
                        startActivity(Intent(this, MainActivity::class.java))
                    else
                        startActivity(Intent(this, SubscriptionActivity::class.java))
                    finishAffinity()
                }
            }
        }
    }
    /**
     * Looks up the device name and manufacturer asynchronously, then in the callback adds the app
     * version name, SDK level, ANDROID_ID and the stored country, and passes them with userType to
     * loginViewModel.sendNotificationData.
     */
    fun sendNotificationData(userType: String) {
        DeviceName.with(baseContext).request { info, error ->
            val manufacturer = info.manufacturer
            val name = info.name
            var version: String? = null
            val pInfo = baseContext?.packageManager?.getPackageInfo(baseContext.packageName, 0)
            if (Build.VERSION.SDK_INT >= 28) {
                version = pInfo?.versionName
            } else {
                version = pInfo?.versionName
            }
            val android_id = Settings.Secure.getString(
                baseContext.contentResolver,
                Settings.Secure.ANDROID_ID
            )


            loginViewModel.sendNotificationData(
                userType,
                name,
                manufacturer,
                version.toString(),
                Build.VERSION.SDK_INT.toString(),
                android_id,
                pref.countryName
            )
        }

    }

}
