/*
 * Turns intro events into work. A load event launches a job that runs the content loader, and the
 * job's completion hands its outcome to the state updater. A clear-session event wipes the stored
 * session through the preferences helper, and the state is not changed.
 */
package com.talravia.dalvivio.features.intro.presentation

import intro.IntroRepository
import intro.ClearSessionEvent
import app.intro.ui.IntroContentLoader
import intro.IntroEvent
import app.intro.ui.IntroState
import app.intro.ui.IntroStateUpdater
import intro.LoadIntroEvent
import app.mvi.BaseViewModel

import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.domain.PreferencesHelper

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class IntroViewModel @Inject constructor(val repository: IntroRepository,
    private val preferencesHelper: PreferencesHelper) :
    BaseViewModel<IntroState, IntroEvent, ViewSideEffect>() {


    /**
     * The state starts with two false flags and two null values.
     */
    override fun createInitialState(): IntroState = IntroState(false, null, false, null)

    override fun handleEvent(event: IntroEvent) {
        when (event) {
            // Loading is cleared when the load ends, whether it succeeded, failed or was cancelled.
            is LoadIntroEvent -> launchWithJob(null) { IntroContentLoader(this@IntroViewModel).load() }
                .invokeOnCompletion { IntroStateUpdater(this, 2).invoke(it) }

            is ClearSessionEvent -> {
                preferencesHelper.clearSession()
            }
        }
    }
}
