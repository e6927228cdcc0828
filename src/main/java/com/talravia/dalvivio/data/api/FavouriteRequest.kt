/*
 * Links one content id to one subscriber id, both as strings.
 */
package com.talravia.dalvivio.data.api

data class FavouriteRequest(
    val contentId: String,
    val subscriberId: String
)
