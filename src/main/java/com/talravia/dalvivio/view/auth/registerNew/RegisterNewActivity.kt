/*
 * Runs an email-first sign-up screen. While the password field is hidden, the register button asks
 * the view model to check the email; once the field is shown, it asks it to register. Results come
 * back as view-model LiveData handled in observe(): they store the session in pref, report device
 * details through SignUpViewModel, then open MainActivity or return a result to the caller.
 * onCreate must inject and create pref before observe() and clicks() run, because their callbacks
 * read both. A login screen opened with request code 66 has its result passed back up to this
 * screen's caller.
 */
package com.talravia.dalvivio.view.auth.registerNew

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.base.BaseActivity
import com.talravia.dalvivio.base.changePartTextColor
import com.talravia.dalvivio.base.loadingDialog
import com.talravia.dalvivio.base.myToast
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.data.api.entities.LoginDataModel
import com.talravia.dalvivio.data.api.entities.RegisterDataModel
import com.talravia.dalvivio.data.local.pref.AppPreferencesHelper
import com.talravia.dalvivio.data.local.pref.LoggedInMode
import com.talravia.dalvivio.databinding.ActivityRegisterNewBinding
import com.talravia.dalvivio.view.auth.loginNew.LoginNewActivity
import com.talravia.dalvivio.view.auth.loginNew.LoginNewViewModelImp
import com.talravia.dalvivio.view.auth.tutorial.screens.signup.SignUpViewModel
import com.talravia.dalvivio.view.forgetNew.ForgetNewActivity
import com.talravia.dalvivio.view.main.MainActivity
import com.talravia.dalvivio.view.policies.PoliciesActivity
import com.facebook.login.widget.LoginButton
import com.jaredrummler.android.device.DeviceName

import javax.inject.Inject

