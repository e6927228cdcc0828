/*
 * Fetches search results, trending results and genres from the API on the io scheduler and
 * publishes them through LiveData fields. searchByName and getSearchTrending both feed
 * categoriesData, so whichever finishes last wins, and both set loading around their request. Each
 * call stores its Disposable in the single subscription field, replacing any earlier handle.
 */
package com.talravia.dalvivio.view.search

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.categories.BlurredDialogViewEntity
import com.talravia.dalvivio.data.api.entities.categories.CategoryItem
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SearchViewModel @Inject constructor(
    private val api: DalvivioAPI,
    pref: PreferencesHelper
) : BaseViewModel<SearchNavigator>(pref) {

    private var subscription: Disposable? = null

    val categoriesData = MutableLiveData<CategoryItem>()
    val genresItems = MutableLiveData<List<BlurredDialogViewEntity>>()
    val loading = MutableLiveData<Boolean>()


    fun searchByName(geoName: String = "", keyword: String = "") {
        // This is set directly, so the method must be called on the main thread; the callbacks
        // below use postValue because they run on io.
        loading.value = true
        subscription = api.searchByName(geoName, keyword)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    loading.postValue(false)
                    categoriesData.postValue(it)
                }, {
                    loading.postValue(false)
                    Log.e("Search_by_key_error", it.message + "")
                }
                )
    }

    fun getGenres() {
        // Errors are ignored here, which leaves genresItems unchanged; loading is not touched by
        // this request.
        subscription = api.getGenres()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .doOnTerminate {

                }.subscribe(
                { data ->
                    genresItems.postValue(data)
                },
                {
                }
        )
    }
    fun getSearchTrending() {
        loading.value = true
        subscription = api.getSearchTrending(pref.countryName)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .doOnTerminate {}.
                subscribe(
                    {
                        loading.postValue(false)
                        // Trending results are wrapped in an otherwise empty CategoryItem so the
                        // view can show them through the same categoriesData path as name
                        // searches.
                        val c =
                            CategoryItem("", "", "", null, it, null, null)

                        categoriesData.postValue(c)
                    },
                    {
                        loading.postValue(false)
                        // Errors with a null message are not logged.
                        it.message?.let { it1 -> Log.e("Search_by_key_error", it1) }
                    }
                )
    }

}
