/*
 * Builds the navigation side effect for a chosen episode: kind 0 opens shorts from a playlist at
 * that episode, and other kinds open the player.
 */
package comments

import com.talravia.dalvivio.features.main_app.details.domain.models.ContentDetailsModel
import app.shared.dispatch.BlurMath
import com.talravia.dalvivio.base.ViewSideEffect

public class EpisodeIndexProvider(
    private val content: ContentDetailsModel,
    private val episodeId: String?,
    private val kind: Int,
) {
    public operator fun invoke(): ViewSideEffect {
        return when (kind) {
            0 -> {
                // Without an episode list playback starts at the first entry
                val episodeIndex = content.episodes?.indexOfFirst {
                    it.id == episodeId
                } ?: 0
                ToShorts(BlurMath.buildPlaylist(content, episodeIndex))
            }
            else -> ToPlayer(content.id, episodeId)
        }
    }
}
