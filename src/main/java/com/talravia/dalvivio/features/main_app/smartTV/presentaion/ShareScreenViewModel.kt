/*
 * Drives the share-screen UI through the base view model's event handling. A connect click marks
 * the state as loading, launches a coroutine with the entered pin code, and registers a handler to
 * update state when that job ends. A clear event only emits a side effect.
 */
package com.talravia.dalvivio.features.main_app.smartTV.presentaion

import app.mvi.BaseViewModel
import sharescreen.ClearShareScreenEvent
import app.smarttv.share.ConnectButtonClick
import app.smarttv.share.ShareScreenCoroutine
import app.smarttv.share.ShareScreenDefaultLambda
import app.smarttv.share.ShareScreenState
import app.smarttv.share.ShareScreenStateUpdater
import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.domain.PreferencesHelper
import com.google.firebase.crashlytics.internal.common.h_2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import com.talravia.dalvivio.features.main_app.smartTV.data.share_screen.ShareScreenResponse

@HiltViewModel
class ShareScreenViewModel@Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    val crashReporter: h_2?
) :BaseViewModel<ViewState, ViewEvent, ViewSideEffect>(){
    /**
     * The cast to ShareScreenState in handleEvent relies on this initial state.
     */
    override fun createInitialState(): ViewState {
        return ShareScreenState()
    }

    override fun handleEvent(event: ViewEvent) {
        // Events of any other type are ignored, since this when has no else branch.
        when(event){
            is ConnectButtonClick ->{
                //show progress
                (state.value as ShareScreenState).loading=true
                // Starts empty and is handed to the coroutine, which can fill it with a response.
                val response = Ref.ObjectRef<ShareScreenResponse?>()
                val job = launchWithJob(null,ShareScreenCoroutine(response,this,event.pinCode))
                // Runs once the job ends, whether it completes, fails or is cancelled.
                job.invokeOnCompletion(ShareScreenStateUpdater(this))
            }

            ClearShareScreenEvent ->{
                sendSideEffect(ShareScreenDefaultLambda.instance)
            }
        }
    }
}
