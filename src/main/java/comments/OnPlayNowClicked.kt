/*
 * Details action to start playback of the given content.
 */
package comments

import com.talravia.dalvivio.features.main_app.details.domain.models.ContentDetailsModel

data class OnPlayNowClicked(val content: ContentDetailsModel) : DetailsAction()
