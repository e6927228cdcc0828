package com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.presentation

import accountsetting.ContextHolder
import android.annotation.SuppressLint
import android.app.Application
import com.google.android.material.snackbar.e_2
import dagger.hilt.android.lifecycle.HiltViewModel
import graphics.Colors
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import app.mvi.BaseViewModel
import app.prefs.SharedPreferencesHelper
import verification.cancel.compose.CancelResultCallback
import verification.cancel.compose.ResendCancelOtp
import verifycancel.VerifyCancelEvent
import verification.cancel.compose.VerifyCancelState
import verification.cancel.compose.VerifyCancelSubscription

@HiltViewModel
class VerifyCancelViewModel @Inject constructor(
    private val messenger: e_2,
    private val preferencesHelperImp: SharedPreferencesHelper,
    private val useCase: ContextHolder,
    @SuppressLint("StaticFieldLeak") private val application: Application
) : BaseViewModel<VerifyCancelEvent, VerifyCancelState>() {

    override fun handleEvent(event: VerifyCancelEvent) {
        when (event) {
            is VerifyCancelSubscription-> {
                val s = state.value
                // Keeps the snapshot s as it stood before loading, and that same snapshot goes to
                // the callback.
                reduceState { s.copy(isLoading = true) }

                // Filled by the request, read by the completion callback
                val result = Ref.ObjectRef<Any?>()
                // The Ref lets the request's lambda hand its result to the completion callback
                // without capturing a local var.
                val resultDeferred = launchSafely {
                    result.element = useCase.secureSubCancelWithCode(pinCode = event.pinCode, hashKey = event.hashKey)
                }

                // The last argument picks the branch: 1 for verify-with-code, 0 for resend.
                resultDeferred.invokeOnCompletion(CancelResultCallback(s, result, this, 1))


            }

            is ResendCancelOtp -> {
                val s = state.value
                // A resend leaves isLoading false, so it shows no loading state.
                reduceState { s.copy(isLoading = false) }

                // Filled by the request, read by the completion callback
                val result = Ref.ObjectRef<Any?>()
                val resultDeferred = launchSafely {
                    result.element = useCase.secureSubCancel(hashKey = event.hashKey )
                }

                resultDeferred.invokeOnCompletion(CancelResultCallback(s, result, this, 0))

            }


        }
    }

    /**
     * The two ARGB literals carry alpha in the top byte: 0xFF is opaque, 0x80 is about half
     * transparent.
     */
    override fun createInitialState() = VerifyCancelState(
        false,
        false,
        true,
        Colors.fromArgb(0xFFD92987),
        Colors.fromArgb(0x80880F50),
        null,
        null
    )

}
