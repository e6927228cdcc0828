/*
 * Chooses where playback resumes: kind 0 opens shorts from the first playlist entry, and other
 * kinds open the player.
 */
package comments

import com.talravia.dalvivio.features.main_app.details.domain.models.ContentDetailsModel
import app.shared.dispatch.BlurMath
import com.talravia.dalvivio.base.ViewSideEffect

public class ResumeTargetProvider(
    private val content: ContentDetailsModel,
    private val kind: Int,
) {
    public operator fun invoke(): ViewSideEffect {
        return when (kind) {
            0 -> ToShorts(BlurMath.buildPlaylist(content, 0))
            else -> {
                // Films get no episode. For series, the saved progress episode is used first, then
                // the first listed episode, and otherwise null.
                val series = if (content.isFilm()) null else content
                ToPlayer(
                    contentFileId = content.id,
                    episodeId = series?.progressDTO?.episodeId?.toString()
                        ?: series?.episodes?.getOrNull(0)?.id,
                )
            }
        }
    }
}
