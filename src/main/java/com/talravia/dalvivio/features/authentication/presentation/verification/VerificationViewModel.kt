package com.talravia.dalvivio.features.authentication.presentation.verification

import android.annotation.SuppressLint
import android.content.Context
import billing.BillingCoroutines
import callbacks.ErrorCallbackWrapper
import com.android.billingclient.api.m_2
import com.talravia.dalvivio.base.delegates.Subscription
import com.talravia.dalvivio.data.responses.DeviceResponse
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.authentication.domain.inputs.DeviceInfoInput
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.r_2
import dagger.hilt.android.lifecycle.HiltViewModel
import app.rx.pages.DeviceInfoProvider
import app.rx.pages.ErrorState
import app.rx.pages.EventBus
import kotlinx.coroutines.tasks.await
import logging.Logs
import app.mvi.BaseViewModel
import repository.AuthRepository
import subscription.PremiumSubscription
import app.verification.VerificationEvent
import app.verification.VerificationScreenFactory
import app.verification.VerificationStateUpdate
import app.verification.VerificationViewState

@SuppressLint(
    "ApplySharedPref",
    "DefaultLocale",
    "SetTextI18n",
    "DefaultLocale",
    "SetTextI18n",
    "ServiceCast"
)
@HiltViewModel
class VerificationViewModel(
    private val preferencesHelper: PreferencesHelper,
    private val authRepository: AuthRepository,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val billingClient: r_2,
    private val context: Context,

    ) : BaseViewModel<VerificationScreenFactory, VerificationViewState, VerificationEvent>(),
    Subscription by PremiumSubscription(preferencesHelper) {


    init {
        Logs.init()

        setupErrorHandling()
    }

    private fun setupErrorHandling() {
        EventBus.eventsOf(ErrorState::class.java)
            .V(ErrorCallbackWrapper {
                reduceState(VerificationStateUpdate.InitialState)
            })
    }

    override fun createInitialState(): VerificationViewState {
        return VerificationViewState()
    }


    override fun handleEvent(event: VerificationEvent) {

        when (event) {
            is VerificationEvent.OnVerifyPinCreditCardUser -> verifyPinCreditCardUser(
                event.otp,
                event.phoneNumber,
                event.countryCode
            )

            is VerificationEvent.ClickVerifyWithOtp -> clickVerifyWithOtp(
                event.otp,
                event.phoneNumber,
                event.countryCode
            )

            is VerificationEvent.PhoneVerifiedEvent -> phoneVerified(event.phoneNumber, event.countryCode)
        }
    }


    private fun clickVerifyWithOtp(
        otp: String,
        phoneNumber: String,
        countryCode: String
    ) {
        Logs.init()
        // Only an OTP of exactly four characters is sent. Blank or other lengths stop here with a
        // snackbar and no network call.
        if (otp.isNullOrBlank() || otp.length != 4) {
            reduceState(VerificationStateUpdate.InitialState)
            sendSideEffect(VerificationScreenFactory.InvalidOtpSnack)
            return
        }

        var deviceToken: String? = null
        var hasSubscription: Boolean? = null

        // The flow runs in order: the subscription check only learns the device was accepted
        // through a non-null token from registerDevice.
        launchWithJob(null) {
            deviceToken = registerDevice(phoneNumber, otp, countryCode, "new")
            hasSubscription = updateUserAndCheckSubscription(phoneNumber, deviceToken != null)
        }.invokeOnCompletion {
            // The completion handler also runs when the job fails or is cancelled. If either
            // result was never set, the screen goes back to its initial state.
            if (deviceToken == null || hasSubscription == null) {
                reduceState(VerificationStateUpdate.InitialState)
            }
        }
    }


    private fun verifyPinCreditCardUser(
        otp: String,
        phoneNumber: String,
        countryCode: String
    ) {
        // The PIN path uses the same four-character rule, but resets with ResetState and a
        // different snackbar.
        if (otp.isNullOrBlank() || otp.length != 4 || otp.isNullOrBlank()) {
            reduceState(VerificationStateUpdate.ResetState)
            sendSideEffect(VerificationScreenFactory.VerifyPinErrorSnack)
            return
        }

        launchWithJob(null) {
            val token = registerDevice(phoneNumber, otp, countryCode, "old")
            // The cached user is updated only when the backend accepted the device. A rejected
            // registration leaves the state unchanged.
            if (token != null) {
                updateUserAndCheckSubscription(phoneNumber, true)
            }
        }
    }

    private fun phoneVerified(
        phoneNumber: String, countryCode: String
    ) {
        launchWithJob(null) {
            updateUserAndCheckSubscription(phoneNumber, true)
        }
    }

    // Stores the phone data on the cached user and reports whether an active subscription exists
    suspend fun updateUserAndCheckSubscription(phoneNumber: String, isVerified: Boolean): Boolean {
        // Without a cached user nothing is stored and the answer is false, even if billing shows a
        // purchase.
        if (preferencesHelper.user == null) {
            return false
        }
        preferencesHelper.user = preferencesHelper.user?.copy(
            phoneNumber = phoneNumber,
            isVerified = isVerified
        )
        val client = billingClient.i0()
        // With no billing client, only the stored subscription flag decides the result.
        val purchasesResult = if (client == null) {
            null
        } else {
            BillingCoroutines.queryPurchases(client, m_2().apply { a = "subs" }.a())
        }
        // The first purchase whose b() equals 1 counts. An empty or missing list yields none.
        val activePurchase = purchasesResult?.b?.firstOrNull { it.b() == 1 }
        // Either the stored subscription or a matching billing purchase is enough to return true.
        return isSubscribed() || activePurchase != null
    }

    // Sends the device info with the FCM token; returns the token when the backend accepted it
    suspend fun registerDevice(
        phone: String,
        deviceId: String,
        deviceName: String,
        userType: String
    ): String? {
        val token: String? = FirebaseMessaging.getInstance().token.await()
        // A missing FCM token is sent as an empty string rather than blocking registration.
        val fcmToken = token ?: ""
        // "old" maps to type "3". Every other userType, including "new", maps to "2".
        val type = if (userType == "old") "3" else "2"
        val input = DeviceInfoInput(
            type = type,
            deviceId = deviceId,
            deviceName = deviceName,
            fcmToken = fcmToken,
            phone = phone
        )
        val response: DeviceResponse? = authRepository.sendDeviceInfo(input)
        // The caller gets the raw token, so it can be null even when the backend accepted the
        // request.
        return if (response != null) token else null
    }

}
