/*
 * Sends an edited user profile to the API under the stored subscriber id and reports the outcome
 * to the navigator. The request runs on the io scheduler and results arrive on the main thread,
 * where the loading flag is cleared before either callback reaches the navigator.
 */
package com.talravia.dalvivio.view.more.editprofile

import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.user.User
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class EditProfileViewModel @Inject constructor(private val api: DalvivioAPI, pref: PreferencesHelper)
    : BaseViewModel<EditProfileNavigator>(pref) {

    /**
     * Holds the latest request's subscription; each editProfile call replaces it.
     */
    private var subscription: Disposable? = null


    fun editProfile(user : User) {
        setIsLoading(true)
        subscription = api.editProfile(pref.subscriberId, user)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate({
                })
                .subscribe(
                        {
                            response ->
                            setIsLoading(false)
                            // Only the exact result "failure" counts as failure; any other value
                            // is reported as success.
                            if (response.result == "failure") {
                                getNavigator()?.onFailure("failure unable to update current user data")
                            } else {
                                getNavigator()?.onSuccess()
                            }
                        },
                        { e ->
                            setIsLoading(false)
                            getNavigator()?.onFailure("error updating user data ")
                        }
                )
    }

}
