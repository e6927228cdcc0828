package app.di.activity

import com.talravia.dalvivio.base.ViewEvent

/**
 * Asks the player view model to load a content item; [episodeId] is null for a film.
 */
data class LoadContentEvent(val contentId: String, val episodeId: String?) : ViewEvent
