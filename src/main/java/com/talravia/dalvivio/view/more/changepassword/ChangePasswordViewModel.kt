/*
 * Sends a change-password request for the subscriber id stored in preferences and turns the
 * response into navigator callbacks.
 */
package com.talravia.dalvivio.view.more.changepassword

import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.data.api.ChangePasswordRequest
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.local.pref.PreferencesHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class ChangePasswordViewModel @Inject constructor(
    private val api: DalvivioAPI,
    pref: PreferencesHelper
) : BaseViewModel<ChangePasswordNavigator>(
    pref
) {

    /**
     * Holds the Disposable of the most recent request.
     */
    private var subscription: Disposable? = null

    /**
     * Turns loading on; every outcome path below turns it off before notifying the navigator.
     */
    fun resetPassword(oldPass: String, newPass: String) {
        setIsLoading(true)
        val request = ChangePasswordRequest(oldPass, newPass)
        // The request runs on the IO scheduler and results arrive on the main thread, so navigator
        // callbacks may touch views.
        subscription = api.changePassword(pref.getSubscriberId(), request)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {

            }
            .subscribe({

                // Only the exact string "failure" counts as a rejection; any other result value is
                // treated as success.
                if (it.result == "failure") {
                    setIsLoading(false)
                    getNavigator()?.onFailure("error in resetting password , check if you have entered a correct old password")
                } else {
                    setIsLoading(false)
                    getNavigator()?.onSuccess()
                }
            }, {
                // Network or parsing errors produce the same message as a wrong old password.
                setIsLoading(false)
                getNavigator()?.onFailure("error in resetting password , check if you have entered a correct old password")
            })
    }
}
