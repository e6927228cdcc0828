/*
 * Runs the password and one-time-code steps of sign-in. Two private fields link the events.
 * LoginByPasswordEvent keeps the new password and sends GeneratePinEvent, which records otpRequest
 * and asks for a code. VerifyOtp then checks the code for otpRequest, and SetPassword sends the
 * kept password. Login and SetPassword read the number AuthViewModel stored in preferencesHelper.
 * Each request runs in a launchWithJob job with loading set first, and most handlers clear loading
 * in invokeOnCompletion.
 */
package com.talravia.dalvivio.features.authentication.presentation.password

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import app.mvi.BaseViewModel
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.base.delegates.Subscription
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.authentication.domain.inputs.DeviceInfoInput
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import app.rx.pages.DeviceInfoProvider
import javax.inject.Inject
import kotlinx.coroutines.tasks.await
import passwordflow.GeneratePinEvent
import app.auth.password.LoginByOtpGeneratePin
import app.auth.password.LoginByPasswordEvent
import app.auth.password.PasswordEvent
import passwordflow.PasswordLoadEvent
import app.auth.password.PasswordState
import passwordflow.PasswordTerminalAction
import app.auth.password.ResetPasswordPhoneInput
import app.auth.password.SetPassword
import passwordflow.SubmitPasswordEvent
import app.auth.password.VerifyOtp
import app.auth.password.login
import kotlin.jvm.internal.Ref
import app.auth.password.generatePin
import app.auth.password.verifyOtp
import app.auth.password.setNewPassword
import com.talravia.dalvivio.features.authentication.data.NewPasswordResponse
import repositories.AuthRepository
import subscription.SubscriptionImpl

