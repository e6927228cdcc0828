package app.di.activity

import com.talravia.dalvivio.base.ViewState

/**
 * State of the player screen; [isLoading] is true while a content item is being loaded.
 */
data class PlayerViewState(val isLoading: Boolean = false) : ViewState
