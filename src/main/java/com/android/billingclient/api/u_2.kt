/*
 * Serves the details screen's content lookups: getContent finds the current subscriber from stored
 * preferences and passes both ids to the details API service, returning its answer unchanged.
 */
package com.android.billingclient.api

import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.main_app.data.responses.ContentItem
import com.talravia.dalvivio.features.main_app.details.data.DetailsApiService
import com.talravia.dalvivio.features.main_app.details.domain.data_interfaces.DetailsRepository

/**
 * Repository shared by several features; [kind] tells which one it serves and what the three
 * constructor arguments hold.
 */
class u_2(
    @JvmField val apiService: Any?,
    @JvmField val shortLinkService: Any?,
    @JvmField val preferencesHelper: Any?,
    @JvmField val kind: Int
) : DetailsRepository {

    // -------- Details repository --------
    // Kind 12: apiService is the DetailsApiService, shortLinkService the ShortLinkService and
    // preferencesHelper the PreferencesHelper.

    /**
     * Loads one content item for the signed-in subscriber; with no stored user the subscriber id
     * is sent empty.
     */
    suspend fun getContent(contentId: String): ContentItem? {
        // The casts assume the kind-12 construction; built with any other arguments, these lines
        // throw ClassCastException. A stored user whose id is null also yields the empty string.
        val subscriberId = (preferencesHelper as PreferencesHelper).getUser()?.id?.toString() ?: ""
        return (apiService as DetailsApiService).getContentDetails(contentId, subscriberId)
    }
}
