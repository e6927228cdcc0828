/*
 * Drives the sign-in screen for phone-and-password and Facebook login, forwarding credentials to
 * LoginViewModel and acting on its callbacks through LoginNavigator. onCreate injects
 * dependencies, applies the user's language, inflates the layout, registers itself as navigator,
 * wires the controls and ties the loading bar to the view model's state. Sign-in attempts are
 * validated locally and blocked when offline before they reach the view model. The view model
 * later calls back to show errors, open the main screen or send device details. Leaving the screen
 * with Back needs a second press within two seconds.
 */
package com.talravia.dalvivio.view.auth.login

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.commons.LocaleUtils
import com.talravia.dalvivio.commons.StateHolder
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.commons.extensions.isValidPhoneNumber
import com.talravia.dalvivio.view.BaseActivity
import com.talravia.dalvivio.view.auth.tutorial.screens.TutorialActivity
import com.talravia.dalvivio.view.forgetpassword.ForgetPasswordActivity
import com.talravia.dalvivio.view.main.MainActivity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.jaredrummler.android.device.DeviceName
import java.net.MalformedURLException
import javax.inject.Inject
import kotlinx.android.synthetic.main.login_activity.*
import org.json.JSONException

class LoginActivity : BaseActivity(), LoginNavigator {

    companion object {
        /**
         * Builds a plain intent for this screen; callers add any extras and start it.
         */
        fun newIntent(context: Context) : Intent {
            return Intent(context, LoginActivity::class.java)
        }
    }

    /**
     * Set by the first back press and cleared two seconds later; while it is true, the next back
     * press finishes the task's activities.
     */
    private var doubleBackToExitPressedOnce = false

    @Inject
    lateinit var loginViewModel: LoginViewModel

    @Inject
    lateinit var viewModelFactory: ViewModelFactory<LoginViewModel>

    /**
     * Labels returned by getNetworkStatus; onCreate compares against MOBILE_DATA to decide whether
     * to call getTPayApi.
     */
    private val MOBILE_DATA = "mobileData"
    private val WIFI = "wifi"
    private val NO_INTERNET = "noNetwork"

    /**
     * Holds the activity itself so listeners and dialog code can reach resources without
     * qualifying this.
     */
    var context : Context = this

    private fun getLayoutResId(): Int {

        return R.layout.login_activity
    }

    /**
     * Shows errorMessage in a dialog titled with the error string; the OK button only dismisses
     * it.
     */
    override fun userLoginError(errorMessage: String) {
        val dialog = MaterialDialog(this)

        dialog.apply {
            title(text = this@LoginActivity.context.getString(R.string.error))
            message(text = errorMessage)
            positiveButton(R.string.ok) { dialog.dismiss() }

            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run first because loginViewModel is lateinit and is read two lines below.
        // The language is applied before super.onCreate and setContentView so the inflated layout
        // uses the chosen locale.
        DalvivioApp.appComponent.inject(this)
        ViewModelProviders.of(this, viewModelFactory).get(LoginViewModel::class.java)
        LocaleUtils.changeLang(this, loginViewModel.userLanguage)

        super.onCreate(savedInstanceState)

        setContentView(getLayoutResId())

        // Registered before any request starts so that view model callbacks such as errors or
        // openMainActivity reach this screen.
        loginViewModel.setNavigator(this)

        initFacebookData()

        // getTPayApi is called only when the active network is mobile data, not on Wi-Fi or when
        // offline.
        if (getNetworkStatus() == MOBILE_DATA) {
            loginViewModel.getTPayApi()
        }

        initViews()

        // Any state other than LOADING hides the progress bar, so both success and error end the
        // spinner.
        loginViewModel.stateHolderLiveData.observe(this, Observer { data ->
            when(data.state) {
                StateHolder.STATE.LOADING -> {
                    findViewById<ContentLoadingProgressBar>(R.id.loading)!!.visibility = View.VISIBLE
                }
                else -> {
                    findViewById<ContentLoadingProgressBar>(R.id.loading)!!.visibility = View.GONE
                }
            }
        })

    }

    /**
     * The signup link opens the tutorial tagged from=login, and the forgot-password link opens its
     * screen passing phone.
     */
    private fun initViews() {

        showPhoneEditText()

        signupTextView.setOnClickListener {
            startActivity(TutorialActivity.newIntent(context).putExtra("from", "login"))
        }

        signInButton.setOnClickListener {
            onSignInWithPhoneClicked()
        }

        forgetPasswordTextView.setOnClickListener {
            startActivity(ForgetPasswordActivity.newIntent(context, "phone"))
        }

    }

    /**
     * Checks the phone before the password, so only the first failing field gets an error. Both
     * fields are checked before the network, so an offline user still sees field errors first.
     */
    private fun onSignInWithPhoneClicked() {

        if (!phoneEditText.text.toString().isValidPhoneNumber()) {
            phoneEditText.error = context.getString(R.string.enter_your_phone)
            return
        } else if (passwordEditText.text.toString().isEmpty()) {
            passwordEditText.error = context.getString(R.string.enter_your_password_err)
            return
        }


        if (!isNetworkConnected()) {
            userLoginError(context.getString(R.string.check_your_internet)
                ?: "Check your internet connection !")
            return
        }


        // Normalizes the number to country code plus national digits. With code 44, input 447700
        // loses the leading 44 and input 07700 loses its 0, and both become 447700. Any other
        // input is prefixed unchanged.
        val countryCode = countryCodePicker.selectedCountryCode
        var phone = phoneEditText.text.toString()

        if (phone.startsWith(countryCode)) {
            phone = phone.replaceFirst(countryCode, "")
        } else if (phone.startsWith("0")) {
            phone = phone.replaceFirst("0", "")
        }

        loginViewModel.loginByMobile("$countryCode$phone", passwordEditText.text.toString())

    }

    /**
     * Resets the form to phone entry: the email field is hidden and both fields are cleared.
     */
    private fun showPhoneEditText() {

        phoneLayout.visibility = View.VISIBLE
        emailEditText.visibility = View.GONE

        emailEditText.setText("")
        phoneEditText.setText("")

        initPhoneEditText()

    }

    /**
     * Called through LoginNavigator; overwrites whatever the user typed.
     */
    override fun onPhoneNumberDetected(phoneNumber: String) {
        phoneEditText.setText(phoneNumber)
    }

    private fun initPhoneEditText() {
        countryCodePicker.setBackgroundColor(resources.getColor(R.color.black))
        countryCodePicker.setDialogTextColor(resources.getColor(R.color.white))
    }

    /**
     * The visible facebookButton is a proxy: after a connectivity check it clicks the SDK's
     * facebookLoginButton, which runs the login flow and reports to the callback below. On
     * success, connectivity is checked again before the profile request. Cancel and error are
     * ignored.
     */
    private fun initFacebookData() {

        val callbackManager = CallbackManager.Factory.create()

        facebookButton.setOnClickListener {

            if (!isNetworkConnected()) {
                userLoginError(context.getString(R.string.check_your_internet)
                    ?: "Check your internet connection !")

                return@setOnClickListener

            }

            facebookLoginButton.performClick()
        }


        val emailListPermissions = listOf("public_profile", "email")
        facebookLoginButton.setReadPermissions(emailListPermissions)
        facebookLoginButton?.registerCallback(callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {

                    if (!isNetworkConnected()) {
                        userLoginError(
                            context.getString(R.string.check_your_internet)
                                ?: "Check your internet connection !"
                        )

                        return

                    }

                    requestFacebookData()

                }

                override fun onCancel() {}
                override fun onError(exception: FacebookException) {
                }
            })

    }

