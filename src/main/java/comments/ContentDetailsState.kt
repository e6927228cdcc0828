/*
 * Immutable state of the content details screen, changed by copying; toString labels it State, not
 * by class name.
 */
package comments

import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.features.main_app.details.domain.models.ContentDetailsModel

data class ContentDetailsState(
    val loading: Boolean = false,
    val content: ContentDetailsModel? = null,
    val shortUrl: String? = null
) : ViewState {
    override fun toString(): String {
        return "State(loading=$loading, content=$content, shortUrl=$shortUrl)"
    }
}
