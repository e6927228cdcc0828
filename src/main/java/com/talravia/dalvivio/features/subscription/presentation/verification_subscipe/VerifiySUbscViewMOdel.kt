/*
 * Checks a verification code locally and, if it passes, sends it to the operator API with the user
 * ID and contract ID, emitting Verified only when the reply's status is "verified". Every event
 * goes through handleEvent to handleVerification. That method either sets the Invalid state with
 * an InvalidCode effect, or launches the request in viewModelScope and lets a completion handler
 * choose the effect. Subscription members are delegated to a SubscriptionImpl built on the same
 * preferences helper.
 */
package com.talravia.dalvivio.features.subscription.presentation.verification_subscipe

import androidx.lifecycle.viewModelScope
import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.base.delegates.Subscription
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.subscription.data.body.VerifyPinRequestBody
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import com.talravia.dalvivio.features.subscription.domain.TPayRepository
import app.mvi.BaseViewModel
import subscription.SubscriptionImpl
import verification.VerificationEvent
import verification.VerificationState
import verification.VerificationEffect
import verification.VerificationViewState

@HiltViewModel
class VerifiySUbscViewMOdel @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    private val repository: TPayRepository
) : BaseViewModel<ViewState, VerificationEvent, VerificationEffect>(), Subscription by SubscriptionImpl(preferencesHelper) {

    override fun handleEvent(event: VerificationEvent) {
        // Each VerificationEvent matches the only branch, so every event reaches
        // handleVerification.
        when (event as VerificationEvent) {
            is VerificationEvent -> handleVerification(event)

        }
    }

    /* =========================================================
     * Verification Logic
     * ========================================================= */

    private fun handleVerification(event: VerificationEvent) {
        // For example "123456" passes while "", "   " and "1234567" are rejected; any characters
        // count, not only digits.
        val code = event.code
        val sessionId = event.sessionId

        // الكود الفارغ أو الأطول من 6 خانات مرفوض
        if (code.isBlank() || code.length > 6) {
            reduceState { VerificationState.Invalid }
            sendSideEffect { VerificationEffect.InvalidCode }
            return
        }

        // The coroutine writes this value and the completion handler reads it. It stays null if
        // the operator refuses the code, verifyOTP throws or the job is cancelled.
        var completion: Any? = null

        val job = viewModelScope.launch {
            // takeIf keeps the response only when operationStatusCode equals "verified" exactly;
            // the language is read from preferences when the coroutine runs.
            completion = repository.api.verifyOTP(
                VerifyPinRequestBody(
                    msisdn = event.userId,
                    subscriptionContractId = sessionId,
                    pinCode = code,
                    language = preferencesHelper.languageCode
                )
            ).takeIf { it.operationStatusCode == "verified" }
        }

        // This runs on success, failure or cancellation. Verified is emitted only when the
        // operator confirmed the code.
        job.invokeOnCompletion {
            if (completion != null) {
                // The effect carries the same contract ID that was sent with the code.
                sendSideEffect { VerificationEffect.Verified(sessionId) }
            }
        }
    }




    /* =========================================================
     * Initial State
     * ========================================================= */

    override fun createInitialState(): ViewState =
        VerificationViewState(
            isLoading = false,
            error = null,
            verificationInfo = null
        )
}
