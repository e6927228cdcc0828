/*
 * Fetches and stores an API token at splash time, then fetches a server timestamp and requests the
 * token again signed with that time. It also registers the device for push notifications and loads
 * a GameBall API key. Each RxJava request subscribes on the IO scheduler and delivers results on
 * the main thread. Both token responses update preferences and schedule the periodic refresh
 * worker. Errors are only logged, which ends the chain.
 */
package com.talravia.dalvivio.view.splash

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talravia.gameball.GameBallRepository
import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.commons.Hashing
import com.talravia.dalvivio.commons.worker.RefreshTokenTask
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.notification.NonLoggedInDeviceTokenRequest
import com.talravia.dalvivio.data.api.entities.tokenapi.GenerateTokenRequest
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SplashViewModel @Inject constructor(
        private val refreshTokenWorker: RefreshTokenTask,
        private val api: DalvivioAPI,
        pref: PreferencesHelper,
        internal val gameBallRepository: GameBallRepository
) : BaseViewModel<SplashNavigator>(pref) {

    /**
     * Holds whichever request was subscribed last; each call below overwrites it.
     */
    private var subscription: Disposable? = null

    /**
     * Entry point of the token chain; the loading flag is cleared only when this first request
     * terminates, not by the later timestamp or second token calls.
     */
    fun generateToken(message: String, timestamp: String) {
        setIsLoading(true)
        generateTokenApi(timestamp, message)
    }

    /**
     * Second token request, using the server-based timestamp; it stores the token like
     * generateTokenApi but starts no further call, so the chain ends here.
     */
    private fun generateTokenWithServerTime(message: String, time_stamp : String){
        val generateTokenRequest = GenerateTokenRequest(
                message = message,
                timestamp = time_stamp
        )
        val task = api.generateToken(generateTokenRequest).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate { }
        subscription = task.subscribe({ response ->
            if (response.token.isNotEmpty()) {
                pref.userToken = response.token
                // Keeps 80% of the reported validity, truncated: 3600 gives 2880, and 99 gives
                // 79.2, stored as 79.
                pref.validityPeriod = (response.validityPeriod.toInt() * 0.80F).toInt()
                refreshTokenWorker.runWorkTask(refreshTokenWorker.periodicRefreshRequest)
                // The flag is cleared right after the navigator call, so notification data is sent
                // once per install even though both token requests reach this check.
                if (pref.firstTimeInstall){
                    navigator?.sendNotificationData()
                    pref.firstTimeInstall = false
                }
            }
        }, { error ->
            if (error.message != null) {
                Log.d(SplashViewModel::class.java.simpleName, error.message!!)
            }
        })
    }

    private fun generateTokenApi(timeStamp: String, message: String) {
        val generateTokenRequest = GenerateTokenRequest(
                message = message,
                timestamp = timeStamp
        )
        val task = api.generateToken(generateTokenRequest).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate { setIsLoading(false) }
        subscription = task.subscribe({ response ->
            if (!response.token.isEmpty()) {
                pref.userToken = response.token
                pref.validityPeriod = (response.validityPeriod.toInt() * 0.80F).toInt()
                refreshTokenWorker.runWorkTask(refreshTokenWorker.periodicRefreshRequest)

                if (pref.firstTimeInstall){
                    navigator?.sendNotificationData()
                    pref.firstTimeInstall = false
                }
                // Passes the caller's own values along so getTimeStamp can fall back to them.
                getTimeStamp(message , timeStamp)
            }
        }, { error ->
            if (error.message != null) {
                Log.d(SplashViewModel::class.java.simpleName, error.message!!)
            }
        })
    }

    /**
     * Registers this install for push without a login: fetches the Firebase token from a new
     * thread, saves it and sends it with device details; every outcome, including a failed token
     * fetch, hides the loading indicator.
     */
    fun sendNotificationData(deviceName : String, companyName : String, appVersion : String, osVersion : String, deviceId : String) {
        showLoading()
        Thread {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val token = task.result

                    // A null token is stored and sent as an empty string rather than failing.
                    pref.firebaseToken = token ?: ""

                    // The device id is prefixed with the company name, e.g. company Acme and id 42
                    // give Acme_42.
                    val nonLoggedInRequest = NonLoggedInDeviceTokenRequest(
                            firbase_token = token ?: "",
                            device_name = deviceName,
                            app_version = appVersion,
                            device_company = companyName,
                            os_version = osVersion,
                            unique_device_id = companyName + "_"+ deviceId,
                            action = "1",
                            geo_name = pref.countryName
                    )


                    val task = api.sendNotificationData(nonLoggedInRequest).observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .doOnTerminate { }
                    subscription = task.subscribe({ response ->
                        hideLoading()
                        if (response.message != null) {
                            Log.d(SplashViewModel::class.java.simpleName, response.message!!)
                        }
                    }, { error ->
                        hideLoading()
                        if (error.message != null) {
                            Log.d(SplashViewModel::class.java.simpleName, error.message!!)
                        }
                    })
                } else {
                    hideLoading()
                }
            }
        }.start()
    }

    private fun getTimeStamp(message: String , timeStamp: String) {
        val task = api.getTimeStampApi().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate { }
        subscription = task.subscribe({ response ->
            if (response.value.isNotEmpty()){
                val time_stamp = response.value
                val message = getKeyMessage(time_stamp)
                Log.d("hashing_data" , "message:$message" + "timestamp:$time_stamp")
                generateTokenWithServerTime(message = message , time_stamp = time_stamp)
            }else{
                // Server time unavailable: retry with the locally built values
                generateTokenWithServerTime(message = message , time_stamp = timeStamp)
            }
        }, { error ->
            if (error.message != null) {
                Log.d(SplashViewModel::class.java.simpleName, error.message!!)
            }
        })
    }

    /**
     * Appends a fixed salt to the timestamp and passes it to Hashing().generateHashWithHmac256
     * with a fixed key, so the message always follows the timestamp it is sent with.
     */
    private fun getKeyMessage(formattedDate : String) : String{
        val keyMessage = formattedDate + "YOUR_HASH_SALT"
        return Hashing().generateHashWithHmac256(
                keyMessage,
                "YOUR_API_KEY"
        )
    }

    fun isLanguageChanged() = pref.isLanguageChanged

    val gameBallApiKey = MutableLiveData<String>()
    /**
     * Reads the key off the main thread and posts it to gameBallApiKey; any exception posts null,
     * so observers get a value either way.
     */
    fun getGameBallApiKey() = viewModelScope.launch {
        try {
            val key = withContext(Dispatchers.IO){
                gameBallRepository.getApiKey()
            }
            gameBallApiKey.postValue(key)
        }catch (ex: Exception){
            gameBallApiKey.postValue(null)
        }
    }

}
