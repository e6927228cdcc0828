/*
 * Holds what the player screen needs for one film or episode: titles, URL, episode list and index,
 * resume time in milliseconds, free flag, duration and skip data.
 */
package com.talravia.dalvivio.view.player.playerscreen

import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.data.api.entities.categories.SkipDTO

class PlayerViewEntity(
    var contentId: String? = null,
    var isFilm: Boolean? = null,
    var episodeId: String? = null,
    var itemTitleEn: String? = null,
    var itemTitleAr: String? = null,
    var contentUrl: String? = null,
    var episodeItems: List<ContentItem>? = null,
    var currentPosition: Int = 0,
    var currentTimeInMilli: Int = 0,
    var free: Boolean,
    var duration: Int,
    var skipDTO: SkipDTO?
)
