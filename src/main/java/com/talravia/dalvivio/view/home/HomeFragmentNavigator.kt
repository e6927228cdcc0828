/*
 * Callbacks a home-screen host implements to react to permission results, errors, and settings,
 * login, retry and bundle actions.
 */
package com.talravia.dalvivio.view.home

import com.talravia.dalvivio.data.api.ContentFile
import com.talravia.dalvivio.data.api.entities.categories.ContentItem

interface HomeFragmentNavigator {
    /**
     * Callers may omit contentType, which then defaults to an empty string.
     */
    fun hasPermissionSuccess(
        contentTitle: String,
        contentList: List<ContentItem>,
        position: Int,
        episodeId: String,
        contentType: String = ""
    )

    fun hasRoomsPermissionSuccess(
        contentFile: ContentFile
    )

    fun onErrorOccoured()
    fun onSettingClick()
    fun openLogin()
    fun tryAgainOnClick()
    fun openBundle()

}
