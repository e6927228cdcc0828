/*
 * Side effect telling the screen to open the player for a content id and an optional episode id.
 */
package app.dispatch

import com.talravia.dalvivio.base.ViewSideEffect

data class ToPlayerScreen(
    val contentId: String,
    val episodeId: String?,
) : UserHistoryEffect
