/*
 * Callbacks the history view model uses to report access results or send the user to login or
 * subscription.
 */
package com.talravia.dalvivio.view.more.history

import com.talravia.dalvivio.data.api.entities.categories.ContentItem

interface HistoryNavigator {
    fun onFailure(error: String)
    fun hasPermissionSuccess(
        contentTitle: String,
        contentList: List<ContentItem>,
        position: Int,
        videoType: String = ""
    )

    fun openLogin()
    fun openBundle()
}
