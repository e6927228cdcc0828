/*
 * Runs the login screens: each action reads the view's input LiveData and validates it. On bad
 * input it posts a string resource to showAlert and stops; otherwise it builds a request, sets
 * progressStatus, awaits loginNewNetworkImp on viewModelScope, then publishes the result or an
 * error message through the output LiveData. Email login and password reset send type "2", and
 * loginEnriched sends type "11". loginNewPhone sends a GeneratePinInput through loginDirect and
 * keeps the response in me. verifyPhone stores the country name, and sendNotificationData sends it
 * with the messaging token before handing me back to the view.
 */
package com.talravia.dalvivio.view.auth.loginNew

import android.text.TextUtils
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.talravia.gameball.events.InstallEvent
import com.talravia.dalvivio.R
import com.talravia.dalvivio.base.NetworkResult
import com.talravia.dalvivio.commons.SingleLiveEvent
import com.talravia.dalvivio.data.api.BasicResponse
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.GeneratePinInput
import com.talravia.dalvivio.data.api.entities.RegisterDataModel
import com.talravia.dalvivio.data.api.entities.generate_otp.GenerateOtpResponse
import com.talravia.dalvivio.data.api.entities.notification.NonLoggedInDeviceTokenRequest
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import com.talravia.dalvivio.tracking.AdjustTracking
import com.g22solutions.renzo.base.NetworkException
import com.google.android.gms.common.util.Strings
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginNewViewModelImp @Inject constructor(
    private val api: DalvivioAPI,
    private val pref: PreferencesHelper
) : ViewModel(), LoginNewViewModel {
    /**
     * Field-injected, so injection must happen before any action method runs; reading this
     * lateinit property earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var loginNewNetworkImp: LoginNewNetworkImp

    /**
     * Set to true before each network call and back to false on each handled outcome, except a
     * non-failure loginNewPhone success, which leaves it true until sendNotificationData clears
     * it.
     */
    val progressStatus = MutableLiveData<Boolean>()
    /**
     * Carries string resource ids for local validation errors, while showStringAlert carries text
     * from the server or an exception.
     */
    val showAlert = MutableLiveData<Int>()
    val showStringAlert = MutableLiveData<String>()
    val loginSuccess = MutableLiveData<GenerateOtpResponse>()
    val loginEnrichedSuccess = MutableLiveData<GenerateOtpResponse>()
    val forgotSuccess = MutableLiveData<RegisterDataModel>()
    val verifyPhoneSuccess = MutableLiveData<RegisterDataModel>()
    /**
     * Always receives me, whether the token fetch or the device registration succeeds or fails, so
     * the view gets an event in each outcome.
     */
    val onSendNotificationDataSuccess = SingleLiveEvent<GenerateOtpResponse?>()

    /**
     * Inputs written by the view; each action reads their current values when it starts, and a
     * value that was never set is null and fails the blank checks.
     */
    val view_emailLiveData = MutableLiveData<String>()
    val view_phoneLiveData = MutableLiveData<String>()
    val view_codeLiveData = MutableLiveData<String>()
    val view_passwordLiveData = MutableLiveData<String>()
    val view_typeLiveData = MutableLiveData<String>()

    override fun loginNew() {
        viewModelScope.launch {
            // The email must be non-blank and match Patterns.EMAIL_ADDRESS before the password is
            // checked, so a bad email and a blank password produce only the email alert.
            if (!Strings.isEmptyOrWhitespace(view_emailLiveData.value) &&
                Patterns.EMAIL_ADDRESS.matcher(view_emailLiveData.value).matches()
            ) {
                if (Strings.isEmptyOrWhitespace(view_passwordLiveData.value)) {
                    showAlert.value = R.string.enterValidPassword
                    return@launch
                }
            } else {
                showAlert.value = R.string.enterValidEmail
                return@launch
            }
            val `object` = JsonObject()
            `object`.addProperty("userName", view_emailLiveData.value)
            `object`.addProperty("password", view_passwordLiveData.value)
            `object`.addProperty("type", "2")
            progressStatus.value = true
            when (val networkResult = loginNewNetworkImp.login(`object`)) {
                is NetworkResult.Success -> {
                    progressStatus.value = false
                    loginSuccess.value = networkResult.data
                }
                is NetworkResult.Error -> {
                    progressStatus.value = false
                    // One alert only: the server's message for a NetworkException that carries
                    // one, otherwise the exception itself.
                    if (networkResult.exception is NetworkException && !TextUtils.isEmpty(networkResult.exception.message)) showStringAlert.value =
                        networkResult.exception.message
                    else showStringAlert.value = "${networkResult.exception}\n${networkResult.exception.message}>"
                }
            }
        }
    }

    /**
     * The phone number is required; geoLocation and the stored language go into the
     * GeneratePinInput.
     */
    override fun loginNewPhone(geoLocation: String) {
        viewModelScope.launch {
            if (Strings.isEmptyOrWhitespace(view_phoneLiveData.value)) {
                showAlert.value = R.string.enter_your_phone
                return@launch
            }
            // The ?: "" fallback is never reached after the blank check above.
            val GeneratePinInput = GeneratePinInput(
                phoneNumber = view_phoneLiveData.value ?: "",
                language = pref.userLanguage,
                geoLocation = geoLocation
            )
            progressStatus.value = true
            when (val networkResult = loginNewNetworkImp.loginDirect(GeneratePinInput)) {
                is NetworkResult.Success -> {
                    // A success whose body reports result "failure" is treated as an error and
                    // shows the server message (empty text if none). A null body does not match,
                    // so loginSuccess gets null and me becomes null.
                    if (networkResult.data?.result == "failure") {
                        progressStatus.value = false
                        showStringAlert.value = networkResult.data?.message ?: ""
                        return@launch
                    }
                    // postValue dispatches later, unlike the value setters elsewhere, so when this
                    // runs on the main thread, observers see loginSuccess only after me and the
                    // install flag below are set.
                    loginSuccess.postValue(networkResult.data)
                    me = networkResult.data
                    // True only when some challenge's id equals InstallEvent.id; a null response
                    // or null challenges list gives false.
                    pref.setHasInstallEvent(
                        me?.challenges?.firstOrNull { it?.id == InstallEvent.id } != null)
                }
                is NetworkResult.Error -> {
                    progressStatus.value = false
                    // Errors that are not NetworkException, or that carry an empty message, only
                    // hide progress and show no alert.
                    if (networkResult.exception is NetworkException) {
                        if (!TextUtils.isEmpty(networkResult.exception.message)) showStringAlert.value =
                            networkResult.exception.message
                    }
                }
            }
        }
    }

    /**
     * Written only by a non-failure loginNewPhone success and read by sendNotificationData, which
     * posts null if it runs before any such login.
     */
    var me: GenerateOtpResponse? = null

    /**
     * Sends the phone number as userName with type "11" and the stored language; it reports
     * through loginEnrichedSuccess rather than loginSuccess.
     */
    fun loginEnriched() {
        viewModelScope.launch {
            if (Strings.isEmptyOrWhitespace(view_phoneLiveData.value)) {
                showAlert.value = R.string.enter_your_phone
                return@launch
            }
            val `object` = JsonObject()
            `object`.addProperty("language", pref.userLanguage)
            `object`.addProperty("userName", view_phoneLiveData.value)
            `object`.addProperty("type", "11")
            progressStatus.value = true
            when (val networkResult = loginNewNetworkImp.login(`object`)) {
                is NetworkResult.Success -> {
                    progressStatus.value = false
                    // Progress is already hidden here, so a "failure" body just shows its message.
                    // When data is null, the safe call makes the check false and
                    // loginEnrichedSuccess receives null.
                    if (networkResult.data?.result == "failure") {
                        showStringAlert.value = networkResult.data.message ?: ""
                        return@launch
                    }
                    loginEnrichedSuccess.value = networkResult.data
                }
                is NetworkResult.Error -> {
                    progressStatus.value = false
                    if (networkResult.exception is NetworkException) {
                        if (!TextUtils.isEmpty(networkResult.exception.message)) showStringAlert.value =
                            networkResult.exception.message
                    }
                }
            }
        }
    }

    override fun forgotPassword() {
        viewModelScope.launch {
            // The || short-circuits on a null value, so toString() never turns null into the text
            // "null" that would be matched.
            if (Strings.isEmptyOrWhitespace(view_emailLiveData.value) ||
                !android.util.Patterns.EMAIL_ADDRESS.matcher(view_emailLiveData.value.toString())
                    .matches()
            ) {
                showAlert.value = R.string.enterValidEmail
                return@launch
            }
            val `object` = JsonObject()
            `object`.addProperty("userName", view_emailLiveData.value)
            `object`.addProperty("type", "2")
            progressStatus.value = true
            when (val networkResult = loginNewNetworkImp.forgotPassword(`object`)) {
                is NetworkResult.Success -> {
                    progressStatus.value = false
                    forgotSuccess.value = networkResult.data
                }
                is NetworkResult.Error -> {
                    progressStatus.value = false
                    if (networkResult.exception is NetworkException) {
                        if (!TextUtils.isEmpty(networkResult.exception.message)) showStringAlert.value =
                            networkResult.exception.message
                    }
                }
            }
        }
    }

    override fun verifyPhone(geoLocation: String) {
        viewModelScope.launch {
            // A blank code returns without an alert and without touching progress.
            if (Strings.isEmptyOrWhitespace(view_codeLiveData.value)) {
                return@launch
            }
            val `object` = JsonObject()
            `object`.addProperty("msisdn", view_phoneLiveData.value)
            `object`.addProperty("pinCode", view_codeLiveData.value)
            `object`.addProperty("verificationType", "1")
            // The language is fixed to "en" here, while the login requests send pref.userLanguage.
            `object`.addProperty("language", "en")
            `object`.addProperty("geoLocation", geoLocation)
            progressStatus.value = true
            val networkResult = loginNewNetworkImp.verifyPhone(`object`)
            if (networkResult is NetworkResult.Success) {
                progressStatus.value = false
                verifyPhoneSuccess.value = networkResult.data
                // Stored so sendNotificationData can send it as geo_name; calling that before a
                // successful verification sends whatever country was saved earlier.
                pref.countryName = geoLocation
                // A null paymentStatus counts as no payment.
                pref.setHasPayment(networkResult.data?.paymentStatus == true)
                // Clearing the flag right after tracking makes the signup event fire at most once
                // per stored preference state.
                if (pref.isFirstSignup) {
                    AdjustTracking.trackSignup()
                    pref.isFirstSignup = false
                }
            } else if (networkResult is NetworkResult.Error) {
                progressStatus.value = false
                if (networkResult.exception is NetworkException) {
                    if (!TextUtils.isEmpty(networkResult.exception.message)) showStringAlert.value =
                        networkResult.exception.message
                }
            }
        }
    }

    fun sendNotificationData(
      deviceName:String,companyName:String,appVersion:String,osVersion:String,deviceId:String
    ) {
        // The new thread only registers the listener. With no executor passed, Tasks runs the
        // completion listener on the main thread, so setting progressStatus.value inside it is
        // allowed.
        Thread(Runnable {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    progressStatus.value = false
                    onSendNotificationDataSuccess.postValue(me)
                    return@addOnCompleteListener
                }
                val firebaseToken = task.result
                // A null token is saved and sent as an empty string rather than stopping the
                // request.
                pref.firebaseToken = firebaseToken ?: ""
                val req = NonLoggedInDeviceTokenRequest(
                    os_version = osVersion,
                    firbase_token = firebaseToken ?: "",
                    device_name = deviceName,
                    device_company = companyName,
                    action = "1",
                    app_version = appVersion,
                    geo_name = pref.countryName,
                    unique_device_id = "${companyName}_$deviceId"
                )
                // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread)
                // brings both callbacks back to it, where progressStatus.value may be set.
                val call: Observable<BasicResponse> =
                    api.sendNotificationData(req)
                (call
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate {}
                        ).subscribe({
                    // Success and failure take the same path, so the view continues with me
                    // whether or not the device was registered.
                    progressStatus.value = false
                    onSendNotificationDataSuccess.postValue(me)
                }, {
                    progressStatus.value = false
                    onSendNotificationDataSuccess.postValue(me)
                })
            }
        }).start()
    }
}
