/*
 * Hosts the sign-up tutorial in a Conductor router and acts as the navigator for
 * TutorialViewModel, which calls back here to show errors, open the main screen or send device
 * details. onCreate must inject dependencies and register the navigator before the locale and
 * router are set up, and the intent's "from" extra picks the root controller. Facebook login
 * results reach callbackManager through onActivityResult, and requestFacebookData turns the
 * signed-in user's email into a sign-up request. Back presses pop the router's stack and, at the
 * root, need two presses within two seconds to leave.
 */
package com.talravia.dalvivio.view.auth.tutorial.screens

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.afollestad.materialdialogs.MaterialDialog
import com.talravia.dalvivio.R
import com.talravia.dalvivio.DalvivioApp
import com.talravia.dalvivio.commons.LocaleUtils
import com.talravia.dalvivio.commons.ViewModelFactory
import com.talravia.dalvivio.commons.base.AnimationType
import com.talravia.dalvivio.data.api.SignUpEmailRequest
import com.talravia.dalvivio.view.auth.login.LoginActivity
import com.talravia.dalvivio.view.auth.tutorial.TutorialNavigator
import com.talravia.dalvivio.view.auth.tutorial.TutorialViewModel
import com.talravia.dalvivio.view.main.MainActivity
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.GraphRequest
import com.jaredrummler.android.device.DeviceName

import java.net.MalformedURLException

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

class TutorialActivity : AppCompatActivity(), TutorialNavigator {

