package com.talravia.dalvivio.features.main_app.more.presentation.account_setting

import accountsetting.AccountSettingEvent
import app.accountsetting.AccountSettingLambda
import app.accountsetting.AccountSettingState
import app.accountsetting.AccountSettingStateUpdater
import app.accountsetting.BillingResultLambda
import app.accountsetting.ConstantLambda
import app.accountsetting.FetchCancelKeyCoroutine
import app.accountsetting.LoadProfileDetailsCoroutine
import accountsetting.OnCancelKeyRequested
import accountsetting.OnCancelSubscription
import accountsetting.OnDismissDialog
import accountsetting.OnLoadAccountSettings
import accountsetting.OnLogout
import accountsetting.OnShowDialog
import app.accountsetting.SecureCancelCoroutine
import app.accountsetting.StateUpdateLambda
import android.app.Application
import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.base.delegates.Subscription
import com.talravia.dalvivio.domain.PreferencesHelper
import com.google.firebase.crashlytics.internal.common.h_2
import com.google.firebase.messaging.r_2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.jvm.internal.y_2
import app.mvi.BaseViewModel
import subscription.payment.GooglePayRepository

@HiltViewModel
class AccountSettingViewModel @Inject constructor(
    val dispatcher: h_2,
    val repository: GooglePayRepository,
    val preferencesHelper: PreferencesHelper,
    val messaging: r_2,
    val application: Application
) : BaseViewModel(), Subscription {

    /**
     * Once true, cancel requests only repeat the cancelled effect instead of calling again.
     */
    var isCancelled = false

    /**
     * Starts empty until a cancel key is fetched.
     */
    var cancelKey: String = ""

    init {
        // Callback registered on messaging with its own result holder
        val result = y_2()
        // Registered once at construction; it holds this view model for as long as messaging keeps
        // it.
        messaging.b = BillingResultLambda(this, result)
    }

    override fun handleEvent(viewEvent: ViewEvent) {
        val event = viewEvent as AccountSettingEvent
        // The state is read once here, so every branch reduces from the same snapshot.
        val state = viewState
        when (event) {
            is OnLoadAccountSettings -> {
                val value = state.value as AccountSettingState
                // Marks loading before the launch so the UI shows progress while details are
                // fetched.
                reduceState(StateUpdateLambda(value, 0))
                // Fresh holder per request, shared by the coroutine and its completion handler.
                val result = y_2()
                launchWithJob(null, LoadProfileDetailsCoroutine(this, null, result))
                    .L(AccountSettingStateUpdater(this, value, result))
            }

            is OnLogout -> {
                // The user is cleared before the logout effect so nothing reads stale data
                // afterwards.
                preferencesHelper.user = null
                sendSideEffect(ConstantLambda.logoutEffect)
            }

            is OnCancelKeyRequested -> {
                val value = state.value as AccountSettingState
                // Updates state before fetching the key so a pending indicator shows immediately.
                reduceState(StateUpdateLambda(value, 1))
                val result = y_2()
                launchWithJob(null, FetchCancelKeyCoroutine(this, null, result))
                    .L(BillingResultLambda(result, this))
            }

            is OnCancelSubscription -> {
                // Guards against a second cancellation after one has already succeeded.
                if (isCancelled) {
                    sendSideEffect(ConstantLambda.cancelledEffect)
                } else {
                    val value = state.value as AccountSettingState
                    // Each of 0, 1 and 2 selects a different state update for its request.
                    reduceState(StateUpdateLambda(value, 2))
                    val result = y_2()
                    launchWithJob(null, SecureCancelCoroutine(this, null, result))
                        .L(AccountSettingStateUpdater(value, result, this, 2))
                }
            }

            is OnShowDialog -> {
                reduceState(AccountSettingLambda.showDialog)
            }

            is OnDismissDialog -> {
                reduceState(AccountSettingLambda.dismissDialog)
            }
        }
    }

    override fun createInitialState(): ViewState {
        // Every flag starts false and every nullable slot null, so nothing shows as loading or
        // open.
        return AccountSettingState(false, null, null, false, false, false, false, false, false, null, null)
    }
}
