/*
 * Builds a PlayerViewEntity from a ContentItem, treating it as a film when it has no episodes and
 * otherwise picking one episode by id or by index. Each helper takes either the film's own field
 * or the chosen episode's field, using empty strings for missing text. The resume time prefers a
 * positive caller value, then saved progress, then the item's own minutes and seconds.
 */
package com.talravia.dalvivio.view.player.playerscreen

import com.talravia.dalvivio.data.api.entities.categories.ContentItem
import java.util.concurrent.TimeUnit

object PlayerViewEntityMapper {
    fun toViewEntity(remoteItem: ContentItem,
                     currentPosition: Int,
                     episodeId: String,
                     timeInMillis: Int): PlayerViewEntity {
        // An empty episode list means a film; the episode index is then stored as given but never
        // used to read episodes.
        val isFilm = remoteItem.contentFilesEpisodesDTOs.isEmpty()
        // Resolved once and passed to every helper so all fields describe the same episode.
        val getCurrentPosition = getCurrentPosition(remoteItem, currentPosition, episodeId)
        return PlayerViewEntity(
                contentId = remoteItem.id,
                isFilm = isFilm,
                episodeId = getEpisodeId(remoteItem, isFilm, getCurrentPosition),
                episodeItems = remoteItem.contentFilesEpisodesDTOs,
                currentTimeInMilli = getCurrentItemTimeInMillis(timeInMillis, remoteItem, isFilm, getCurrentPosition),
                itemTitleEn = getItemTitleEn(remoteItem, isFilm, getCurrentPosition),
                itemTitleAr = getItemTitleAr(remoteItem, isFilm, getCurrentPosition),
                contentUrl = getContentUrl(remoteItem, isFilm, getCurrentPosition),
                free = if (!isFilm)
                    remoteItem.contentFilesEpisodesDTOs[getCurrentPosition].free
                else
                    remoteItem.free,
                currentPosition = getCurrentPosition,
                duration = remoteItem.duration?.toInt() ?: 0,
                skipDTO = remoteItem.skipDTO
        )
    }

    private fun getCurrentItemTimeInMillis(timeInMillis: Int, remoteItem: ContentItem, isFilm: Boolean, currentPosition: Int): Int {
        return when {
            // A positive caller time wins; zero or a negative value falls back to stored time.
            // Example: no caller time with progress of 3 min and 15 s gives 180000 + 15000 =
            // 195000 ms.
            timeInMillis > 0 -> timeInMillis
            // Minutes and seconds fall back separately: first progressDTO, then the item's own
            // field, then 0. The Long sum is narrowed to Int.
            isFilm -> (TimeUnit.MINUTES.toMillis(remoteItem.progressDTO?.current_time_in_minutes?.toLong()
                    ?: remoteItem.current_time_in_minutes?.toLong()
                    ?: 0) +
                    TimeUnit.SECONDS.toMillis(remoteItem.progressDTO?.current_time_in_seconds?.toLong()
                            ?: remoteItem.current_time_in_seconds?.toLong()
                            ?: 0)).toInt()
            else -> (TimeUnit.MINUTES.toMillis(remoteItem.contentFilesEpisodesDTOs[currentPosition].progressDTO?.current_time_in_minutes?.toLong()
                    ?: remoteItem.contentFilesEpisodesDTOs[currentPosition].current_time_in_minutes?.toLong()
                    ?: 0) +
                    TimeUnit.SECONDS.toMillis(remoteItem.contentFilesEpisodesDTOs[currentPosition].progressDTO?.current_time_in_seconds?.toLong()
                            ?: remoteItem.contentFilesEpisodesDTOs[currentPosition].current_time_in_seconds?.toLong()
                            ?: 0)
                    ).toInt()
        }
    }


    private fun getItemTitleEn(remoteItem: ContentItem, isFilm: Boolean, currentPosition: Int): String {
        return when (isFilm) {
            true -> remoteItem.name_en ?: ""
            else -> (remoteItem.contentFilesEpisodesDTOs[currentPosition].name_en ?: "")
        }
    }

    private fun getItemTitleAr(remoteItem: ContentItem, isFilm: Boolean, currentPosition: Int): String {
        return when (isFilm) {
            true -> remoteItem.name_ar ?: ""
            else -> remoteItem.contentFilesEpisodesDTOs[currentPosition].name_ar ?: ""
        }
    }

    private fun getContentUrl(remoteItem: ContentItem, isFilm: Boolean, currentPosition: Int): String {
        return when (isFilm) {
            true -> remoteItem.contentUrl ?: ""
            else -> (remoteItem.contentFilesEpisodesDTOs[currentPosition].contentUrl ?: "")
        }
    }

    private fun getEpisodeId(
            remoteItem: ContentItem,
            isFilm: Boolean,
            currentPosition: Int): String {
        // Films have no episode, so they get an empty id.
        return if (!isFilm)
            remoteItem.contentFilesEpisodesDTOs[currentPosition].id ?: ""
        else
            ""
    }

    private fun getCurrentPosition(remoteItem: ContentItem, currentPosition: Int, episodeId: String): Int {
        // An empty id or "-1" means no episode was named, so the caller's index is kept. Otherwise
        // the first episode with that id is found and its index returned; first throws
        // NoSuchElementException when no episode matches.
        return if (episodeId.isNotEmpty() && episodeId != "-1") {
            remoteItem.contentFilesEpisodesDTOs.indexOf(remoteItem.contentFilesEpisodesDTOs.first { it.id == episodeId })
        } else
            currentPosition
    }
}