    companion object {
        /**
         * Carries no extras, so onCreate takes the branch that sets a plain TutorialScreen as
         * root.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, TutorialActivity::class.java)
        }
    }

    /**
     * Both injected fields are filled by appComponent.inject in onCreate; reading them before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory<TutorialViewModel>

    @Inject
    lateinit var tutorialViewModel: TutorialViewModel

    private lateinit var container: ViewGroup
     /**
      * Created in onCreate; startScreen and onBackPressed assume onCreate has already run.
      */
     lateinit var router: Router

    /**
     * True for two seconds after the first back press at the root; a second press in that window
     * closes the app's activities.
     */
    private var doubleBackToExitPressedOnce = false

     /**
      * Receives every activity result through onActivityResult, so Facebook login callbacks
      * registered on it can fire.
      */
     lateinit var callbackManager: CallbackManager


    /**
     * Shows the view model's error text in a dialog whose only button dismisses it.
     */
    override fun onError(errorMessage: String) {
        val dialog = MaterialDialog(this)
        dialog.title(text = getString(R.string.error))
        dialog.message(text = errorMessage)
        dialog.positiveButton(R.string.ok) {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Clears the task and starts MainActivity as its new root, tagging the intent with "from" set
     * to "auth".
     */
    override fun openMainActivity() {
        finish()
        val mainIntent = MainActivity.newIntent(this@TutorialActivity)
        mainIntent.putExtra("from", "auth")
        mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(mainIntent)
        recreate()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must precede the next line, since tutorialViewModel is lateinit until injection; the
        // navigator is set before any view-model call can call back here.
        DalvivioApp.appComponent.inject(this)
        tutorialViewModel.setNavigator(this)
        LocaleUtils.changeLang(this, tutorialViewModel.getUserLanguage())

        callbackManager = CallbackManager.Factory.create();

        setContentView(R.layout.tutorial_activity)

        container = findViewById<ViewGroup>(R.id.container)!!
        // Given savedInstanceState, the router restores its backstack after recreation, so
        // hasRootController is then true and the root is not replaced.
        router = Conductor.attachRouter(this, container, savedInstanceState)

        // Three cases: "loggedIn" closes this screen and opens LoginActivity; any other value,
        // such as "auth", sets a TutorialScreen given openSignUpScreen(true); no extra sets a
        // plain TutorialScreen.
        if (intent.getStringExtra("from") != null) {
            if (intent.getStringExtra("from").equals("loggedIn")) {
                finish()
                startActivity(LoginActivity.newIntent(this))
            } else if (!router.hasRootController()) {
                val tutorialScreen = TutorialScreen()
                tutorialScreen.openSignUpScreen(MutableLiveData(true))
                router.setRoot(RouterTransaction.with(tutorialScreen))
            }

        } else {
            if (!router.hasRootController()) {
                router.setRoot(getRootController())
            }
        }
    }


    /**
     * Looks up the device's market name asynchronously, then sends name, manufacturer, ANDROID_ID,
     * app version and SDK level as strings; if versionName is null, version.toString() sends the
     * text "null".
     */
    override fun sendNotificationData() {
        DeviceName.with(this.baseContext).request { deviceName, error ->
            val manufacturer = deviceName.manufacturer
            val name = deviceName.getName()
            val packageInfo: PackageInfo? =
                baseContext?.packageManager?.getPackageInfo(this.baseContext.packageName, 0)

            val version: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo?.versionName
            } else {
                packageInfo?.versionName
            }

            val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            tutorialViewModel.sendNotificationData(
                name, manufacturer, deviceId, version.toString(), Build.VERSION.SDK_INT.toString()
            )
        }
    }

    /**
     * Called only when there is no "from" extra and no restored root.
     */
    private fun getRootController(): RouterTransaction {
        return RouterTransaction.with(TutorialScreen())
    }

    /**
     * Forwards each result to the Facebook callback manager before default handling, so a login
     * started here reaches its callback.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Requests the current token's user from the Graph API; when the response has a JSON body, its
     * email becomes a SignUpEmailRequest for signUpFacebook. A null body sends nothing, and a
     * missing "email" key throws JSONException, which is logged and sends nothing.
     */
    fun requestFacebookData() {
        val request: GraphRequest =
            GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken()) { user, response ->
                val obj: JSONObject? = response?.jsonObject
                try {
                    if (obj != null) {
                        obj.let {
                            val emailRequest = SignUpEmailRequest(it.getString("email"))
                            tutorialViewModel.signUpFacebook(emailRequest)
                        }
                    }
                } catch (e: JSONException) {
                    e.message?.let { Log.e("facebook_graph json - ", it) }
                } catch (e: MalformedURLException) {
                    e.message?.let { Log.e("facebook_graph json - ", it) }
                }
            }
        val parameters = Bundle()
        // Of these fields, the callback reads only email.
        parameters.putString("fields", "id,name,link,email,picture,birthday,gender,hometown")
        request.parameters = parameters
        // Returns at once; the callback above runs when the response arrives.
        request.executeAsync()
    }

    /**
     * The first call sets the flag, shows a toast and posts a reset after 2000 ms; a call before
     * the reset calls finishAffinity. Example: presses at 0 s and 1.5 s exit, presses at 0 s and
     * 2.5 s only show the toast twice.
     */
    private fun handleDoubleClickToBack() {
        if (!doubleBackToExitPressedOnce) {
            doubleBackToExitPressedOnce = true
            Toast.makeText(this, resources.getString(R.string.click_again_to_back), Toast.LENGTH_SHORT)
                .show()
            Handler().postDelayed({
                doubleBackToExitPressedOnce = false
            }, 2000)
        } else {
            finishAffinity()
        }
    }

    override fun onBackPressed() {
        // With more than one controller stacked, back only pops; the double-press rule applies at
        // the root.
        if (router.backstackSize > 1) {
            router.popCurrentController()
        } else {
            if (doubleBackToExitPressedOnce) {
                finishAffinity() // this will close application
            } else {
                handleDoubleClickToBack()
            }
        }
    }

    /**
     * Below API 23 nothing is requested, because permissions are granted at install time there,
     * and no result callback follows.
     */
    fun requestPermissionsSafely(permissions: Array<String>, requestCode: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permissions, requestCode)
        }
    }


    /**
     * The same handler is used for push and pop, so going back plays the matching animation;
     * Horizontal and Vertical run 300 ms, FADE also uses the vertical handler, and any other type
     * passes null.
     */
    fun startScreen(controller: Controller, animationType: AnimationType = AnimationType.Horizontal) {
        val animator = when (animationType) {
            AnimationType.Horizontal -> HorizontalChangeHandler(300)
            AnimationType.Vertical -> VerticalChangeHandler(300)
            AnimationType.FADE -> VerticalChangeHandler(300)
            else -> null
        }
        router.pushController(
            RouterTransaction.with(controller)
                .pushChangeHandler(animator)
                .popChangeHandler(animator)
        )
    }

}
