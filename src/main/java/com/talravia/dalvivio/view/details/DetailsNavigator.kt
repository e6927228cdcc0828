/*
 * Callbacks the details logic sends to its host screen; the free-content and both permission
 * callbacks carry a title, the item list and the tapped position.
 */
package com.talravia.dalvivio.view.details

import com.talravia.dalvivio.data.api.entities.categories.ContentItem

interface DetailsNavigator {
    fun onErrorOccoured()
    fun openLogin()
    fun openFreeContent(contentTitle:String,episodeOrContent: List<ContentItem>, positionClicked:Int)
    fun openBundle()
    fun hasPermissionSuccess(contentTitle: String,episodeOrContent: List<ContentItem>, positionClicked:Int)
    fun hasTrailerPermissionSuccess(contentTitle: String,episodeOrContent: List<ContentItem>, positionClicked:Int)
    fun noFavouriteListFound()
}
