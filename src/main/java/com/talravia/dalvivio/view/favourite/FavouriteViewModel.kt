/*
 * Fetches a subscriber's favourite list from the API and hands it to the screen. Success is
 * published through the favouriteResponse LiveData, and failure is reported through the
 * navigator's onErrorOccoured. The loading flag is set before the request and cleared in both
 * outcomes.
 */
package com.talravia.dalvivio.view.favourite

import androidx.lifecycle.MutableLiveData
import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.data.api.FavouriteResponse
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class FavouriteViewModel @Inject constructor(private val api: DalvivioAPI, pref: PreferencesHelper): BaseViewModel<FavouriteNavigator>(pref) {
    private var subscription: Disposable? = null
    val favouriteResponse = MutableLiveData<FavouriteResponse>()
    fun fetchFavouriteList(subscriberId: String) {
        setIsLoading(true)
        // The request runs on the io scheduler and its result comes back on the main thread. The
        // Disposable is kept in subscription and is overwritten on each call.
        subscription = api.getFavouriteList(subscriberId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate { }
            .subscribe(
                { response ->
                    setIsLoading(false)
                    favouriteResponse.postValue(response)
                },{throwable ->
                    setIsLoading(false)
                    // The navigator may be unset, in which case the error is dropped.
                    getNavigator()?.onErrorOccoured()
                }
            )
    }

}
