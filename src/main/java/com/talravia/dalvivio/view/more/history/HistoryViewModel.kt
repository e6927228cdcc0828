/*
 * Loads the user's viewing history page by page and decides what happens when an item is opened.
 * getHistory fetches the next page on an IO thread, merges it into one shared DataHolder on the
 * main thread, and republishes that holder through liveData. checkUserPermission and the content
 * lookups send their result to the HistoryNavigator: play the item, open a bundle, open login, or
 * report a failure.
 */
package com.talravia.dalvivio.view.more.history

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.data.api.entities.user.UserPermissionRequest
import com.talravia.dalvivio.data.local.pref.PreferencesHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class HistoryViewModel @Inject constructor(
    private val api: DalvivioAPI,
    pref: PreferencesHelper
) : com.talravia.dalvivio.commons.BaseViewModel<HistoryNavigator>(pref) {
    /**
     * Read-only view of historyLiveData. Each update posts the same DataHolder instance again, so
     * observers always see one mutable object rather than fresh copies.
     */
    val liveData: MutableLiveData<DataHolder>
        get() = historyLiveData
    /**
     * Holds only the most recent request, because every fetch replaces it.
     */
    private var subscription: Disposable? = null
    private val historyLiveData = MutableLiveData<DataHolder>()
    /**
     * Single pagination state that every page request reads and updates.
     */
    private val dataHolder: DataHolder = DataHolder()

    fun getHistory() {
        // Fetches while pages remain, or on the very first call when both counters are still zero.
        // Once currentPage equals numberOfPages, later calls do nothing.
        if (dataHolder.currentPage < dataHolder.numberOfPages || (dataHolder.currentPage == 0 && dataHolder.numberOfPages == 0)) {
            // The first call asks for page 0 and publishes the holder right away. Later calls ask
            // for the page after the one the server last reported, so a reported page 2 leads to a
            // request for page 3.
            val page = if (dataHolder.isFirstPage) {
                dataHolder.isFirstPage = false
                updateDataHolder()
                0
            } else {
                dataHolder.currentPage + 1
            }
            val observable = api.getUserHistory(pref.subscriberId, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).doOnTerminate {
                }
            subscription = observable.subscribe(
                { historyResponse ->
                    dataHolder.currentPage = historyResponse.currentPages
                    dataHolder.numberOfPages = historyResponse.numberOfPages
                    hideLoading()

                    // A null page list is passed on as null, and mapHistoriesItem handles it.
                    dataHolder.historyList = mapHistoriesItem(historyResponse.specialContentDTOs?.map { entity ->
                        HistoryViewEntityMapper.toEntity(
                            entity
                        )
                    })
                    updateDataHolder()
                    },
                {
                    throwable ->
                    hideLoading()
                    // A failure without a message still reaches the navigator with a fixed
                    // fallback text.
                    getNavigator()?.onFailure(throwable.message ?: "an error occurred")
                },
                )
        }
    }

    private fun updateDataHolder() {
        historyLiveData.value = dataHolder
    }

    fun checkUserPermission(
        free: Boolean,
        contentId: String,
        contentTitle: String,
        contentList: List<ContentItem>,
        position: Int
    ) {
        var userRequest: UserPermissionRequest? = null
        userRequest =
            if (!TextUtils.isEmpty(pref.subscriberId)) UserPermissionRequest(
                pref.subscriberId,
                null,
                "1",
                contentId
            ) else UserPermissionRequest(null, pref.firebaseToken, "2", contentId)


        // Formatting and parsing the current time with this pattern gives it the same second
        // resolution as the stored bundle string.
        val sdf = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)

        var currentDateTime = sdf.parse(sdf.format(Date()))
        var bundleDate = sdf.parse(sdf.format(Date()))
        // With no stored bundle, both dates are the same instant, so before() is false and access
        // falls through to bundle or login.
        if (!TextUtils.isEmpty(pref.bundle)) bundleDate = sdf.parse(pref.bundle)

        // Checks are made in order: free content plays first, then an unexpired bundle. Otherwise
        // a subscriber is sent to the bundle screen and anyone else to login.
        if (free) {
            getNavigator()?.hasPermissionSuccess(contentTitle, contentList, position)
        } else if (currentDateTime.before(bundleDate)) {
            getNavigator()?.hasPermissionSuccess(contentTitle, contentList, position)
        } else {
            if (!TextUtils.isEmpty(pref.subscriberId)) getNavigator()?.openBundle() else getNavigator()?.openLogin()
        }
    }

    private fun getContentData(
        contentId: String,
        contentTitle: String,
        contentList: List<ContentItem>,
        position: Int
    ) {
        // A null or blank subscriberId uses the country-based lookup instead of the subscriber
        // one.
        if (!pref.subscriberId.isNullOrBlank()) {
            getContentForLoggedInUser(
                contentId,
                contentTitle,
                contentList,
                position
            )
        } else {
            getContentForNonLoggedInUser(
                contentId,
                contentTitle,
                contentList,
                position
            )
        }
    }

    private fun getContentForNonLoggedInUser(
        contentId: String,
        contentTitle: String,
        contentList: List<ContentItem>,
        position: Int
    ) {
        val observable = api.getContentData(contentId, pref.countryName)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).doOnTerminate {
            }
        // Any error is ignored, so a failed lookup opens nothing and sends no message.
        subscription = observable.subscribe(
            { response: ContentItem? ->
                openPlayerScreen(
                    response!!,
                    contentTitle,
                    contentList,
                    position
                )
            }
        ) { }
    }

    private fun getContentForLoggedInUser(
        contentId: String,
        contentTitle: String,
        contentList: List<ContentItem>,
        position: Int
    ) {
        val observable = api.getContentDataForLoggedInUser(contentId, pref.subscriberId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io()).doOnTerminate {
            }
        subscription = observable.subscribe(
            { response: ContentItem? ->
                openPlayerScreen(
                    response!!,
                    contentTitle,
                    contentList,
                    position
                )
            }
        ) { }
    }

    private fun openPlayerScreen(
        response: ContentItem,
        contentTitle: String,
        contentList: List<ContentItem>,
        position: Int
    ) {
        // When episodes exist, the first episode's quality decides the player mode. Otherwise the
        // item's own quality decides it.
        if (response.contentFilesEpisodesDTOs.isNotEmpty()) {
            if (response.contentFilesEpisodesDTOs[0].quality == "3gp")
                getNavigator()?.hasPermissionSuccess(contentTitle, contentList, position, "3gp")
            else
                getNavigator()?.hasPermissionSuccess(contentTitle, contentList, position)
        } else {
            if (response.quality == "3gp")
                getNavigator()?.hasPermissionSuccess(contentTitle, contentList, position, "3gp")
            else
                getNavigator()?.hasPermissionSuccess(contentTitle, contentList, position)
        }
    }

    // Merges the new page into the existing list and appends a load-more entry while pages remain
    private fun mapHistoriesItem(returnedHistoryList: List<HistoryViewEntity>?): List<HistoryViewEntity> {
        // Starts from a copy of the loaded items, with old load-more markers removed so that only
        // one can ever sit at the end.
        val historyList = mutableListOf<HistoryViewEntity>()
        historyList.addAll(dataHolder.historyList ?: emptyList())
        historyList.removeAll { history -> history.loadMore }
        returnedHistoryList?.let { historyList.addAll(it) }

        // On the first page the merged list equals the returned page, so no marker is added. With
        // 10 earlier items, 10 new ones, and page 1 of 3 reported, the lists differ and a marker
        // is appended.
        if (returnedHistoryList != historyList
            && historyList.last()!!.loadMore
            .not()
            && dataHolder.currentPage != dataHolder.numberOfPages
        ) {
            historyList.add(addLoadMore())
        }
        return historyList
    }

    /**
     * Placeholder entry with no data; only its loadMore flag is set.
     */
    private fun addLoadMore(): HistoryViewEntity {
        return HistoryViewEntity(
            null, loadMore = true
        )
    }
}
