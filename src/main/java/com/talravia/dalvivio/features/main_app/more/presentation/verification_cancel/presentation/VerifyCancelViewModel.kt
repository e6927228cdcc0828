/*
 * Turns verification-cancel events into background requests and state updates. Each event
 * snapshots the current state, changes the loading flag, and launches a coroutine object that gets
 * this view model, the event's hash key (plus the PIN for verification) and an empty result
 * holder. When the launched job ends, a CancelResultCallback reads the holder alongside the
 * snapshot, and the two events pass it 1 and 0 respectively.
 */
package com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.presentation

import support.ContextHolder
import android.annotation.SuppressLint
import android.app.Application
import com.google.android.material.snackbar.e_2
import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.compose.ui.graphics.Color
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import app.mvi.BaseViewModel
import app.prefs.PreferencesHelperImp
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.data.cancel_subscription.SubscribeResponse
import verification.cancel.compose.CancelResultCallback
import verification.cancel.compose.ResendCancelOtp
import verification.cancel.compose.SecureCancelCoroutine
import verification.cancel.compose.SecureCancelWithCodeCoroutine
import verification.cancel.compose.VerifyCancelEvent
import verification.cancel.compose.VerifyCancelState
import verification.cancel.compose.VerifyCancelSubscription

@HiltViewModel
class VerifyCancelViewModel @Inject constructor(
    val messenger: e_2,
    val preferencesHelper: PreferencesHelperImp,
    private val useCase: ContextHolder,
    @SuppressLint("StaticFieldLeak") val application: Application
) : BaseViewModel<VerifyCancelState, VerifyCancelEvent, ViewSideEffect>() {

    override fun handleEvent(event: VerifyCancelEvent) {
        when (event) {
            is VerifyCancelSubscription-> {
                // This snapshot is taken before the loading flag changes, and the callback
                // receives it rather than whatever state exists when the job finishes.
                val s = state.value
                reduceState { s.copy(isLoading = true) }

                // Filled by the request, read by the completion callback
                val result = Ref.ObjectRef<SubscribeResponse?>()
                val resultDeferred = launchWithJob {
                    SecureCancelWithCodeCoroutine(this@VerifyCancelViewModel, event.hashKey, event.pinCode, result).invoke(this)
                }

                // The handler runs after the job ends for any reason; if the request never filled
                // the holder, the callback sees null.
                resultDeferred.invokeOnCompletion(CancelResultCallback(s, result, this, 1))


            }

            is ResendCancelOtp -> {
                val s = state.value
                // Unlike the verification path, the resend path writes isLoading as false.
                reduceState { s.copy(isLoading = false) }

                // Filled by the request, read by the completion callback
                val result = Ref.ObjectRef<SubscribeResponse?>()
                val resultDeferred = launchWithJob {
                    SecureCancelCoroutine(this@VerifyCancelViewModel, event.hashKey, result).invoke(this)
                }

                // The same callback class handles both events, so the final integer is the only
                // argument that differs between the two paths.
                resultDeferred.invokeOnCompletion(CancelResultCallback(s, result, this, 0))

            }


        }
    }

    /**
     * Arguments are positional, so their order must match VerifyCancelState's constructor: three
     * flags (only the third true), two colors, then two nulls.
     */
    override fun createInitialState() = VerifyCancelState(
        false,
        false,
        true,
        Color(0xFFD92987),
        Color(0x80880F50),
        null,
        null
    )

}
