/*
 * Loads the subscriber's profile and bundle from two APIs into the shared preferences, and sends
 * install and watch-and-win events through the game ball repository. Each profile request runs on
 * the IO scheduler, delivers on the main thread, and copies fields into pref on success; a failure
 * leaves pref unchanged. The two event methods run in viewModelScope, call the repository on
 * Dispatchers.IO and post the result, or null on an exception, to a SingleLiveEvent the view
 * observes.
 */
package com.talravia.dalvivio.view.main

import androidx.lifecycle.viewModelScope
import com.talravia.gameball.GameBallRepository
import com.talravia.gameball.events.InstallEvent
import com.talravia.gameball.events.WatchAndWinEvent
import com.talravia.dalvivio.commons.SingleLiveEvent
import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.DalvivioPaymentAPI
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel @Inject constructor(private val paymentApi: DalvivioPaymentAPI,
                                        private val api: DalvivioAPI,
                                        internal val gameBallRepository: GameBallRepository,
                                        pref: PreferencesHelper)
    : BaseViewModel<MainNavigator>(pref) {
    /**
     * Each request overwrites this with its own Disposable, so after getProfileData it holds only
     * the bundle subscription.
     */
    private lateinit var subscription: Disposable

    /**
     * Carries the repository's result for the install event, or null when sending threw; nothing
     * is posted when no phone is stored.
     */
    val firstInstallEvent = SingleLiveEvent<Int?>()
    val watchAndWinEvent = SingleLiveEvent<Int?>()

    fun getProfileData() {
        // With an empty subscriber id neither request is made and the stored profile values stay
        // as they were.
        if (pref.subscriberId.isNotEmpty()) {
            getUserDetails()
            getUserBundle()
        }
    }

    private fun getUserDetails() {
        val observable = api.profileData(pref.subscriberId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                }
        subscription = observable.subscribe({
            // Null fields in the response are stored as empty strings, so pref never receives null
            // here.
            pref.name = it.name ?: ""
            pref.mobileNumber = it.msisdn ?: ""
            pref.email = it.email ?: ""
            pref.dateOfBirth = it.dateOfBirth ?: ""
            pref.gender = it.gender ?: ""

        }, {
        })
    }

    private fun hasPayment() {
        val observable = api.hasPayment(pref.subscriberId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                }
        subscription = observable.subscribe({

            if (it.result == "none")
                pref.setHasPayment(false)
            else
                pref.setHasPayment(true)

        }, {
        })
    }

    private fun getUserBundle() {
        val observable = paymentApi.getUserBundles(pref.subscriberId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                }
        subscription = observable.subscribe({
            // An id of "0" means no bundle and clears both names; a null response also takes this
            // branch, since null != "0", and stores empty strings for all three values.
            if (it?.id != "0") {
                pref.bundleId = it?.id ?: ""
                pref.userBundle = it?.name_en ?: ""
                pref.userBundleAr = it?.name_ar ?: ""
            } else {
                pref.bundleId = "0"
                pref.userBundle = ""
                pref.userBundleAr = ""
            }
        }, {

        })
    }

    fun sendFirstInstallEvent() = viewModelScope.launch {
        try {
            // Without a stored phone the coroutine returns early and posts nothing, so observers
            // receive no value at all.
            val phone = pref.phone ?: return@launch
            firstInstallEvent.postValue(withContext(Dispatchers.IO) {
                gameBallRepository.sendEvent(InstallEvent, phone)
            })
        } catch (e: Exception) {
            firstInstallEvent.postValue(null)
        }
    }

    fun sendWatchAndWinEvent() = viewModelScope.launch {
        try {
            val phone = pref.phone ?: return@launch
            watchAndWinEvent.postValue(withContext(Dispatchers.IO) {
                gameBallRepository.sendEvent(WatchAndWinEvent, phone)
            })
        } catch (e: Exception) {
            watchAndWinEvent.postValue(null)
        }
    }

}
