package comments

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * Side effect to open the player; episodeId is null when no episode applies.
 */
data class ToPlayer(
    val contentFileId: String,
    val episodeId: String?
) : ViewSideEffect
