/*
 * Holds one watch-history row for the list adapter, or a placeholder row when loadMore is true.
 * Most fields are nullable strings passed through as received, including times and progress, so no
 * parsing happens here.
 */
package com.talravia.dalvivio.view.more.history

import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.masteradapter.AbstractItemViewEntity
import com.talravia.dalvivio.data.api.entities.categories.SkipDTO

data class HistoryViewEntity (
    var id: String? = null,
    var imageUrl: String? = null,
    val name_en: String? = null,
    val name_ar: String? = null,
    val episode_id: String? = null,
    val currentTimeInSecond: String? = null,
    val currentTimeInMinutes: String? = null,
    val progressPercentage: String? = null,
    val  duration : String? = null,
    val  contentUrl : String? = null,
    val loadMore: Boolean = false,
    val  episodeSeason : String? = null,
    val  episodeEn : String? = null,
    val  episodeAr : String? = null,
    val  episodeDuration : String? = null,
    val  date : String? = null,
    var free : Boolean = false,
    var skipDTO: SkipDTO? = null

): AbstractItemViewEntity {

    /**
     * A load-more entry renders the progress-bar layout instead of a history card; every other
     * entry, including the default loadMore false, uses history_item.
     */
    override fun getLayResId() = if(loadMore) R.layout.progress_bar else R.layout.history_item
}
