/*
 * A set of stateless mapping functions between backend entities and view entities. Content items,
 * recommendations and offers become ContentItemViewEntity rows, and history items become
 * continue-watching rows. A continue-watching row can be turned back into a ContentItem to open
 * the player, so that pair is a round trip that keeps id, episode, titles, image, progress,
 * current time and the free flag.
 */
package com.talravia.dalvivio.view.home

import com.talravia.dalvivio.data.api.entities.OfferDataModel
import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import com.talravia.dalvivio.data.api.entities.user.HistoryItem
import com.talravia.dalvivio.view.details.entities.VideoItemViewEntity
import com.talravia.dalvivio.view.home.categories.ContentItemViewEntity

/**
 * Maps the content the backend sends (content items, history items, offers) to the items the
 * screens show and open.
 */
object ContentMapper {

    fun toViewEntity(item: ContentItem): ContentItemViewEntity {
        // The positional arguments rely on ContentItemViewEntity's parameter order: id, image,
        // English and Arabic names, type, English genre and category, then Arabic genre and
        // category. Changing that order would silently swap fields of the same type.
        return ContentItemViewEntity(
            item.id,
            item.imageUrl,
            item.name_en,
            item.name_ar,
            item.contentType,
            item.genre_en,
            item.category_en,
            item.genre_ar,
            item.category_ar,
            isFeaturedVideo = item.isFeaturedVideo,
            isFree = item.free,
            videoUrl = item.videoUrl,
        )
    }

    fun fromRecommendedToItemViewEntity(item: VideoItemViewEntity): ContentItemViewEntity {
        // This uses the same order as toViewEntity, plus category_id in the tenth slot; videoUrl
        // and isFeaturedVideo are left at their defaults.
        return ContentItemViewEntity(
            item.id,
            item.imageUrl,
            item.name_en,
            item.name_ar,
            item.contentType,
            item.genre_en,
            item.category_en,
            item.genre_ar,
            item.category_ar,
            item.category_id,
            isFree = item.free,
        )
    }

    /**
     * The offer opens the content it points at, shown with the offer's image.
     */
    fun fromOfferToItemViewEntity(offer: OfferDataModel): ContentItemViewEntity {
        // Only id and image are set, with contentId turned into text by toString; every other
        // field takes its default.
        return ContentItemViewEntity(
            id = offer.offerDTO.contentId.toString(),
            imageUrl = offer.offerDTO.imageUrl,
        )
    }

    fun toContinueWatchingItem(item: HistoryItem): ContinueWatchingItemViewEntity {
        // Null history fields become empty strings and a missing progress becomes "0", which
        // matches the row's own defaults; the current-time fields stay nullable.
        return ContinueWatchingItemViewEntity(
            id = item.id ?: "",
            episodeId = item.episode_id ?: "",
            titleEn = item.name_en ?: "",
            titleAr = item.name_ar ?: "",
            imageUrl = item.imageUrl ?: "",
            progressPercentage = item.progress_percentage ?: "0",
            currentTimeInMinutes = item.current_time_in_minutes,
            currentTimeInSeconds = item.current_time_in_seconds,
            free = item.free,
        )
    }

    /**
     * The content item the player is opened with: the content, its episode and where watching
     * stopped.
     */
    fun fromContinueWatchingEntity(item: ContinueWatchingItemViewEntity): ContentItem {
        // skipDTO is passed as null explicitly, and fields the row does not carry take
        // ContentItem's defaults.
        return ContentItem(
            id = item.id,
            imageUrl = item.imageUrl,
            name_en = item.titleEn,
            name_ar = item.titleAr,
            episode_id = item.episodeId,
            progress_percentage = item.progressPercentage,
            current_time_in_minutes = item.currentTimeInMinutes,
            current_time_in_seconds = item.currentTimeInSeconds,
            free = item.free,
            skipDTO = null,
        )
    }
}