class RegisterNewActivity : BaseActivity<ActivityRegisterNewBinding>() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LoginNewViewModelImp>

    @Inject
    lateinit var viewModel: RegisterNewViewModelImp

    @Inject
    lateinit var signUpViewModel: SignUpViewModel

    override fun resourceId(): Int {
        return R.layout.activity_register_new
    }

    /**
     * Set in onCreate before any observer is registered, because every success observer writes the
     * session through it.
     */
    lateinit var pref: AppPreferencesHelper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first: viewModel is lateinit, and reading it at the next lines
        // before this call would throw.
        DalvivioApp.appComponent.inject(this)
        pref = AppPreferencesHelper(this)
        dataBinding.viewModel = viewModel
        observe()
        configureFacebookLogin(findViewById<LoginButton>(R.id.facebookLoginButton)!!, viewModel)
        clicks()
    }

    private fun clicks() {
        findViewById<Button>(R.id.register)!!.setOnClickListener {
            // Password visibility marks the step. GONE means the email has not been checked yet,
            // so "check" is sent; otherwise "register" is sent.
            if (findViewById<EditText>(R.id.password)!!.visibility == View.GONE) {
                viewModel.registerNew("check")
            } else {
                viewModel.registerNew("register")
            }
        }
        // Picks the word inside the policy text that becomes coloured and clickable: the default
        // word, or "our" when the displayed text contains it.
        var myText = "علي"
        if (findViewById<TextView>(R.id.policesString)!!.text.contains("our")) {
            myText = "our"
        }
        findViewById<TextView>(R.id.policesString)!!.changePartTextColor(
            findViewById<TextView>(R.id.policesString)!!.text.toString(), myText, Color.parseColor("#9F1F63"), true
        ) {
            startActivity(Intent(this, PoliciesActivity::class.java))
            overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        }
        findViewById<TextView>(R.id.goLogin)!!.setOnClickListener {
            // Request code 66 is what onActivityResult matches to forward the login screen's
            // outcome.
            startActivityForResult(Intent(this, LoginNewActivity::class.java), 66)
            overridePendingTransition(R.anim.slide_up, R.anim.no_change)
        }
        findViewById<ConstraintLayout>(R.id.facebookConstrain)!!.setOnClickListener {
            // Forwards taps on the styled row to the LoginButton wired up by
            // configureFacebookLogin in onCreate, so its callback handles the result.
            findViewById<LoginButton>(R.id.facebookLoginButton)!!.performClick()
        }
        findViewById<ImageView>(R.id.back)!!.setOnClickListener {
            onBackPressed()
        }
        findViewById<ConstraintLayout>(R.id.googleConstrain)!!.setOnClickListener {
            configureGoogleLogin(viewModel)
        }
        findViewById<TextView>(R.id.forgetPassword)!!.setOnClickListener {
            startActivity(Intent(this, ForgetNewActivity::class.java))
        }
    }

    private fun observe() {
        viewModel.progressStatus.observe(this) { loadingDialog(it) }
        viewModel.showAlert.observe(this) { myToast(it) }
        // Saves login mode, subscriber id and payment expiration, reports the device with user
        // type "new", then enters MainActivity.
        viewModel.registerSuccess.observe(this) { it ->
            pref.setCurrentUserLoggedInMode(LoggedInMode.LOGGED_IN_MODE_FB)
            pref.setSubscriberId(it.subscriberId.toString())
            pref.setBundle(it.paymentExpiration)
            sendNotificationData("new")
            startActivity(Intent(this, MainActivity::class.java))
            overridePendingTransition(R.anim.slide_up, R.anim.no_change)
            // Closes this activity and the ones below it with the same affinity, so Back cannot
            // return to the auth screens.
            finishAffinity()
            val event = AdjustEvent("9o9pu4")
            Adjust.trackEvent(event)
        }
        viewModel.checkEmailSuccess.observe(this) {
            // A "old" user gets the enter-password hint and the forgot link; any other type gets
            // the create-password hint with the forgot link left as it was.
            if (it.userType == "old") {
                findViewById<EditText>(R.id.password)!!.visibility = View.VISIBLE
                findViewById<EditText>(R.id.password)!!.hint = getString(R.string.enter_password)
                findViewById<TextView>(R.id.forgetPassword)!!.visibility = View.VISIBLE
            } else {
                findViewById<EditText>(R.id.password)!!.visibility = View.VISIBLE
                findViewById<EditText>(R.id.password)!!.hint = getString(R.string.create_password)
            }
            // TYPE_NULL locks the email while a password is entered against it; tapping it then
            // returns the screen to the check step.
            findViewById<EditText>(R.id.email)!!.inputType = InputType.TYPE_NULL
            findViewById<EditText>(R.id.email)!!.setOnClickListener {
                if (findViewById<EditText>(R.id.password)!!.visibility == View.VISIBLE) {
                    findViewById<EditText>(R.id.password)!!.visibility = View.GONE
                    // Clearing the password keeps a stale value from being sent after the email
                    // changes.
                    findViewById<EditText>(R.id.password)!!.setText("")
                    findViewById<TextView>(R.id.forgetPassword)!!.visibility =
                        View.GONE
                    findViewById<EditText>(R.id.email)!!.inputType =
                        InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    // The reset runs once; the next checkEmailSuccess installs the listener again.
                    findViewById<EditText>(R.id.email)!!.setOnClickListener(null)
                }
            }
        }
        // Unlike registerSuccess, this hands the result back to the caller as type "login" instead
        // of opening MainActivity; message is stored as the subscriber id, and a null message or
        // userType throws.
        viewModel.socialLoginSuccess.observe(this) {
            pref.setSubscriberId(it.message!!)
            pref.setBundle(it.paymentExpiration)
            pref.setCurrentUserLoggedInMode(LoggedInMode.LOGGED_IN_MODE_FB)
            sendNotificationData(it.userType!!)
            val intent = Intent()
            intent.putExtra("type", "login")
            intent.putExtra("data", it)
            setResult(RESULT_OK, intent)
            finish()
            val event = AdjustEvent("9o9pu4")
            Adjust.trackEvent(event)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result from the request-code-66 launch that carries data is handled.
        if (requestCode == 66 && resultCode == RESULT_OK && data != null) {
            // A "login" result is renamed "loginSuccess" for the caller, while "register" is
            // passed on unchanged; any other type leaves this screen open.
            if (data.extras?.getString("type", "")== "login"){
                val intent = Intent()
                intent.putExtra("type", "loginSuccess")
                intent.putExtra("data", data.extras?.getParcelable<LoginDataModel>("data"))
                setResult(RESULT_OK, intent)
                finish()
            }
            else if (data.extras?.getString("type", "")== "register"){
                val intent = Intent()
                intent.putExtra("type", "register")
                intent.putExtra("data", data.extras?.getParcelable<RegisterDataModel>("data"))
                setResult(RESULT_OK, intent)
                finish()
            }


        }
    }

    /**
     * Looks up the device name and manufacturer asynchronously, then sends them inside the
     * callback with the app version, API level and ANDROID_ID.
     */
    fun sendNotificationData(userType: String) {
        DeviceName.with(applicationContext).request { info, error ->


            val manufacturer = info.manufacturer  // "Samsung"
            val name = info.name  // "Galaxy S7 Edge"
            val packageInfo =
                applicationContext?.packageManager?.getPackageInfo(applicationContext.packageName, 0)

            val appVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo?.versionName
            } else {
                packageInfo?.versionName
            }
            // A missing versionName becomes the text "null" here.
            val sAppVersion = appVersion.toString()
            val releaseVersion = Build.VERSION.SDK_INT.toString() // API Level
            val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            signUpViewModel.sendNotificationData(
                userType, name, manufacturer, sAppVersion, releaseVersion, androidId
            )
        }
    }
}
