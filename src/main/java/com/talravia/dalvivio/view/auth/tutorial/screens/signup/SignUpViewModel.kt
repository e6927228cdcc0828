/*
 * Registers the device for push notifications after sign-up. sendNotificationData waits for the
 * Firebase Messaging token, saves it in preferences, builds a DeviceTokenRequest from the caller's
 * device details plus the stored subscriber id and country, and posts it. The post runs on the IO
 * scheduler and answers on the main thread, and each call's disposable is kept in one
 * CompositeDisposable until onCleared.
 */
package com.talravia.dalvivio.view.auth.tutorial.screens.signup

import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.TpayApi
import com.talravia.dalvivio.data.api.entities.notification.DeviceTokenRequest
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Sign-up's device registration: once an account is made, this device and its Firebase token are
 * registered for the user's notifications.
 */
class SignUpViewModel @Inject constructor(
    private val tPayApi: TpayApi,
    private val api: DalvivioAPI,
    pref: PreferencesHelper
) : BaseViewModel<Any>(pref) {

    private val disposables = CompositeDisposable()

    fun sendNotificationData(
        userType: String, deviceName: String, deviceCompany: String, appVersion: String,
        osVersion: String, deviceId: String
    ) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val token = if (task.isSuccessful) task.result ?: "" else ""
            pref.firebaseToken = token
            // unique_device_id joins company and id with an underscore, e.g. "maker" and "42" give
            // "maker_42".
            val request = DeviceTokenRequest(
                os_version = osVersion,
                firbase_token = token,
                userid = pref.subscriberId,
                device_name = deviceName,
                device_company = deviceCompany,
                app_version = appVersion,
                action = userType,
                geo_name = pref.countryName,
                unique_device_id = "${deviceCompany}_$deviceId"
            )
            disposables.add(api.sendNotificationData(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ }, { }))
        }
    }

    /**
     * Disposes any post still in flight, so its callbacks do not run after the view model is gone.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
