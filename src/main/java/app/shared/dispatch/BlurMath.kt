/*
 * A stateless object whose one function reads a details model and returns new short items without
 * changing the model.
 */
package app.shared.dispatch

import com.talravia.dalvivio.features.main_app.details.domain.models.ContentDetailsModel
import com.talravia.dalvivio.features.main_app.shorts.domain.ShortVideo

/**
 * For example, three episodes with startIndex 1 give three shorts, where only the second
 * isPlaying; a null description becomes an empty string.
 */
object BlurMath {
    /**
     * The shorts player's list for [content]: one short per episode, in episode order, with the
     * episode at [startIndex] marked as playing (none when the index is outside the list, e.g. -1).
     * Content without episodes gives an empty list. Each short starts from its beginning, since
     * the details model keeps no position per episode.
     */
    fun buildPlaylist(content: ContentDetailsModel, startIndex: Int): List<ShortVideo> =
        content.episodes.orEmpty().mapIndexed { index, episode ->
            ShortVideo(
                episodeId = episode.id,
                contentId = content.id,
                url = episode.videoUrl,
                isPlaying = index == startIndex,
                contentName = content.contentName,
                title = episode.name,
                description = episode.description ?: "",
                currentPosition = 0L,
                duration = episode.duration
            )
        }
}
