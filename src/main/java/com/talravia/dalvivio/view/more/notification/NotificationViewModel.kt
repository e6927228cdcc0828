/*
 * Fetches the subscriber's in-app notifications, puts a date header before each run of same-day
 * items, and publishes the list through LiveData. It also asks the API whether the user may open a
 * piece of content, and sends the user to a bundle or login screen when the answer is not a
 * success. Network calls run on the IO scheduler and deliver on the main thread, so LiveData
 * values are set and navigator callbacks fire on the UI thread. One holder object is reused and
 * emitted again on every successful fetch.
 */
package com.talravia.dalvivio.view.more.notification

import androidx.lifecycle.MutableLiveData

import com.talravia.dalvivio.commons.BaseViewModel
import com.talravia.dalvivio.data.api.DalvivioAPI
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.data.api.entities.notification.NotificationItem
import com.talravia.dalvivio.data.api.entities.user.UserPermissionRequest
import com.talravia.dalvivio.data.local.pref.PreferencesHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject

import org.apache.commons.lang3.time.DateUtils

class NotificationViewModel @Inject constructor(private val api: DalvivioAPI, pref: PreferencesHelper) : BaseViewModel<NotificationNavigator>(pref) {
    private var subscription: Disposable? = null
    /**
     * This is a getter rather than an initializer because notificationLiveData is declared below
     * it, and an initializer here would read that property before it is assigned.
     */
    val liveData: MutableLiveData<NotificationDataHolder>
        get() = notificationLiveData
    private val notificationLiveData = MutableLiveData<NotificationDataHolder>()
    /**
     * One holder is reused across fetches, so observers get the same instance each time with only
     * its list replaced.
     */
    private val dataHolder = NotificationDataHolder()


    fun getNotifications() {
        subscription = api.getInAppNotifications(pref.subscriberId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                }
                .subscribe(
                        { response ->
                            hideLoading()
                            val list = addDateItems(response)
                            dataHolder.notificationList = list
                            updateDataHolder()
                        },
                        {
                            hideLoading()
                            getNavigator()?.onFailure(it.message?: "an error occurred")
                        }
                )
    }

    private fun updateDataHolder() {
        notificationLiveData.value = dataHolder
    }

    fun checkUserPermission(contentId: String, contentTitle: String, contentList: List<ContentItem>, position: Int, episodeId: String) {
        showLoading()
        // A signed-in subscriber (non-empty subscriberId) is identified by that id with type "1";
        // otherwise the device's firebaseToken is sent with type "2".
        val request = if (pref.subscriberId != "")
            UserPermissionRequest(
                    pref.subscriberId,
                    null,
                    "1",
                    contentId)
        else
            UserPermissionRequest(
                    null,
                    pref.firebaseToken,
                    "2",
                    contentId)
        subscription = api.getUserPermission(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnTerminate {
                }
                .subscribe(
                        { response ->
                            hideLoading()
                            // Any result other than "success" sends a subscriber to the bundle
                            // screen and anyone else to login; a success makes no navigator call
                            // here.
                            if (response.result != "success") {
                                if (pref.subscriberId != "")
                                    getNavigator()?.openBundle()
                                else
                                    getNavigator()?.openLogin()
                            }
                        },
                        {
                            getNavigator()?.onFailure(it.message ?: "")
                            hideLoading()
                        }
                )
    }

    /** Inserts a date header item before each notification that starts a new day. */
    private fun addDateItems(notificationList: List<NotificationItem>): List<NotificationItem> {
        var date: Date
        var prevDate: Date? = null
        var item: NotificationItem
        val items = ArrayList<NotificationItem>()
        // Only neighbouring items are compared, so the input is expected in date order. For
        // example, items at 10:00 and 14:00 on one day and at 09:00 the next give [header, n1, n2,
        // header, n3], and an empty list gives an empty list.
        for (i in notificationList.indices) {
            item = notificationList[i]
            // A missing creationDate counts as epoch millisecond 0, so such items group under that
            // day.
            date = Date(item.creationDate ?: 0)
            if (i > 0) {
                prevDate = Date(notificationList[i - 1].creationDate ?: 0)
            }
            when {
                i < 1 -> items.add(dateItem(date))
                prevDate != null -> when {
                    // isSameDay compares calendar days, so two items minutes apart across midnight
                    // still get separate headers.
                    !DateUtils.isSameDay(date, prevDate) -> items.add(dateItem(date))
                    else -> {
                    }
                }
            }
            items.add(item)
        }
        return items
    }

    /**
     * Header rows carry only the date and the trailing true flag; every other field is null.
     */
    private fun dateItem(date: Date): NotificationItem {
        return NotificationItem(
            null,
            null,
            null,
            date,
            null,
            null,
            null,
            null,
            true)
    }


}
