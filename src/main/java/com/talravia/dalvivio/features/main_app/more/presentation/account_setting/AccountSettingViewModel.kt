/*
 * Drives the account settings screen through handleEvent. Profile load, cancel-key fetch and
 * subscription cancellation each set loading and launch a job that fills a fresh Ref holder. Each
 * then hands that holder, with the completion cause, to a lambda object in invokeOnCompletion.
 * Billing purchase updates arrive through a listener that init installs on messaging. The
 * notification switch posts to MoreApiService and changes state only on success, and logout clears
 * the stored user.
 */
package com.talravia.dalvivio.features.main_app.more.presentation.account_setting

import accountsetting.AccountSettingEvent
import app.accountsetting.AccountSettingEffect
import app.accountsetting.AccountSettingLambda
import app.accountsetting.AccountSettingState
import app.accountsetting.BillingResultLambda
import app.accountsetting.fetchCancelKey
import app.accountsetting.loadProfileDetails
import accountsetting.OnCancelKeyRequested
import accountsetting.OnCancelSubscription
import accountsetting.OnDismissDialog
import accountsetting.OnLoadAccountSettings
import accountsetting.OnLogout
import accountsetting.OnNotificationChanged
import accountsetting.OnShowDialog
import app.accountsetting.secureCancel
import android.app.Application
import android.provider.Settings
import com.talravia.dalvivio.features.main_app.more.data.MoreApiService
import com.talravia.dalvivio.features.main_app.more.data.notification.NotificationStatus
import com.android.billingclient.api.PurchasesUpdatedListener
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.base.delegates.Subscription
import com.talravia.dalvivio.domain.PreferencesHelper
import com.google.firebase.crashlytics.internal.common.h_2
import com.google.firebase.messaging.r_2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import app.mvi.BaseViewModel
import subscription.SubscriptionImpl
import subscription.payment.GooglePayRepository

@HiltViewModel
class AccountSettingViewModel @Inject constructor(
    val dispatcher: h_2,
    val repository: GooglePayRepository,
    val preferencesHelper: PreferencesHelper,
    val messaging: r_2,
    val application: Application
) : BaseViewModel<AccountSettingState, AccountSettingEvent, ViewSideEffect>(), Subscription by SubscriptionImpl(preferencesHelper) {

    /**
     * When true, OnCancelSubscription emits Cancelled at once and skips the secureCancel job.
     */
    var isCancelled = false

    var cancelKey: String = ""

    /**
     * Set after the cancel key step: true when the profile's payment type is 2.
     */
    var isEditing = false

    init {
        // Callback registered on messaging with its own result holder
        val result = Ref.ObjectRef<Any?>()
        // The listener drops the purchases list and passes only the billing result, and this one
        // holder is reused for every callback.
        messaging.b = PurchasesUpdatedListener { billingResult, _ -> BillingResultLambda(this, result)(billingResult) }
    }

    override fun handleEvent(event: AccountSettingEvent) {
        val state = this.state
        when (event) {
            is OnLoadAccountSettings -> {
                // This snapshot is taken before loading is set, so the completion lambda gets the
                // pre-loading state, not the state current when the job ends.
                val value = state.value
                reduceState { value.copy(loading = true) }
                val result = Ref.ObjectRef<Any?>()
                launchWithJob(null) { loadProfileDetails(result) }
                    .invokeOnCompletion { AccountSettingLambda(this, value, result)(it) }
            }

            is OnLogout -> {
                preferencesHelper.setUser(null)
                sendSideEffect { AccountSettingEffect.Logout }
            }

            is OnCancelKeyRequested -> {
                val value = state.value
                reduceState { value.copy(loading = true) }
                val result = Ref.ObjectRef<Any?>()
                // Completion goes to BillingResultLambda with the holder and the view model, not
                // to AccountSettingLambda.
                launchWithJob(null) { fetchCancelKey(result) }
                    .invokeOnCompletion { BillingResultLambda(result, this)(it) }
            }

            is OnCancelSubscription -> {
                // Example: once isCancelled is true, every further cancel request sends only the
                // Cancelled effect.
                if (isCancelled) {
                    sendSideEffect { AccountSettingEffect.Cancelled }
                } else {
                    val value = state.value
                    reduceState { value.copy(loading = true) }
                    val result = Ref.ObjectRef<Any?>()
                    // This follows the same snapshot pattern as the profile load, with the
                    // completion lambda given 2 as its last argument.
                    launchWithJob(null) { secureCancel(result) }
                        .invokeOnCompletion { AccountSettingLambda(value, result, this, 2)(it) }
                }
            }

            is OnShowDialog -> {
                // The dialog branches reduce from the receiver state inside reduceState rather
                // than from a snapshot.
                reduceState { copy(showDialogStat = true) }
            }

            is OnDismissDialog -> {
                reduceState { copy(showDialogStat = false) }
            }

            is OnNotificationChanged -> {
                // Status 1 turns notifications on and 2 off, for this device's Android ID; the
                // switch keeps the new position only when the server saved it.
                val status = NotificationStatus((preferencesHelper.getUser()?.id).toString(), if (event.checked) 1 else 2,
                    Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID) ?: "")
                // A failing call or any result other than success leaves notificationBtn
                // unchanged. dispatcher.b must be a MoreApiService or the cast throws. With no
                // stored user, the id sent is the text null.
                launchWithJob(null) {
                    val response = (dispatcher.b as MoreApiService).changeNotificationStatus(status)
                    if (response.result == "success") reduceState { copy(notificationBtn = event.checked) }
                }
            }
        }
    }

    override fun createInitialState(): AccountSettingState {
        // These are eleven positional values, and only AccountSettingState's parameter order tells
        // which field each one sets.
        return AccountSettingState(false, null, null, false, false, false, false, false, false, null, null)
    }
}
