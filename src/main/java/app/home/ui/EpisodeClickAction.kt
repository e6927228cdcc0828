/*
 * A plain click lambda that passes the stored episode's id to onItemClicked; each value of action,
 * 0, 1 or any other, leads to that same call.
 */
package app.home.ui

import com.talravia.dalvivio.features.main_app.details.domain.models.EpisodeDataModel

internal class EpisodeClickAction(
    private val onItemClicked: (String) -> Unit,
    private val episode: EpisodeDataModel,
    private val action: Int,
) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> onItemClicked(episode.id)
            1 -> onItemClicked(episode.id)
            else -> onItemClicked(episode.id)
        }
    }
}
