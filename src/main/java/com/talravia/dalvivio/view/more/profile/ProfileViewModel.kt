/*
 * Loads the subscriber's profile from the API, caches it for the edit profile screen, copies its
 * fields into preferences and then tells the navigator to refresh.
 */
package com.talravia.dalvivio.view.more.profile

import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.MoreDataModel
import com.talravia.dalvivio.data.local.pref.PreferencesHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ProfileViewModel @Inject constructor(private val api: DalvivioAPI, pref: PreferencesHelper) : BaseViewModel<ProfileNavigator>(pref) {

    private var subscription: Disposable? = null

    /** The account's details as the edit profile screen takes them, from the last fetch. */
    var moreDataModel: MoreDataModel? = null

    fun getProfileData() {
        // The fetch runs only when both subscriberId and mobileNumber are non-empty; otherwise
        // nothing is requested and the navigator is never called.
        if (pref.subscriberId != "" && pref.mobileNumber != "") {
            subscription = api.getMoreData(pref.subscriberId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .doOnTerminate {

                    }
                    .subscribe(
                            {
                                moreDataModel = it
                                // Null fields are stored as empty strings, and dateOfBirth and
                                // gender go through toString.
                                pref.name = it.name ?: ""
                                pref.mobileNumber = it.msisdn ?: ""
                                pref.email = it.email ?: ""
                                pref.dateOfBirth = it.dateOfBirth?.toString() ?: ""
                                pref.gender = it.gender?.toString() ?: ""
                                // This runs only after the cache and preferences are updated; a
                                // failed request does neither and leaves both as they were.
                                getNavigator()?.updateUserData()

                            },
                            {}
                    )
        }
    }
}
