/*
 * Signs a user up through the API and then registers the device, the same two steps as the login
 * flow, but with a fixed action. signUpFacebook stores the subscriber id, e-mail and mode, then
 * asks the navigator to register. sendNotificationData fetches the Firebase token, sends it with
 * the device details and the stored country, and opens the app whatever the answer. Requests go
 * into one CompositeDisposable cleared together with the view model.
 */
package com.talravia.dalvivio.view.auth.tutorial

import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.SignUpEmailRequest
import com.talravia.dalvivio.data.api.entities.notification.DeviceTokenRequest
import com.talravia.dalvivio.data.local.pref.LoggedInMode
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The tutorial's sign-up with a Facebook e-mail: the new user is kept in preferences, the device
 * is registered for notifications, then the app opens.
 */
class TutorialViewModel @Inject constructor(
    private val api: DalvivioAPI,
    pref: PreferencesHelper
) : BaseViewModel<TutorialNavigator>(pref) {

    private val disposables = CompositeDisposable()

    fun signUpFacebook(request: SignUpEmailRequest) {
        // Loading is hidden on both success and error.
        showLoading()
        disposables.add(api.signUpUsingFacebook(request).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideLoading()
                pref.setSubscriberId(response.subscriberId)
                // The stored e-mail is the one from the request, not from the response.
                pref.setEmail(request.email)
                pref.setCurrentUserLoggedInMode(LoggedInMode.LOGGED_IN_MODE_FB)
                navigator?.sendNotificationData()
            }, { error ->
                hideLoading()
                // A missing error message is passed on as an empty string.
                navigator?.onError(error.message ?: "")
            }))
    }

    fun sendNotificationData(
        deviceName: String, deviceCompany: String, deviceId: String, appVersion: String, osVersion: String
    ) {
        // A failed token fetch still registers the device, with an empty token stored and sent.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val token = if (task.isSuccessful) task.result ?: "" else ""
            pref.firebaseToken = token
            // Unlike the login flow, the action is always "new" and the geo name comes from the
            // stored country.
            val request = DeviceTokenRequest(
                os_version = osVersion,
                firbase_token = token,
                userid = pref.subscriberId,
                device_name = deviceName,
                device_company = deviceCompany,
                app_version = appVersion,
                action = "new",
                geo_name = pref.countryName,
                unique_device_id = "${deviceCompany}_$deviceId"
            )
            // Both outcomes open the main screen.
            disposables.add(api.sendNotificationData(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ navigator?.openMainActivity() }, { navigator?.openMainActivity() }))
        }
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
