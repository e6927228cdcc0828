/*
 * Keeps the user's profile cached in preferences and sends a language choice to the backend.
 * Construction starts a profile fetch, whose result overwrites the stored profile fields. Both
 * requests run on the IO scheduler and deliver on the main thread, and their errors are ignored.
 * resetUser wipes the stored session.
 */
package com.talravia.dalvivio.view.more

import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.user.LanguageApiRequest
import com.talravia.dalvivio.data.api.entities.user.User
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class MoreViewModel @Inject constructor(private val api: DalvivioAPI, pref: PreferencesHelper) : BaseViewModel<MoreNavigator>(pref) {
    /**
     * Each request replaces this reference, so it holds only the latest one.
     */
    private var subscription: Disposable? = null

    init {
        getProfileData()
    }

    fun resetUser() {
        pref.subscriberId = ""
        pref.setUserLogout()
        pref.clear()
    }

    fun getProfileData() {
        // The fetch runs only when both a subscriber id and a mobile number are stored; otherwise
        // the cached fields stay unchanged.
        if (pref.subscriberId.isNotEmpty() && pref.mobileNumber.isNotEmpty()) {
            subscription = api.profileData(pref.subscriberId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate { }
                .subscribe({ user: User ->
                    pref.name = user.name ?: ""
                    // Null fields in the response are stored as empty strings, so a field the
                    // server omits erases its cached value.
                    pref.mobileNumber = user.msisdn ?: ""
                    pref.email = user.email ?: ""
                    pref.dateOfBirth = user.dateOfBirth ?: ""
                    pref.gender = user.gender ?: ""
                },
                    { })
        }
    }

    /**
     * Success and error are both ignored, so the caller gets no signal of whether the language was
     * saved.
     */
    fun setUserLanguageApi(language: String, deviceId: String) {
        val languageApiRequest = LanguageApiRequest(deviceId, language)
        subscription = api.setUserLanguageApi(languageApiRequest)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { })
    }

}
