/*
 * Loads category content, filtered content and menu entries from the API, and tracks loading
 * itself through a SingleLiveEvent rather than the base class loading flag. Each request sets
 * loading true and queries the API on the io scheduler with the stored country name and subscriber
 * id. Back on the main thread, it sets loading false and then either posts the data to menuData or
 * categoriesData or calls the navigator's error hook. Click handlers only forward to the
 * navigator.
 */
package com.talravia.dalvivio.view.home.categoryscreen

import androidx.lifecycle.MutableLiveData
import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.commons.SingleLiveEvent
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.categories.CategoryItem
import com.talravia.dalvivio.data.api.entities.slider.MenuItem
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import com.talravia.dalvivio.view.home.categoryscreen.CategoryNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CategoryViewModel @Inject constructor(
    private val api: DalvivioAPI,
    pref: PreferencesHelper
) : BaseViewModel<CategoryNavigator>(pref) {

    private var subscription: Disposable? = null
    val menuData = MutableLiveData<List<MenuItem>>()
    /**
     * Carries the spinner state as single events, and showLoading is the only writer to it in this
     * class.
     */
    val loadingLiveData = SingleLiveEvent<Boolean>()
    val categoriesData = MutableLiveData<CategoryItem>()

    /**
     * Assigns the value directly rather than posting it; calls made from the result callbacks
     * arrive on the main thread through observeOn.
     */
    fun showLoading(show: Boolean) {
        loadingLiveData.value = show
    }

    fun getCategoriesContent(categoryId: String) {
        showLoading(true)
        val observable = api.getCategoriesContent(categoryId, pref.countryName, pref.subscriberId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {
            }

        // Keeps only this request's disposable, replacing any earlier one.
        subscription = observable.subscribe(
            {
                showLoading(false)
                categoriesData.postValue(it)
            },
            {
                showLoading(false)
                getNavigator()?.onErrorOccoured()
            }
        )
    }

    /**
     * Filters by search key and genre but writes to the same categoriesData as
     * getCategoriesContent, so observers cannot tell which query produced a value.
     */
    fun getCategoriesContentBySearchKeyAndGenre(
        categoryId: String,
        searchKey: String,
        genreId: String
    ) {
        showLoading(true)
        val observable =
            api.getCategoriesContentByKeyAndGenre(
                categoryId,
                searchKey,
                genreId,
                pref.countryName,
                pref.subscriberId
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                }

        subscription = observable.subscribe(
            {
                showLoading(false)
                categoriesData.postValue(it)
            },
            {
                showLoading(false)
                // Skipped silently when no navigator is attached.
                getNavigator()?.onErrorOccoured()
            }
        )
    }

    fun getMenuCategories() {
        showLoading(true)
        val observable = api.getMenuCategories(pref.countryName, pref.subscriberId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {
            }

        subscription = observable.subscribe(
            {
                showLoading(false)
                // postValue hands the list to the main thread asynchronously, even though this
                // callback already runs there.
                menuData.postValue(it)
            },
            {
                showLoading(false)
                getNavigator()?.onErrorOccoured()
            }
        )
    }

    fun onSettingClick() {
        getNavigator()?.onSettingClick()
    }

    fun tryAgainOnClick() {
        getNavigator()?.tryAgainOnClick()
    }

}
