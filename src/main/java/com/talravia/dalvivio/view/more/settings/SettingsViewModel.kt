/*
 * Runs the settings screen's server actions: cancelling a subscription by two routes, deleting the
 * account, loading more-data and switching notifications. Each action shows loading, subscribes to
 * one API call on the io scheduler and handles the result on the main thread, where it hides
 * loading. Results go either to the navigator or to a LiveData. Cancellation results are written
 * into one shared SettingsDataHolder and republished through getLiveData. Navigator calls use
 * getNavigator()?., so they are skipped whenever it returns null.
 */
package com.talravia.dalvivio.view.more.settings

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.DalvivioPaymentAPI
import com.talravia.dalvivio.data.api.entities.MoreDataModel
import com.talravia.dalvivio.data.local.pref.PreferencesHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SettingsViewModel @Inject constructor(private val paymentApi: DalvivioPaymentAPI, private val api: DalvivioAPI, pref: PreferencesHelper) : BaseViewModel<SettingsNavigator>(pref) {

    /**
     * Holds only the Disposable of the most recently started request, because each action
     * overwrites it.
     */
    private var subscription: Disposable? = null

    private var liveData = MutableLiveData<SettingsDataHolder>()
    var moreDataLoaded = MutableLiveData<MoreDataModel>()
    /**
     * This single instance is reused by every call: cancellation results change it in place, and
     * updateLiveData republishes the same object.
     */
    private val dataHolder = SettingsDataHolder()
    val notificationStatusLiveData = MutableLiveData<Boolean>()
    /**
     * A response whose errorMessage is non-empty goes to onError, while a null or empty one counts
     * as success. Success stores an empty bundle in preferences, keeps the returned contract id
     * and passes isChange on to onCancelCodeSent. Stream errors report the throwable's message, or
     * an empty string when it has none.
     */
    fun cancelSubscribe(isChange: Boolean) {
        showLoading()
        (paymentApi.cancelSubscription(pref.getSubscriberId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate { }).also {
            // observeOn puts these handlers on the main thread, which lets them set LiveData
            // values directly.
            subscription = it.subscribe({
                hideLoading()
                if (!it.errorMessage.isNullOrEmpty())
                    getNavigator()?.onError(it.errorMessage ?: "")
                else {
                    pref.setBundle("")
                    dataHolder.subscriptionContractId = it.subscriptionContractId
                    getNavigator()?.onCancelCodeSent(isChange)
                    updateLiveData()
                }
            }, {
                hideLoading()
                getNavigator()?.onError(it.message ?: "")
            })
        }
    }

    /**
     * Follows the same flow as cancelSubscribe but calls the credit cancellation endpoint, and a
     * successful response ends in onSubscriptionCancelled.
     */
    fun cancelSubscribeCredit(isChange: Boolean) {
        showLoading()
        (paymentApi.cancelSubscriptionCredit(pref.getSubscriberId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate { }).also {
            subscription = it.subscribe({
                hideLoading()
                if (!it.errorMessage.isNullOrEmpty())
                    getNavigator()?.onError(it.errorMessage ?: "")
                else {
                    pref.setBundle("")
                    dataHolder.subscriptionContractId = it.subscriptionContractId
                    getNavigator()?.onSubscriptionCancelled()
                    updateLiveData()
                }
            }, {
                hideLoading()
                getNavigator()?.onError(it.message ?: "")
            })
        }
    }

    /**
     * Uses the value setter rather than postValue, so it must run on the main thread, as the
     * observeOn handlers ensure.
     */
    private fun updateLiveData() {
        liveData.value = dataHolder
    }

    fun getLiveData(): MutableLiveData<SettingsDataHolder> {
        return liveData
    }

    fun deleteAccount() {
        showLoading()
        (api.deleteAccount(pref.getSubscriberId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate { }).also {
            subscription = it.subscribe({
                hideLoading()
                // Only the exact result "success" counts. setUserLogout runs before openLogin, so
                // the logout state is written before navigation starts.
                if (it.result == "success") {
                    Log.v("ssssss", it.result.toString())
                    (pref.setUserLogout())
                    getNavigator()?.openLogin()
                } else {
                    Log.v("sssssselse", it.result.toString())
                    // Falls back to a fixed message when the server sends none, and stream errors
                    // below use the same text.
                    if (it.message.isNullOrEmpty())
                        getNavigator()?.onError("Error deleting account ")
                    else
                        getNavigator()?.onError(it.message ?: "")
                }
            }, {
                it.printStackTrace()
                hideLoading()
                getNavigator()?.onError("Error deleting account ")
            })
        }
    }


    fun getMoreData() {
        showLoading()
        (api.getMoreData(pref.getSubscriberId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate { }).also {
            subscription = it.subscribe({
                hideLoading()
                // A null result reports an error. Stream errors only print the trace and hide
                // loading, so no navigator callback fires for them.
                it?.let {
                    moreDataLoaded.value = it
                } ?: getNavigator()?.onError("Error loading data")

            }, {
                it.printStackTrace()
                hideLoading()
            })
        }
    }

    fun changeNotificationStatus(uniqueId: String, status: Int) {
        showLoading()

        // This local status hides the Int parameter, and status.status below holds that parameter:
        // for example, 1 sends the ON event and any other value sends the OFF event.
        val status = NotifactaionStatus(pref.getSubscriberId(), status, uniqueDeviceId = uniqueId)
        (api.changeNotificationStatus(status)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate { }).also {
            subscription = it.subscribe({
                hideLoading()
                it?.let {
                    if (status.status == 1) Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN_STATUS_ON")) else Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN_STATUS_OFF"))
                    // The value is true only when result equals "success", while the Adjust event
                    // above is sent whatever the result.
                    notificationStatusLiveData.value = it.result == "success"
                } ?: getNavigator()?.onError("Error loading data")

            }, {
                it.printStackTrace()
                hideLoading()
            })
        }
    }

    /**
     * Request body for changeNotificationStatus, combining the subscriber id, the requested status
     * and the device id.
     */
    data class NotifactaionStatus(val subscriberId: String, val status: Int, val uniqueDeviceId: String)
}