@SuppressLint
@HiltViewModel
class PasswordViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val preferencesHelper: PreferencesHelper,
    val deviceRepository: DeviceInfoProvider,
    val context: Context
) : BaseViewModel<PasswordState, PasswordEvent, ViewSideEffect>(),
    Subscription by SubscriptionImpl(preferencesHelper) {

    /** The number and geo location the last one-time code was asked for; the code is verified for them. */
    private var otpRequest: LoginByOtpGeneratePin? = null

    /** The new password the last LoginByPasswordEvent carried (with a matching confirmation); SetPassword sets it. */
    private var newPassword: String? = null

    /**
     * Returns the push token only when the server confirms the registration; if awaiting the token
     * throws, the exception leaves this method.
     */
    suspend fun registerDevice(
        phone: String,
        mobileNumberStatus: String,
        packageType: String,
        appVersionType: String
    ): String? {
        val tokenResult: String? = FirebaseMessaging.getInstance().token.await()

        // "old" maps to action "3"; anything else, empty included, maps to "2".
        val userId = if (appVersionType == "old") "3" else "2"

        val pushNotificationInfoInput = DeviceInfoInput(
            firbase_token = tokenResult ?: "",
            userid = phone,
            action = userId,
            geo_name = mobileNumberStatus,
            unique_device_id = deviceRepository.getDeviceId()
        )
        val register = authRepository.sendDeviceInfo(pushNotificationInfoInput)
        // Case is ignored, so "SUCCESS" returns the token, while "failed" or a null response
        // returns null. A success with no token also returns null, though "" was sent.
        return if (register?.result.equals("success", true) && register != null) {
            tokenResult
        } else {
            null
        }
    }


    override fun handleEvent(event: PasswordEvent) {
        when (event) {
            is LoginByPasswordEvent -> {
                val pin1 = event.phone
                pin1.trim()
                val pin2 = event.countryCode
                pin2.trim()

                // The two values must match exactly and neither may be blank; "abc" against "abd"
                // raises Mismatch, and nothing is stored.
                if (pin1 != pin2 || pin1.isBlank() || pin2.isBlank()) {
                    sendSideEffect { PasswordTerminalAction.Mismatch }
                } else {
                    newPassword = pin1
                    // The password kept above is what SetPassword later sends; otpRequest is not
                    // changed until GeneratePinEvent is handled.
                    sendEvent(GeneratePinEvent(event.mobilePhone, event.source))
                }
            }

            is SubmitPasswordEvent -> {
                // Null, empty and whitespace-only passwords all raise Empty without any request.
                if (event.password.isNullOrBlank()) {
                    reduceState { this }
                    sendSideEffect { PasswordTerminalAction.Empty }
                } else {
                    reduceState { copy(loading = true) }
                    // Signs in the number the auth screen stored, in the stored geo location.
                    val tokenRef = Ref.ObjectRef<String?>()
                    // tokenRef starts empty and is passed for login to fill.
                    launchWithJob(null) {
                        login(this@PasswordViewModel, preferencesHelper.getPhoneNumber() ?: "", event.password,
                            preferencesHelper.userType, tokenRef)
                    }.invokeOnCompletion { reduceState { copy(loading = false) } }
                }
            }

            is VerifyOtp -> {
                val otp = event.otp

                // Exactly four characters are needed, so "482", "48213" or four spaces are
                // rejected and the state is reset to a fresh PasswordState().
                if (otp.isBlank() || otp.length != 4) {
                    reduceState { PasswordState() }
                    sendSideEffect { PasswordTerminalAction.InvalidOtp }
                } else {
                    reduceState { copy(loading = true) }
                    // otpRequest is read before the job starts, so a later code request does not
                    // change the number this code is checked against. With no request yet, phone
                    // and geo location are sent as "".
                    val request = otpRequest
                    launchWithJob(null) {
                        verifyOtp(request?.phoneNumber ?: "", request?.geoLocation ?: "", otp)
                    }.invokeOnCompletion { reduceState { copy(loading = false) } }
                }
            }

            is SetPassword -> {
                val userId = event.subscriberId.toInt()

                reduceState { copy(loading = true) }

                // Both holders are filled by setNewPassword and read only after the job completes.
                // If the job fails before filling resultRef, the response is null, no token is
                // stored and changePassword becomes null.
                val resultRef = Ref.ObjectRef<Any?>()
                val tokenRef = Ref.ObjectRef<String?>()
                launchWithJob(null) {
                    // A null newPassword, as when no LoginByPasswordEvent has passed the match
                    // check, is sent as "".
                    setNewPassword(this@PasswordViewModel, resultRef, newPassword ?: "", userId, tokenRef, null,
                        preferencesHelper.getPhoneNumber() ?: "")
                }.invokeOnCompletion {
                    // Only the literal result "success" counts; the token is stored then. The
                    // response, refused or not, is kept in the state.
                    val response = resultRef.element as? NewPasswordResponse
                    if (response?.result == "success") {
                        tokenRef.element?.let { preferencesHelper.setAuthToken(it) }
                    }
                    reduceState { copy(loading = false, changePassword = response) }
                }
            }

            is GeneratePinEvent -> {
                Log.e("generatePin", "Generate PIN called start otp flow: ${event.phone}")
                // The code is asked for the new number, and VerifyOtp verifies it for that number.
                otpRequest = LoginByOtpGeneratePin(event.phone, "", "")
                reduceState { copy(loading = true) }

                launchWithJob(null) { generatePin(this@PasswordViewModel, event.phone, "", event.source) }.invokeOnCompletion { reduceState { copy(loading = false) } }
            }

            is LoginByOtpGeneratePin -> {
                // The whole event is kept, so VerifyOtp checks the code for its number and geo
                // location; the source sent is fixed at "1".
                otpRequest = event
                reduceState { copy(loading = true) }

                launchWithJob(null) { generatePin(this@PasswordViewModel, event.phoneNumber, event.geoLocation, "1") }
            }

            is PasswordLoadEvent -> {
                val cachedList = preferencesHelper.getSavedCountryCodes()
                if (cachedList.isNullOrEmpty()) {

                    reduceState { this }

                    launchWithJob(null) { }
                } else {

                    reduceState { this }
                }
            }

            is ResetPasswordPhoneInput -> {
                val phone = event.phoneNumber
                // A blank number (empty or only spaces) only raises EmptyPhone and leaves the
                // state as it is.
                if (phone.isBlank()) {
                    sendSideEffect { PasswordTerminalAction.EmptyPhone }
                } else {
                    reduceState { this }

                    launchWithJob(null) { }
                }
            }

            else -> {}
        }
    }

    /**
     * VerifyOtp's rejected-code branch resets the state to this same default.
     */
    override fun createInitialState(): PasswordState = PasswordState()


}
