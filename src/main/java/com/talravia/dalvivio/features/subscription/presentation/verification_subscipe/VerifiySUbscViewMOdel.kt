package com.talravia.dalvivio.features.subscription.presentation.verification_subscipe

import androidx.lifecycle.viewModelScope
import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.base.delegates.Subscription
import com.talravia.dalvivio.domain.PreferencesHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import repository.SubscriptionRepository
import base.BaseViewModel
import verifier.VerificationHandler
import verification.VerificationEvent
import verification.VerificationState
import verification.VerificationEffect
import verification.VerificationViewState

@HiltViewModel
class VerifiySUbscViewMOdel @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    private val repository: SubscriptionRepository
) : BaseViewModel(), Subscription {

    /**
     * Each view model owns its own handler. Starting it in init means it is running before any
     * event can arrive.
     */
    private val verificationHandler = VerificationHandler(preferencesHelper)

    init {
        verificationHandler.start()
    }



    override fun onEvent(event: ViewEvent) {
        when (event as VerificationEvent) {
            is VerificationEvent -> handleVerification(event)

        }
    }

    /* =========================================================
     * Verification Logic
     * ========================================================= */

    private fun handleVerification(event: VerificationEvent) {
        val code = event.code
        val sessionId = event.sessionId

        // الكود الفارغ أو الأطول من 6 خانات مرفوض
        if (code.isBlank() || code.length > 6) {
            setState { VerificationState.Invalid }
            setEffect { VerificationEffect.InvalidCode }
            return
        }

        // The coroutine writes this value and the completion handler reads it. It stays null if
        // verifyOtp throws or the job is cancelled.
        var completion: Any? = null

        val job = viewModelScope.launch {
            completion = verificationHandler.verifyOtp(
                userPhone = event.userId,
                sessionId = event.token,
                otp = code
            )
        }

        // This runs on success, failure or cancellation. Verified is emitted only when verifyOtp
        // returned non-null.
        job.invokeOnCompletion {
            if (completion != null) {
                // The effect carries event.sessionId, while verifyOtp was given event.token as its
                // session id.
                setEffect { VerificationEffect.Verified(sessionId) }
            }
        }
    }




    /* =========================================================
     * Initial State
     * ========================================================= */

    override fun initialState(): ViewState =
        VerificationViewState(
            isLoading = false,
            error = null,
            verificationInfo = null
        )
}
