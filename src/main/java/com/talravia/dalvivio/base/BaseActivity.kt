/*
 * Provides a shared base for data-binding activities that host Conductor controllers, show a
 * blocking progress dialog and run Facebook or Google sign-in feeding a registration view model.
 * onCreate inflates the subclass layout and attaches a router only when that layout has a
 * container view, so startScreen and addFragment need such a container, while onBackPressed first
 * checks whether the router exists. Both sign-in flows end by writing email, name and a type value
 * into the view model's LiveData and calling registerSocial. Facebook results arrive through the
 * shared callbackManager, which onActivityResult feeds before it handles the Google request code.
 */
package com.talravia.dalvivio.base

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.base.AnimationType
import com.talravia.dalvivio.commons.base.BaseController
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp
import com.bluelinelabs.conductor.ChangeHandlerFrameLayout
import com.bluelinelabs.conductor.Conductor
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.AnimatorChangeHandler
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException

/**
 * T is the binding generated for the layout from resourceId; it is declared out so a subclass with
 * a specific binding can be used where a more general binding type is expected.
 */
abstract class BaseActivity<out T : ViewDataBinding> : AppCompatActivity() {
    @LayoutRes
    abstract fun resourceId(): Int
    /**
     * Duration in milliseconds given to both the push and the pop change handler in startScreen.
     */
    private val animationDuration = 300L
    /**
     * UnsafeVariance lets this writable property use the covariant T; it is assigned in onCreate
     * and must not be read before then.
     */
    lateinit var dataBinding: @UnsafeVariance T
    private var dialog: ProgressDialog? = null
    lateinit var router: Router
    open fun getRootController(): RouterTransaction? = null
    /**
     * Created once per activity; the Facebook callback is registered on it, and onActivityResult
     * must pass results to it for that callback to fire.
     */
    val callbackManager = CallbackManager.Factory.create()
    /**
     * Set by configureGoogleLogin and read in onActivityResult, so a Google result can only be
     * handled after that call has run.
     */
    lateinit var registerViewModelBase: RegisterNewViewModelImp
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, resourceId())
        // Setting the lifecycle owner lets LiveData bound in the layout update the views.
        dataBinding.lifecycleOwner = this
        // The router is attached only when the layout contains R.id.container, and
        // savedInstanceState lets Conductor restore its back stack; without the container the
        // router stays uninitialized and startScreen cannot be used.
        if (findViewById<ChangeHandlerFrameLayout>(R.id.container) != null)
            router = Conductor.attachRouter(this, findViewById<ChangeHandlerFrameLayout>(R.id.container)!!, savedInstanceState)
        // One non-cancelable dialog is reused by showLoading and hideLoading.
        dialog = ProgressDialog(this).apply { setCancelable(false) }
    }

    override fun onBackPressed() {
        // Without a router the activity handles back; otherwise the router pops its top controller
        // and falls through to the activity only when it has nothing to pop.
        if (!this::router.isInitialized) {
            super.onBackPressed()
        } else
            if (!router.handleBack()) {
                super.onBackPressed()
            }
    }

    fun addFragment(fragment: BaseController) {
        startScreen(fragment, AnimationType.Vertical)
    }

    fun startScreen(
        controller: Controller,
        animationType: AnimationType = AnimationType.Horizontal
    ) {
        // One handler is used for both push and pop, so going back replays the same animation in
        // reverse; for example Horizontal gives a HorizontalChangeHandler of 300 ms.
        var animation: AnimatorChangeHandler? = null
        when (animationType) {
            AnimationType.Horizontal -> {
                animation = HorizontalChangeHandler(animationDuration)
            }
            AnimationType.Vertical -> {
                animation = VerticalChangeHandler(animationDuration)
            }
            AnimationType.FADE -> {
                animation = VerticalChangeHandler(animationDuration)
            }
        }

        // Requires the router set up in onCreate.
        router.pushController(
            RouterTransaction.with(controller).pushChangeHandler(animation)
                .popChangeHandler(animation)
        )
    }

    fun configureFacebookLogin(
        loginButton: LoginButton,
        viewModel: RegisterNewViewModelImp
    ) {
        loginButton.setReadPermissions(listOf("public_profile"))
        // The email field read in the Graph callback depends on the email permission being
        // granted.
        loginButton.setReadPermissions("email")
        // Callback registration
        loginButton.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                val accessToken = loginResult.accessToken
                // Fetches the signed-in user's own profile asynchronously; the callback receives
                // the JSON object, or null when none came back.
                val request = GraphRequest.newMeRequest(
                    accessToken
                ) { jsonObject, response ->
                    if (jsonObject == null) {
                        LoginManager.getInstance().logOut()
                        return@newMeRequest
                    }
                    // optString returns an empty string for a missing key, so a missing last name
                    // yields the first name followed by a trailing space.
                    val firstName = jsonObject?.optString("first_name")
                    val lastName = jsonObject?.optString("last_name")
                    val email = jsonObject?.optString("email")
                    viewModel.view_emailLiveData.value = email
                    viewModel.view_nameLiveData.value = "$firstName $lastName"
                    // Each flow writes its own fixed type value before registerSocial: this one
                    // for Facebook, a different one in the Google flow.
                    viewModel.view_typeLiveData.value = "8"
                    viewModel.registerSocial()
                    // Logging out after registering leaves no Facebook session in the SDK, so the
                    // next login starts over.
                    LoginManager.getInstance().logOut()
                }
                val parameters = Bundle()
                // Limits the Graph response to these fields, which are the keys read in the
                // callback.
                parameters.putString("fields", "id,email,first_name,last_name")
                request.parameters = parameters
                request.executeAsync()
            }

            override fun onCancel() {}
            override fun onError(exception: FacebookException) {
                exception.printStackTrace()
            }
        })
    }
    lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Stores the view model for onActivityResult, builds a client that also requests the email,
     * and launches the Google sign-in screen with request code 32, the code onActivityResult
     * matches.
     */
    fun configureGoogleLogin(
        registerNewViewModelImp: RegisterNewViewModelImp
    ) {
        registerViewModelBase = registerNewViewModelImp

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()
        googleSignInClient = GoogleSignIn.getClient(this, gso)
        val signInIntent = googleSignInClient.signInIntent
        startActivityForResult(signInIntent, 32)
    }

    // Receives the Google sign-in result (request code 32)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passed on first and for every request code so the Facebook SDK sees its own results; the
        // Google branch below reacts only to code 32.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled sign-in or any non-OK result does nothing.
        if (requestCode == 32 && resultCode == RESULT_OK) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed; it is caught and printed
                // below.
                val account = task.getResult(ApiException::class.java)

                if (account != null) {
                    registerViewModelBase.view_emailLiveData.value = account.email
                    registerViewModelBase.view_typeLiveData.value = "9"
                    registerViewModelBase.view_nameLiveData.value =
                        "${account.displayName}"
                    registerViewModelBase.registerSocial()
                }

                // Signing out clears the account held by the client once its data has been read.
                googleSignInClient.signOut().addOnSuccessListener {       }
            } catch (e: ApiException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Toggles the dialog: a showing dialog is dismissed, otherwise the loading message is set and
     * it is shown, so two calls in a row hide it again.
     */
    fun showLoading() {
        dialog?.let {
            if (it.isShowing) {
                dialog?.dismiss()
            } else {
                it.setMessage(getString(R.string.loading_message))
                it.show()
            }
        }
    }

    fun hideLoading() {
        dialog?.dismiss()
    }

    override fun onPause() {
        super.onPause()
    }
}
