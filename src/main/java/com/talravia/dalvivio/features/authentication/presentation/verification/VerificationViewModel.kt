/*
 * Drives the phone-verification screen. handleEvent routes each UI event to a handler that checks
 * the four-character code, registers the device with the backend together with the Firebase
 * messaging token, then stores the phone on the cached user. That last step also checks
 * subscriptions through the billing client and the delegated Subscription. Results reach the UI as
 * state reductions and side effects, and any ErrorState published on the EventBus resets the
 * screen to its initial state.
 */
package com.talravia.dalvivio.features.authentication.presentation.verification

import android.annotation.SuppressLint
import android.content.Context
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.base.delegates.Subscription
import com.talravia.dalvivio.data.responses.DeviceResponse
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.authentication.domain.inputs.DeviceInfoInput
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.r_2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.rx.pages.DeviceInfoProvider
import app.rx.pages.ErrorState
import app.rx.pages.EventBus
import kotlinx.coroutines.tasks.await
import app.mvi.BaseViewModel
import repositories.AuthRepository
import subscription.SubscriptionImpl
import app.verification.ClickVerifyWithOtp
import app.verification.OnVerifyPinCreditCardUser
import app.verification.PhoneVerifiedEvent
import app.verification.PinVerified
import app.verification.ResendOtpEvent
import app.auth.UserResponseErrorLambda
import app.authpin.PinInputFactory
import app.verification.VerificationEvent
import app.verification.VerificationSnack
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
class VerificationViewModel @Inject constructor(
    private val preferencesHelper: PreferencesHelper,
    private val authRepository: AuthRepository,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val billingClient: r_2,
    private val context: Context,

    ) : BaseViewModel<VerificationViewState, VerificationEvent, ViewSideEffect>(),
    Subscription by SubscriptionImpl(preferencesHelper) {


    /**
     * Subscribed once at construction and kept for the whole ViewModel life; every ErrorState
     * published on the bus resets this screen to its initial state, whichever flow is running.
     */
    private val errorSubscription = setupErrorHandling()

    private fun setupErrorHandling() =
        EventBus.eventsOf(ErrorState::class.java)
            .subscribe {
                reduceState(VerificationStateUpdate.initialState)
            }

    override fun onCleared() {
        // Disposing here ends the bus subscription started at construction, so no further
        // ErrorState reaches this cleared ViewModel.
        errorSubscription.dispose()
        super.onCleared()
    }

    override fun createInitialState(): VerificationViewState {
        return VerificationViewState()
    }


    override fun handleEvent(event: VerificationEvent) {

        // The geoLocation of each event is passed on as the countryCode parameter of the handlers.
        when (event) {
            is OnVerifyPinCreditCardUser -> verifyPinCreditCardUser(
                event.otp,
                event.phoneNumber,
                event.geoLocation
            )

            is ClickVerifyWithOtp -> clickVerifyWithOtp(
                event.otp,
                event.phoneNumber,
                event.geoLocation
            )

            is PhoneVerifiedEvent -> phoneVerified(event.phoneNumber, event.geoLocation)

            is ResendOtpEvent -> resendOtp(event.phoneNumber, event.geoLocation)
        }
    }


    private fun clickVerifyWithOtp(
        otp: String?,
        phoneNumber: String,
        countryCode: String
    ) {
        // A null, blank or wrong-length code stops here with no network call; for example "123"
        // (length 3) resets to the initial state and shows InvalidOtpSnack.
        if (otp.isNullOrBlank() || otp.length != 4) {
            reduceState(VerificationStateUpdate.initialState)
            sendSideEffect { VerificationSnack.InvalidOtpSnack }
            return
        }

        // Written inside the coroutine and read in the completion handler; they stay null if the
        // job throws or is cancelled before reaching them.
        var deviceToken: String? = null
        var hasSubscription: Boolean? = null

        launchWithJob(null) {
            deviceToken = registerDevice(phoneNumber, otp, countryCode, "new")
            hasSubscription = updateUserAndCheckSubscription(phoneNumber, deviceToken != null)
        }.invokeOnCompletion {
            // updateUserAndCheckSubscription never returns null, so hasSubscription is null only
            // when the job ended early, while a backend refusal leaves deviceToken null; either
            // case resets the screen, and a full run leaves state unchanged.
            if (deviceToken == null || hasSubscription == null) {
                reduceState(VerificationStateUpdate.initialState)
            }
        }
    }


    private fun verifyPinCreditCardUser(
        otp: String?,
        phoneNumber: String,
        countryCode: String
    ) {
        // Unlike the new-user path this resets to resetState and shows VerifyPinErrorSnack;
        // "12345" fails because its length is 5.
        if (otp.isNullOrBlank() || otp.length != 4 || otp.isNullOrBlank()) {
            reduceState(VerificationStateUpdate.resetState)
            sendSideEffect { VerificationSnack.VerifyPinErrorSnack }
            return
        }

        launchWithJob(null) {
            val token = registerDevice(phoneNumber, otp, countryCode, "old")
            // Only when the backend accepted the device is the cached user updated and the PIN
            // verified; a rejected registration is a refused PIN.
            if (token != null) {
                updateUserAndCheckSubscription(phoneNumber, true)
                sendSideEffect { PinVerified }
            } else {
                sendSideEffect { VerificationSnack.VerifyPinErrorSnack }
            }
        }
    }

    // Asks the server for a new code for the number; a refusal is shown as the server's message.
    private fun resendOtp(phoneNumber: String, geoLocation: String) {
        launchWithJob(null) {
            val input = PinInputFactory.createPinInput(context, phoneNumber, geoLocation, preferencesHelper.languageCode, "1")
            val result = authRepository.generatePin(input)
            // A null result also counts as a refusal, since its result is then not "success".
            if (result?.result != "success") {
                sendSideEffect(UserResponseErrorLambda(result, 1))
            }
        }
    }

    private fun phoneVerified(
        phoneNumber: String, countryCode: String
    ) {
        launchWithJob(null) {
            // The returned subscription flag is dropped; only the phone update on the cached user
            // matters here, and nothing is reduced or sent.
            updateUserAndCheckSubscription(phoneNumber, true)
        }
    }

    // Stores the phone data on the cached user and reports whether an active subscription exists
    suspend fun updateUserAndCheckSubscription(phoneNumber: String, isVerified: Boolean): Boolean {
        // Without a cached user nothing is stored and billing is never queried, so the answer is
        // false.
        if (preferencesHelper.getUser() == null) {
            return false
        }
        // copy keeps every other field of the stored user and replaces only the phone.
        preferencesHelper.setUser(preferencesHelper.getUser()?.copy(
            phone = phoneNumber
        ))
        val client = billingClient.billingClient()
        // A missing billing client is treated like an empty purchase list, leaving isSubscribed as
        // the only source.
        val purchasesResult = if (client == null) {
            null
        } else {
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build())
        }
        // The first purchased (not pending) purchase counts. An empty or missing list yields none.
        val activePurchase = purchasesResult?.purchasesList?.firstOrNull { it.purchaseState == Purchase.PurchaseState.PURCHASED }
        // isSubscribed comes from the Subscription delegate built on the same preferencesHelper;
        // either it or one purchased entry is enough, so a list holding only a pending purchase
        // still gives false when isSubscribed is false.
        return isSubscribed() || activePurchase != null
    }

    // Sends the device info with the FCM token; returns the token when the backend accepted it
    suspend fun registerDevice(
        phone: String,
        deviceId: String,
        deviceName: String,
        userType: String
    ): String? {
        // await suspends until the Firebase token task completes; a failed task throws here and
        // ends the caller's coroutine before any request is sent.
        val token: String? = FirebaseMessaging.getInstance().token.await()
        val fcmToken = token ?: ""
        // Only the exact string "old" selects "3"; "new" and any other value send "2".
        val type = if (userType == "old") "3" else "2"
        val input = DeviceInfoInput(
            action = type,
            unique_device_id = deviceId,
            geo_name = deviceName,
            firbase_token = fcmToken,
            userid = phone
        )
        val response: DeviceResponse? = authRepository.sendDeviceInfo(input)
        // The caller gets the raw token, so it can be null even when the backend accepted the
        // request; an answer other than success is a refusal.
        return if (response?.result == "success") token else null
    }

}
