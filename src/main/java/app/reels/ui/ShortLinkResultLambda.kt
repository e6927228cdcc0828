/*
 * Turns the result left in the shared reference into an event, chosen by their. A value of 0 makes
 * a Share of the short url and the original url. Any other value makes a ShortsToPlayerEvent from
 * content details.
 */
package app.reels.ui

import app.home.actions.ShortsToPlayerEvent
import app.player.toPlayerList
import com.talravia.dalvivio.features.main_app.details.domain.models.ContentDetailsModel
import com.talravia.dalvivio.features.main_app.details.domain.models.EpisodeDataModel
import com.example.shaerdmodule.short_link.data.ShortLinkResponse
import kotlin.jvm.internal.Ref

class ShortLinkResultLambda(
    private val their: Int,
    private val resultRef: Ref.ObjectRef<Any?>,
    private val originalUrl: String,
) : () -> Any {
    override fun invoke(): Any {
        return when (their) {
            0 -> {
                // The reference must hold a ShortLinkResponse here, or this throws.
                val response = resultRef.element!! as ShortLinkResponse
                Share(response.shortUrl, originalUrl)
            }

            else -> {
                val model = resultRef.element as ContentDetailsModel?
                val formatted = if (model != null) {
                    val episodes: List<EpisodeDataModel>? = model.episodes
                    // Without an episode list the first position is used
                    val index = episodes?.indexOfFirst { it.id == originalUrl }?.takeIf { it >= 0 } ?: 0
                    model.toPlayerList(index)
                } else {
                    // A null model still yields an event, carrying an empty list.
                    emptyList()
                }
                ShortsToPlayerEvent(formatted)
            }
        }
    }
}
