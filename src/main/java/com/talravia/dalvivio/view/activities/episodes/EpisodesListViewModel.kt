/*
 * Loads one content item by id and publishes it through contentData for the view to observe.
 * getContentData picks the request by login state: a non-blank subscriber id in preferences
 * selects the subscriber endpoint, otherwise the request is keyed by the stored country name. Both
 * paths show loading first, run the call on the io scheduler and deliver on the main thread. Then
 * they hide loading and either post the item or report an error through the navigator.
 */
package com.talravia.dalvivio.view.activities.episodes

import androidx.lifecycle.MutableLiveData
import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import com.talravia.dalvivio.view.details.DetailsNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class EpisodesListViewModel @Inject constructor(

    private val api: DalvivioAPI,
    pref: PreferencesHelper

) : BaseViewModel<DetailsNavigator>(pref) {

    /**
     * Holds only the most recent request; each call to getContentData overwrites it.
     */
    private var subscription: Disposable? = null

    val contentData: MutableLiveData<ContentItem> = MutableLiveData()

    fun getContentData(contentId: String) {

        // A subscriber id made only of whitespace counts as logged out.
        if (pref.subscriberId.isNotBlank()) {
            getContentForLoggedInUser(contentId)
        } else {
            getContentForNonLoggedInUser(contentId)
        }

    }

    private fun getContentForNonLoggedInUser(contentId: String) {

        showLoading()
        val observable = api.getContentData(contentId, pref.countryName)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {

            }

        subscription = observable.subscribe({

            hideLoading()
            contentData.postValue(it)

        }, {
            hideLoading()
            getNavigator()?.onErrorOccoured()
        })


    }

    private fun getContentForLoggedInUser(contentId: String) {


        showLoading()
        val observable = api.getContentDataForLoggedInUser(contentId, pref.subscriberId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {

            }

        subscription = observable.subscribe(
            {

                hideLoading()
                contentData.postValue(it)


            }, {

                getNavigator()?.onErrorOccoured()
                hideLoading()

            }
        )

    }

}
