/*
 * Loads the home screen's data through DalvivioAPI and exposes each result in its own LiveData
 * field, reporting failures to the HomeFragmentNavigator. Almost every request is an RxJava chain
 * that runs on the io scheduler, is observed on the main thread and stores its Disposable in the
 * shared subscription field; only the home ad uses a coroutine. Continue-watching pages build up
 * in one ContinueWatchingDataHolder, which is republished after each change. checkUserPermission
 * decides whether content may play. If it may, it fetches the content and calls the navigator's
 * hasPermissionSuccess; otherwise it opens the bundle or login screen. Throughout, a non-empty
 * pref.subscriberId marks a logged-in user.
 */
package com.talravia.dalvivio.view.home

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.commons.SingleLiveEvent
import com.talravia.dalvivio.data.api.FavouriteRequest
import com.talravia.dalvivio.data.api.OfferDataRequest
import com.talravia.dalvivio.data.api.RoomPayload
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.OfferDataModel
import com.talravia.dalvivio.data.api.entities.categories.CategoryItem
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.data.api.entities.slider.MenuItem
import com.talravia.dalvivio.data.api.entities.user.UserPermissionRequest
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import com.talravia.dalvivio.view.home.popup.HomePopupDataModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * pref is not stored here; the methods read it through BaseViewModel, which receives it from this
 * constructor.
 */
class HomeViewModel @Inject constructor(private val api: DalvivioAPI, pref: PreferencesHelper) : BaseViewModel<HomeFragmentNavigator>(pref) {

    /**
     * Holds only the chain started most recently, because every request method overwrites it.
     */
    private var subscription: Disposable? = null
    val homeAd = SingleLiveEvent<HomePopupDataModel>()
    val sliderData = MutableLiveData<List<ContentItem>>()
    val offerData = MutableLiveData<OfferDataModel>()
    val menuData = MutableLiveData<List<MenuItem>>()
    val categoriesData = MutableLiveData<List<CategoryItem>>()
    val addedToFav = MutableLiveData<Boolean>()
    val removedFromFavourite = MutableLiveData<Boolean>()

    /**
     * A single mutable instance; continueWatchingLiveData is set to this same object each time, so
     * observers read its updated fields.
     */
    private val continueWatchingDataHolder = ContinueWatchingDataHolder()
    val continueWatchingLiveData = MutableLiveData<ContinueWatchingDataHolder>()

    val contentData = MutableLiveData<ContentItem>()

    val roomJoined = MutableLiveData<RoomPayload>()
    val refreshBundle = MutableLiveData<Boolean>()

    /**
     * Any exception from the ad request is swallowed, and a null result posts nothing, so in both
     * cases no popup appears and no error reaches the navigator.
     */
    fun getHomeAd() = viewModelScope.launch {
        try {
            val result = api.getHomeAd()
            result?.let { homeAd.postValue(it.toHomePopupDataModel(pref.userLanguage)) }
        } catch (_: Exception) {
        }
    }

    fun getSliderData()
    {
        // When pref.operator is null, an empty operator string is sent.
        subscription = api.getSliderData(pref.countryName,pref.subscriberId,pref.operator?:"")
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnTerminate { }
                .subscribe({ result -> sliderData.postValue(result) }
                        , {  getNavigator()?.onErrorOccoured()})
    }

