/*
 * Routes smart TV screen events: a selected item starts channel playback asynchronously and hands
 * the result to a callback bound to this view model, dismissal navigates back, and a details
 * request is passed on as a one-off screen effect.
 */
package com.talravia.dalvivio.features.main_app.smartTV.presentaion

import data.TvDataSource
import domain.TvRepository
import mvi.BaseViewModel
import mvi.ViewEvent
import mvi.ViewState
import presentation.NavigateBackAction
import presentation.PlayChannelAction
import presentation.PlayChannelCallback
import presentation.SmartTvState

class SmartTvViewModel(tvDataSource: TvDataSource) : BaseViewModel() {
    /**
     * The data source is exposed only through the repository type it is assignable to.
     */
    val tvRepository: TvRepository = tvDataSource

    override fun createInitialState(): ViewState {
        return SmartTvState()
    }

    override fun handleEvent(event: ViewEvent) {
        // Events matching none of these branches fall through and are ignored.
        when (event) {
            is SmartTvEvent.ItemSelected -> {
                val channelId = event.channelId

                // Starts playback of the selected channel and reports back once the task completes
                runAsync(null, PlayChannelAction(this, channelId, null))
                    .subscribe(PlayChannelCallback(this))
            }
            is SmartTvEvent.Dismissed -> {
                navigate(NavigateBackAction)
            }

            is SmartTvEvent.ShowDetails -> {
                emitEffect(ScreenEffect(event))
            }
        }
    }


}
