/*
 * Fetches category content, filtered category content and the menu list from the API, publishes
 * the results through LiveData, and reports failures to a CategoryNavigator. Each fetch first
 * turns loading on, then runs the request with the country name and subscriber id read from
 * preferences at call time. On success or failure it turns loading off, then either posts the
 * result or calls the navigator's error hook. The two content fetches share categoriesData, so
 * when requests overlap, the response that arrives last is what observers see.
 */
package com.talravia.dalvivio.view.home.categorycontent

import androidx.lifecycle.MutableLiveData
import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.categories.CategoryItem
import com.talravia.dalvivio.data.api.entities.slider.MenuItem
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import com.talravia.dalvivio.view.home.categoryscreen.CategoryNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CategoryContentViewModel @Inject constructor(
    private val api: DalvivioAPI,
    pref: PreferencesHelper
) : BaseViewModel<CategoryNavigator>(pref) {

    /**
     * Holds the disposable of the most recent request only, because each fetch overwrites it.
     */
    private var subscription: Disposable? = null
    val menuData = MutableLiveData<List<MenuItem>>()
    val categoriesData = MutableLiveData<CategoryItem>()

    /**
     * subscribeOn moves the request onto the io scheduler and observeOn delivers both the success
     * and failure callbacks on the main thread, whatever their order in the chain.
     */
    fun getCategoriesContent(categoryId: String) {
        setIsLoading(true)
        val observable = api.getCategoriesContent(categoryId, pref.countryName, pref.subscriberId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {
            }

        subscription = observable.subscribe(
            {
                setIsLoading(false)
                categoriesData.postValue(it)
            },
            {
                setIsLoading(false)
                // With no navigator attached, the safe call skips the error hook, so the failure
                // is dropped silently after loading is cleared.
                getNavigator()?.onErrorOccoured()
            }
        )
    }

    fun getCategoriesContentBySearchKeyAndGenre(
        categoryId: String,
        searchKey: String,
        genreId: String
    ) {
        setIsLoading(true)
        val observable = api.getCategoriesContentByKeyAndGenre(categoryId, searchKey, genreId, pref.countryName, pref.subscriberId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {
            }

        subscription = observable.subscribe(
            {
                setIsLoading(false)
                categoriesData.postValue(it)
            },
            {
                setIsLoading(false)
                getNavigator()?.onErrorOccoured()
            }
        )
    }

    fun getMenuCategories() {
        setIsLoading(true)
        val observable = api.getMenuCategories(pref.countryName, pref.subscriberId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {
            }

        subscription = observable.subscribe(
            {
                setIsLoading(false)
                menuData.postValue(it)
            },
            {
                setIsLoading(false)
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