    fun getOffersData(context: Context)
    {
        // The request carries the device's Settings.Secure ANDROID_ID together with the subscriber
        // id and the country.
        val request = OfferDataRequest(pref.subscriberId,android.provider.Settings.Secure.getString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID),pref.countryName)
        subscription = api.getOfferData(request)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnTerminate { }
                .subscribe({ result -> offerData.postValue(result) }
                        , {  getNavigator()?.onErrorOccoured()})
    }

    fun addToFav(contentId : String)
    {
        showLoading()
        val request = FavouriteRequest(contentId,pref.subscriberId)
        subscription = api.addFavourite(request)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnTerminate { }
                .subscribe({ res -> hideLoading()
                    // Only the exact string "success" posts true and any other result posts false;
                    // a transport error goes to onErrorOccoured and leaves addedToFav unchanged.
                    if(res.result == "success")
                    {
                        addedToFav.postValue(true)
                    }
                    else
                    {
                        addedToFav.postValue(false)
                    }
                }
                        , {
                    hideLoading()
                    getNavigator()?.onErrorOccoured()
                })
    }

    fun removeFromFav(contentId : String)
    {
        showLoading()
        val request = FavouriteRequest(contentId,pref.subscriberId)
        subscription = api.deleteFavourite(request)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnTerminate { }
                .subscribe({ result -> hideLoading()
                    // Same rule as addToFav: only "success" counts, and errors go to the navigator
                    // without posting.
                    if(result.result == "success")
                    {
                        removedFromFavourite.postValue(true)
                    }
                    else
                    {
                        removedFromFavourite.postValue(false)
                    }
                }
                        , {
                    hideLoading()
                    getNavigator()?.onErrorOccoured()
                })
    }

    fun getHomeCategories()
    {
        showLoading()
        subscription = api.getHomeCategories(pref.countryName , pref.subscriberId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnTerminate { }
                .subscribe({ res -> hideLoading()
                    categoriesData.postValue(res)
                }
                        , {
                    hideLoading()
                    getNavigator()?.onErrorOccoured()
                })
    }

    fun refreshBundle()
    {
        // Users without a subscriber id are sent as "0".
        val sub = if(pref.subscriberId.isNullOrEmpty()) "0" else pref.subscriberId
        subscription = api.refreshPayment(sub)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnTerminate { }
                .subscribe({ response -> hideLoading()
                    // The stored expiry string is what checkUserPermission later parses to decide
                    // whether paid content may play.
                    pref.bundle = response.paymentExpiration
                    // Set directly rather than posted, which is possible because the chain is
                    // observed on the main thread.
                    refreshBundle.value = true
                }
                        , {
                })
    }


    fun getContinueWatchingList() {

        // Loads only while pages remain, or on the first call while both counters are still 0. For
        // example, currentPage 2 of 3 requests page 3, while currentPage 3 of 3 requests nothing.
        if (continueWatchingDataHolder.currentPage < continueWatchingDataHolder.numberOfPages || (continueWatchingDataHolder.currentPage ==0 && continueWatchingDataHolder.numberOfPages==0)) {

            // The first call clears isFirstPage, publishes the holder at once before any response
            // arrives, and asks for page 0; later calls ask for currentPage + 1.
            val nextPage = if (continueWatchingDataHolder.isFirstPage) {
                continueWatchingDataHolder.isFirstPage = false
                updateDataHolder()
                0
            }else{
                continueWatchingDataHolder.currentPage + 1
            }

            subscription = api.continueWatching(pref.subscriberId,nextPage)
                    .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .doOnTerminate { }
                    .subscribe({ response ->
                        continueWatchingDataHolder.currentPage = response.currentPages
                        // Both counters are updated before mapHistoriesItem runs, because it
                        // compares them to decide whether to add a load-more item.
                        continueWatchingDataHolder.numberOfPages = response.numberOfPages
                        // A null specialContentDTOs maps to null, which mapHistoriesItem treats as
                        // a page with no new items.
                        val result = response.specialContentDTOs?.map { ContentMapper.toContinueWatchingItem(it) }
                        continueWatchingDataHolder.continueWatchingList = mapHistoriesItem(result)
                        updateDataHolder()
                    }
                            , {
                        getNavigator()?.onErrorOccoured()
                    })
        }

    }

    fun getContentForNonLoggedInUser(contentId : String)
    {
        showLoading()
        subscription = api.getContentData(contentId,pref.countryName)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnTerminate { }
                .subscribe({ c -> hideLoading()
                    contentData.postValue(c) }
                        , {
                    hideLoading()
                    getNavigator()?.onErrorOccoured()
                })
    }

    fun getContentForLoggedInUser(contentId : String)
    {
        showLoading()
        subscription = api.getContentDataForLoggedInUser(contentId,pref.subscriberId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnTerminate { }
                .subscribe({ c -> hideLoading()
                    contentData.postValue(c) }
                        , {
                    getNavigator()?.onErrorOccoured()
                    hideLoading()
                })
    }

    fun joinRoom(roomId : String)
    {
        showLoading()
        subscription = api.joinRoom(roomId,pref.subscriberId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnTerminate { }
                .subscribe({ response -> hideLoading()

                    // Picks the content file whose id matches payload.currentContentFileId. If
                    // none matches, loading is hidden but neither success nor error is reported.
                    val currentStream = response.payload.contentFiles.firstOrNull { contentFile ->
                        contentFile.id == response.payload.currentContentFileId
                    }

                    if (currentStream != null) { getNavigator()?.hasRoomsPermissionSuccess(currentStream) } }
                        , {
                            getNavigator()?.onErrorOccoured()
                    hideLoading()
                })
    }

    fun getMenuData()
    {
        subscription = api.getMenuCategories(pref.countryName, pref.subscriberId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnTerminate { }
                .subscribe({ result -> menuData.postValue(result) }
                        , {  getNavigator()?.onErrorOccoured()})
    }

    fun checkUserPermission(free : Boolean,contentId: String,episodeId : String,contentTitle: String,contentList : List<ContentItem>,position : Int)
    {
        showLoading()
        // Logged-in users are identified by subscriberId with type "1"; everyone else by
        // firebaseToken with type "2".
        val req = if(pref.subscriberId.length > 0) UserPermissionRequest(pref.subscriberId,null,"1",contentId) else UserPermissionRequest(null,pref.firebaseToken,"2",contentId)

        // Content is playable while the stored bundle expiry lies in the future
        val format = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
        // d1 and d2 both start as the current time, cut to whole seconds by the format round trip.
        // With no stored bundle, d2 equals d1, d1.before(d2) is false, and non-free content is
        // refused.
        val d1 = format.parse(format.format(Date()))
        var d2 = format.parse(format.format(Date()))
        if(!TextUtils.isEmpty(pref.bundle))
        {
            d2 = format.parse(pref.bundle)
        }

        // Free content skips the expiry check entirely.
        if(free)
        {
            getContentData(contentId,contentTitle,contentList,position,episodeId)

        }
        else if (d1.before(d2))
        {
            getContentData(contentId,contentTitle,contentList,position,episodeId)
        }
        else
        {
            // On refusal, a logged-in user is sent to the bundle screen and anyone else to login.
            if(pref.subscriberId.length > 0) getNavigator()?.openBundle() else getNavigator()?.openLogin()
        }
    }

    /**
     * Reassigning the same holder still notifies observers, because every setValue call
     * dispatches.
     */
    private fun updateDataHolder() {
        continueWatchingLiveData.value = continueWatchingDataHolder
    }

    // Appends the new page to the current list and keeps a single load-more item at its end
    private fun mapHistoriesItem(returnedHistoryList: List<ContinueWatchingItemViewEntity>?): List<ContinueWatchingItemViewEntity> {

        // Starts from the current list and drops any old load-more marker, so at most one remains
        // after the new page is appended.
        val list = mutableListOf<ContinueWatchingItemViewEntity>()
        list.addAll(continueWatchingDataHolder.continueWatchingList ?: emptyList())
        list.removeAll{ it.loadMore }
        if (returnedHistoryList != null){
            list.addAll(returnedHistoryList)
        }

        // The marker is added only if the combined list differs from the new page, its last item
        // is not already a marker, and pages remain. For example, the first page [a, b] of 2
        // equals the combined list, so no marker is added; a second page [c] of 3 gives [a, b, c]
        // plus a marker.
        if (list != returnedHistoryList && list.last().loadMore.not() && continueWatchingDataHolder.currentPage !=  continueWatchingDataHolder.numberOfPages){
            list.add(addLoadMore())
        }

        return list
    }

    private fun addLoadMore(): ContinueWatchingItemViewEntity {
        return ContinueWatchingItemViewEntity(loadMore = true)

    }

    /**
     * isBlank decides the route here, so a subscriber id made only of spaces takes the
     * non-logged-in path.
     */
    private fun getContentData(id : String,title : String,list : List<ContentItem>,position : Int,episode : String)
    {
        if(!pref.subscriberId.isBlank())
        {
            getContentForLoggedInUser(id,title,list,position,episode)
        }
        else
        {
            getContentForNonLoggedInUser(id,title,list,position,episode)
        }
    }

    /**
     * Unlike the public overload, this does not post contentData; it hands the response to
     * openPlayerScreen along with the caller's list context.
     */
    private fun getContentForNonLoggedInUser(id : String,title : String,list : List<ContentItem>,position : Int,episode : String)
    {
        subscription = api.getContentData(id,pref.countryName)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnTerminate { }
                .subscribe({ response -> openPlayerScreen(response,title,list,position,episode) }
                        , {
                    hideLoading()
                    getNavigator()?.onErrorOccoured()
                })
    }

    /**
     * Same as the non-logged-in variant, but queries by subscriber id instead of country.
     */
    private fun getContentForLoggedInUser(id : String,title : String,list : List<ContentItem>,position : Int,episode : String)
    {
        subscription = api.getContentDataForLoggedInUser(id,pref.subscriberId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .doOnTerminate { }
                .subscribe({ response -> openPlayerScreen(response,title,list,position,episode) }
                        , {
                    hideLoading()
                    getNavigator()?.onErrorOccoured()
                })
    }

    private fun openPlayerScreen(response : ContentItem,title : String,list : List<ContentItem>,position : Int,episode : String)
    {
        // When the content has episode files, the quality of the first one decides; otherwise the
        // content's own quality does. "3gp" adds that format as an extra argument, and anything
        // else uses the navigator's shorter call.
        if(!response.contentFilesEpisodesDTOs.isNullOrEmpty())
        {
            if(response.contentFilesEpisodesDTOs[0].quality == "3gp")
            {
                getNavigator()?.hasPermissionSuccess(title,list,position,episode,"3gp")
            }
            else
            {
                getNavigator()?.hasPermissionSuccess(title,list,position,episode)
            }
        }
        else
        {
            if(response.quality == "3gp")
            {
                getNavigator()?.hasPermissionSuccess(title,list,position,episode,"3gp")
            }
            else
            {
                getNavigator()?.hasPermissionSuccess(title,list,position,episode)
            }
        }

    }

}
