/*
 * Provides shared social sign-in for the activities that extend it. Facebook login is wired to a
 * LoginButton, and Google sign-in is launched as an activity for result. Both paths copy the
 * returned profile into a RegisterNewViewModelImp and then call its registerSocial or
 * connectSocial. Facebook results reach their callback only because onActivityResult first
 * forwards every result to callbackManager, while Google results are picked out there by request
 * code 32. configureGoogleLogin must run before a Google result arrives, because it stores the
 * view model, the connect flag and the client that onActivityResult reads.
 */
package com.talravia.dalvivio.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.talravia.dalvivio.commons.NetworkUtils
import com.talravia.dalvivio.view.auth.registerNew.RegisterNewViewModelImp
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Set by configureGoogleLogin and read when the Google result comes back; the Facebook path
     * uses the view model passed to it instead.
     */
    lateinit var registerViewModelBase: RegisterNewViewModelImp
    /**
     * Keeps the connect argument across the activity round trip and decides between connectSocial
     * and registerSocial.
     */
    var connectGoogle = false

    lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Created with the activity and shared by every Facebook callback registered through
     * configureFacebookLogin.
     */
    val callbackManager: CallbackManager = CallbackManager.Factory.create()

    protected fun isNetworkConnected() = NetworkUtils.isNetworkConnected(applicationContext)

    /**
     * On success, issues a Graph "me" request for id, email and names, fills the view model, then
     * registers or connects depending on connect.
     */
    fun configureFacebookLogin(
        loginButton: LoginButton,
        viewModel: RegisterNewViewModelImp,
        connect: Boolean = false,
    ) {
        loginButton.setReadPermissions(listOf("public_profile"))
        loginButton.setReadPermissions("email")
        loginButton.registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    var accessToken = loginResult.accessToken
                    // The lambda runs when the Graph request completes; a null profile object ends
                    // the flow with a logout, and nothing is written to the view model.
                    val request = GraphRequest.newMeRequest(accessToken) { `object`, response ->

                        if (`object` == null) {
                            LoginManager.getInstance().logOut()
                            return@newMeRequest
                        }
                        var firstName = `object`?.optString("first_name")
                        val lastName = `object`?.optString("last_name")
                        val email = `object`?.optString("email")

                        viewModel.view_emailLiveData.value = email
                        // For example, first_name "Ana" and last_name "Diaz" give "Ana Diaz".
                        viewModel.view_nameLiveData.value = "$firstName $lastName"
                        viewModel.view_typeLiveData.value = "8"
                        // The social id comes from the access token's user id, not from the id
                        // field of the Graph response.
                        viewModel.view_socialId.value =
                            loginResult.accessToken.userId
                        if (!connect) {
                            viewModel.registerSocial()
                        } else {
                            viewModel.connectSocial()
                        }
                        // Logs out once the view model call has been started, so the Facebook
                        // session does not outlive this flow.
                        LoginManager.getInstance().logOut()
                    }
                    val parameters = Bundle()
                    // The fields list names the values read in the callback above.
                    parameters.putString("fields", "id,email,first_name,last_name")
                    request.parameters = parameters
                    request.executeAsync()
                }

                override fun onCancel() {}

                override fun onError(exception: FacebookException) {
                    exception.printStackTrace()
                }
            },
        )
    }

    /**
     * Stores the view model and connect flag for onActivityResult, builds a client that also
     * requests the email, and launches the sign-in screen.
     */
    fun configureGoogleLogin(
        registerNewViewModelImp: RegisterNewViewModelImp,
        connect: Boolean = false,
    ) {
        registerViewModelBase = registerNewViewModelImp
        connectGoogle = connect

        val gso =
            GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail()
                .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)
        val signInIntent = googleSignInClient.signInIntent
        // Request code 32 must match the check in onActivityResult.
        startActivityForResult(signInIntent, 32)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded unconditionally, so the Facebook callback receives its own results while other
        // request codes pass through.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful Google result is handled; a cancelled sign-in returns without touching
        // the view model.
        if (requestCode == 32 && resultCode == Activity.RESULT_OK) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when sign-in failed; the exception is caught below
                // and only logged.
                val account = task.getResult(ApiException::class.java)
                account?.let {
                    registerViewModelBase.view_emailLiveData.value = account.email
                    registerViewModelBase.view_typeLiveData.value = "9"
                    // displayName is placed in a string template, so a null name yields the text
                    // "null".
                    registerViewModelBase.view_nameLiveData.value =
                        "${account.displayName}"
                    registerViewModelBase.view_socialId.value = account.id
                    if (!connectGoogle) {
                        registerViewModelBase.registerSocial()
                    } else {
                        registerViewModelBase.connectSocial()
                    }
                }
                // Signs out of the Google client after the data is handed over, and also when the
                // account is null.
                googleSignInClient
                    .signOut()
                    .addOnSuccessListener {
                    }
            } catch (e: ApiException) {
                e.printStackTrace()
            }
        }
    }
}