    /**
     * Asks the Graph me endpoint for the email field only; when the response carries it, the view
     * model logs in with that email. A null response body ends silently, and so does a missing
     * email field, because the JSONException is caught.
     */
    private fun requestFacebookData() {
        val graphRequest =
            GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken()) { `object`, response ->
                val json = response?.jsonObject
                try {
                    if (json != null) {
                        val email = json.getString("email")
                        val pictureUrl = ""

                        loginViewModel.loginUsingFacebook(email, pictureUrl)

                    }
                } catch (e: JSONException) {
                } catch (e1: MalformedURLException) {
                }
            }
        val parameters = Bundle()
        parameters.putString("fields", "email")
        graphRequest.parameters = parameters
        graphRequest.executeAsync()
    }

    /**
     * Finishes this screen and starts MainActivity tagged from=auth in a fresh task, clearing the
     * back stack so Back cannot return to login.
     */
    override fun openMainActivity() {
        finish()
        val intent = MainActivity.newIntent(this)
        intent.putExtra("from", "auth")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
    }

    /**
     * Collects the device name and manufacturer asynchronously, along with the app version name
     * and ANDROID_ID. It passes them with the SDK level and the stored country to the view model.
     * If package info is unavailable, versionName stays null and is sent as the text null.
     */
    override fun sendNotificationData() {

        DeviceName.with(baseContext).request { info, error ->
            val manufacturer = info.manufacturer
            val name = info.name
            val context = baseContext
            var versionName: String? = null
            val pInfo: PackageInfo?
            if (context != null) {
                val manager = context.packageManager
                pInfo = manager?.getPackageInfo(context.packageName, 0)
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) versionName =
                    pInfo?.versionName else versionName = pInfo?.versionName
            }

            val id = android.provider.Settings.Secure.getString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID)

            loginViewModel.sendNotificationData("old", name, manufacturer, versionName.toString(), android.os.Build.VERSION.SDK_INT.toString(), id, loginViewModel.getCountryName())

        }
    }

    /**
     * Forwards results to the Facebook callback manager so the login flow can finish and reach its
     * registered callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Maps the active network to a label: WIFI, MOBILE_DATA, or NO_INTERNET when there is no
     * network, the type is anything else or the query throws.
     */
    private fun getNetworkStatus(): String {

        var networkStatus = NO_INTERNET

        try {

            val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = cm.activeNetworkInfo

            if (networkInfo != null) {

                when (networkInfo.type) {
                    ConnectivityManager.TYPE_WIFI -> {
                        networkStatus = WIFI
                    }
                    ConnectivityManager.TYPE_MOBILE -> {
                        networkStatus = MOBILE_DATA
                    }
                    else -> {
                        networkStatus = NO_INTERNET
                    }
                }

            }

        } catch (e: Exception) {

        }

        return networkStatus
    }

    /**
     * Example: a press at 0 ms sets the flag and shows the toast; another press before 2000 ms
     * closes the app, and a later one starts over.
     */
    private fun handleDoubleClickToBack() {
        if (!doubleBackToExitPressedOnce) {
            doubleBackToExitPressedOnce = true
            Toast.makeText(this, resources.getString(R.string.click_again_to_back), Toast.LENGTH_SHORT).show()
            Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
        } else {
            finishAffinity()
        }
    }

    /**
     * Checks the flag first, so a second press inside the window exits directly.
     */
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            finishAffinity()
        } else {
            handleDoubleClickToBack()
        }
    }

}
