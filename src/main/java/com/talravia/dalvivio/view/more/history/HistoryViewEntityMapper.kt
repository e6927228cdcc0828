/*
 * Converts watch-history API items into list entities, and list entities back into ContentItem
 * objects. The two directions copy different fields, so a round trip through both drops some
 * values.
 */
package com.talravia.dalvivio.view.more.history

import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.data.api.entities.categories.SkipDTO
import com.talravia.dalvivio.data.api.entities.user.HistoryItem

object HistoryViewEntityMapper {


    // Api response to View Entity
    fun toEntity(contentItem: HistoryItem): HistoryViewEntity {

        // Inside with, the bare names on the right read HistoryItem properties, while the named
        // arguments on the left are HistoryViewEntity parameters.
        return with(contentItem) {

            // loadMore keeps its false default, so mapped rows get the history_item layout.
            // duration, contentUrl, episodeSeason and episodeDuration are not set and stay null.
            HistoryViewEntity(
                id = id,
                name_en = name_en,
                name_ar = name_ar,
                imageUrl = previewImageUrl,
                date = date,
                currentTimeInSecond = current_time_in_seconds,
                currentTimeInMinutes = current_time_in_minutes,
                progressPercentage = progress_percentage,
                episode_id = episode_id,
                episodeEn = episode_name_en,
                episodeAr = episode_name_ar,
                free =  free,
                skipDTO = skipDTO
            )
        }
    }


    fun fromEntity(historyViewEntity: HistoryViewEntity): ContentItem {

        return with(historyViewEntity) {
            // free, loadMore and the episode names are not copied. An entity built by toEntity
            // therefore yields null duration and contentUrl here.
            ContentItem(
                id = id,
                episode_id = episode_id,
                name_en = name_en,
                name_ar = name_ar,
                duration = duration,
                imageUrl = imageUrl,
                contentUrl = contentUrl,
                current_time_in_seconds = currentTimeInSecond,
                current_time_in_minutes = currentTimeInMinutes,
                progress_percentage = progressPercentage,
                skipDTO = skipDTO,
                date = date)
        }
    }
}
