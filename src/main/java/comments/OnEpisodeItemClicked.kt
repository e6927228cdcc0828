/*
 * Details action for an episode tapped within the given content.
 */
package comments

import com.talravia.dalvivio.features.main_app.details.domain.models.ContentDetailsModel

data class OnEpisodeItemClicked(
    val content: ContentDetailsModel,
    val episodeId: String
) : DetailsAction()
