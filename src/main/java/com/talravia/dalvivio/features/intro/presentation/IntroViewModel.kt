package com.talravia.dalvivio.features.intro.presentation

import data.AppRepository
import intro.ClearSessionEvent
import app.intro.ui.IntroContentLoader
import intro.IntroEvent
import app.intro.ui.IntroState
import app.intro.ui.IntroStateUpdater
import intro.LoadIntroEvent
import app.mvi.BaseViewModel

import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.domain.PreferencesHelper

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class IntroViewModel @Inject constructor(private val repository: AppRepository?,
    private val preferencesHelper: PreferencesHelper) :
    BaseViewModel() {


    /**
     * Starts with both flags false and both nullable fields null until loading completes.
     */
    override fun createInitialState(): ViewState = IntroState(false, null, false, null)

    override fun handleEvent(event: ViewEvent) {
        // The cast fails with ClassCastException if any non-IntroEvent reaches this view model.
        when (val event = event as IntroEvent) {
            is LoadIntroEvent -> launchWithJob(null, IntroContentLoader(this))
                .invokeOnCompletion(IntroStateUpdater(this))

            is ClearSessionEvent -> {
                // Only clears stored session data; no state change is emitted here.
                preferencesHelper.clearSession()
            }
        }
    }
}
