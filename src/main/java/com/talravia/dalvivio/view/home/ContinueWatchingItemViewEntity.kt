/*
 * A data class for one row of the continue-watching list, so rows with equal fields compare equal.
 * getLayResId uses the loadMore flag to choose between the item layout and the progress-bar
 * layout.
 */
package com.talravia.dalvivio.view.home

import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.masteradapter.AbstractItemViewEntity

/**
 * One row of the home screen's continue-watching list, built from a history item. All fields have
 * defaults, so the trailing load-more row is built with only loadMore = true.
 */
data class ContinueWatchingItemViewEntity(
    val id: String = "",
    val episodeId: String = "",
    val titleEn: String = "",
    val titleAr: String = "",
    val imageUrl: String = "",
    val progressPercentage: String = "0",
    val currentTimeInMinutes: String? = null,
    val currentTimeInSeconds: String? = null,
    val free: Boolean = false,
    val loadMore: Boolean = false
) : AbstractItemViewEntity {

    /**
     * The load-more row shows only a spinner; the others show the item's image, title and progress.
     */
    override fun getLayResId(): Int {
        // Only loadMore decides the layout; the values of the other fields do not change it.
        return if (loadMore) R.layout.progress_bar else R.layout.continue_watching_item
    }
}
