package app.di.activity

import com.talravia.dalvivio.base.ViewState
import com.velvira.dalvivio_player.domain.DalvivioPlayerViewItem
import com.velvira.dalvivio_player.domain.MappedSubtitleItem

/**
 * State of the player screen; [isLoading] is true while a content item is being loaded, then
 * [playerItem] and [subtitles] hold what was loaded.
 */
data class PlayerViewState(
    val isLoading: Boolean = false,
    val playerItem: DalvivioPlayerViewItem? = null,
    val subtitles: List<MappedSubtitleItem>? = null
) : ViewState
