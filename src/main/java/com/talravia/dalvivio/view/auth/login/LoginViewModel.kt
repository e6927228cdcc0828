/*
 * Runs the sign-in calls and records their results. Both sign-in methods share login, which shows
 * loading, runs the call on the IO scheduler and, on success, stores the subscriber id, number and
 * mode before asking the navigator to register the device. sendNotificationData then fetches the
 * Firebase token, sends it and opens the main screen. All requests go into one CompositeDisposable
 * that is cleared together with the view model.
 */
package com.talravia.dalvivio.view.auth.login

import androidx.lifecycle.MutableLiveData
import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.commons.Hashing
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.LoginFaceBookRequest
import com.talravia.dalvivio.data.api.LoginMobileRequest
import com.talravia.dalvivio.data.api.LoginResponse
import com.talravia.dalvivio.data.api.TpayApi
import com.talravia.dalvivio.data.api.entities.notification.DeviceTokenRequest
import com.talravia.dalvivio.data.api.entities.payment.Idxml
import com.talravia.dalvivio.data.local.pref.LoggedInMode
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Sign-in of the view screens: by phone and password, by Facebook e-mail; registers the device
 * for notifications once signed in, and looks up the mobile number and operator of a mobile-data
 * connection.
 */
class LoginViewModel @Inject constructor(
    private val tPayApi: TpayApi,
    private val api: DalvivioAPI,
    pref: PreferencesHelper
) : BaseViewModel<LoginNavigator>(pref) {

    /**
     * Holds every request this view model starts, so onCleared can drop them all at once.
     */
    private val disposables = CompositeDisposable()

    /** The number and operator found by [getTPayApi]. */
    val idxmlLiveData = MutableLiveData<Idxml>()

    fun loginByMobile(msisdn: String, password: String) {
        // Only the phone sign-in passes a number, so only it stores one.
        login(api.loginByMobileUser(LoginMobileRequest(msisdn, password)), LoggedInMode.LOGGED_IN_MODE_MOBILE, msisdn)
    }

    fun loginUsingFacebook(email: String, pictureUrl: String) {
        // The picture URL goes to the server but is not stored here.
        login(api.loginUsingFacebook(LoginFaceBookRequest(email, pictureUrl)), LoggedInMode.LOGGED_IN_MODE_FB, null)
    }

    /** A signed-in user is kept in preferences, then the navigator registers the device. */
    private fun login(call: Observable<LoginResponse>, mode: LoggedInMode, msisdn: String?) {
        // Loading is hidden in both branches below, so each attempt ends with the indicator off.
        showLoading()
        disposables.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideLoading()
                pref.setSubscriberId(response.subscriberId)
                if (msisdn != null) pref.setMobileNumber(msisdn)
                pref.setCurrentUserLoggedInMode(mode)
                // Preferences are written before this call, so a registration started from it
                // reads the new subscriber id.
                navigator?.sendNotificationData()
            }, { error ->
                hideLoading()
                // An error without a message is reported as an empty string.
                navigator?.userLoginError(error.message ?: "")
            }))
    }

    /** Registers this device and its Firebase token for the signed-in user, then opens the main screen. */
    fun sendNotificationData(
        type: String, deviceName: String, deviceCompany: String, appVersion: String,
        osVersion: String, deviceId: String, geoName: String
    ) {
        // The listener runs whether the fetch succeeds or fails; on failure an empty token is
        // stored and sent.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val token = if (task.isSuccessful) task.result ?: "" else ""
            pref.firebaseToken = token
            // unique_device_id joins company and id with an underscore, so company "abc" and id
            // "42" give "abc_42".
            val request = DeviceTokenRequest(
                os_version = osVersion,
                firbase_token = token,
                userid = pref.subscriberId,
                device_name = deviceName,
                device_company = deviceCompany,
                app_version = appVersion,
                action = type,
                geo_name = geoName,
                unique_device_id = "${deviceCompany}_$deviceId"
            )
            // Success and failure both open the main screen, so a failed registration never keeps
            // the user out of the app.
            disposables.add(api.sendNotificationData(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ navigator?.openMainActivity() }, { navigator?.openMainActivity() }))
        }
    }

    /**
     * Asks the operator's lookup which number this mobile-data connection belongs to; the request
     * is signed like the app's other signed requests (HMAC-SHA256 of its date).
     */
    fun getTPayApi() {
        // The date is formatted with English digits in the device's time zone, and that same
        // string is both sent and signed.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())
        val signature = Hashing().generateHashWithHmac256(date, "YOUR_TPAY_KEY")
        // A failed lookup reaches an empty handler, so nothing is stored and the navigator is not
        // told.
        disposables.add(tPayApi.getMsisdn(date, signature).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ idxml ->
                pref.setOperator(idxml.operatorCode)
                pref.setPhone(idxml.msisdn)
                idxmlLiveData.value = idxml
                // The navigator is told only when a number came back; a null msisdn still reaches
                // the LiveData above.
                idxml.msisdn?.let { navigator?.onPhoneNumberDetected(it) }
            }, { }))
    }

    override fun onCleared() {
        // clear disposes the current requests but leaves the container usable.
        disposables.clear()
        super.onCleared()
    }
}
