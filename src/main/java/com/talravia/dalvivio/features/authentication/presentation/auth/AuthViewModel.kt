/*
 * Drives the phone-number step of authentication, turning three events into state changes and side
 * effects. AuthV2 stores the trimmed number in preferencesHelper, where PasswordViewModel later
 * reads it for login and for setting a password, and then runs generatePinJob. AuthStartEvent
 * loads the country list from the cache or from authRepository. CheckPhoneEvent asks
 * authRepository for the number's status and routes the user on. The jobs for AuthV2 and
 * CheckPhoneEvent have completion handlers, which run whether the job succeeds, fails or is
 * cancelled.
 */
package com.talravia.dalvivio.features.authentication.presentation.auth

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.ui.graphics.Color
import app.auth.AuthStartEvent
import app.auth.AuthStateLambda
import app.auth.CountryListLambda
import app.auth.PhoneNotRegistered
import app.auth.ToLoginByPasswordState
import app.auth.generatePinJob
import app.auth.AuthV2
import app.auth.AuthViewEvent
import app.auth.AuthViewState
import authflow.CheckPhoneEvent
import app.mvi.BaseViewModel
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.utils.networkMonitor.NetworkStateManager
import com.talravia.dalvivio.base.delegates.Subscription
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.authentication.domain.inputs.CheckUserStatusInput
import com.google.firebase.messaging.r_2
import dagger.hilt.android.lifecycle.HiltViewModel
import intro.IntroRepository
import app.rx.pages.DeviceInfoProvider
import javax.inject.Inject
import repositories.AuthRepository
import subscription.SubscriptionImpl

/**
 * Subscription's members are implemented by SubscriptionImpl, which is built on the same
 * preferencesHelper this class uses.
 */
@SuppressLint
@HiltViewModel
class AuthViewModel @Inject constructor(
    val authRepository: AuthRepository,
    introRepository: IntroRepository,
    val preferencesHelper: PreferencesHelper,
    messagingHelper: r_2,
    deviceInfoProvider: DeviceInfoProvider,
    networkStateManager: NetworkStateManager,
    val context: Context
) : BaseViewModel<AuthViewState, AuthViewEvent, ViewSideEffect>(),
    Subscription by SubscriptionImpl(preferencesHelper) {

    override fun handleEvent(event: AuthViewEvent) {
        when (event) {
            is AuthV2 -> {
                val phoneNumber = event.phoneNumber.trim()
                preferencesHelper.setPhoneNumber(phoneNumber)
                reduceState { this }
                // The number's subscription decides: a cancelled one is sent a PIN, an active one
                // has no service here.
                launchWithJob(null) {
                    generatePinJob(this@AuthViewModel, phoneNumber, event.geoLocation)
                }.invokeOnCompletion { reduceState { this } }
            }
            AuthStartEvent.instance -> {
                val cachedList = preferencesHelper.getSavedCountryCodes()
                // A null cache and an empty one both count as missing, so an empty saved list
                // still triggers a network fetch.
                if (cachedList.isNullOrEmpty()) {
                    state.value.let { current ->
                        current.isEnabled = true
                        launchWithJob(null) {
                            // The list is fetched inside the job. The last argument is 0 here and
                            // 1 for the cached list below, which is the only difference between
                            // the two paths.
                            reduceState(CountryListLambda(this@AuthViewModel, authRepository.getCountries(), 0))
                        }
                    }
                } else {
                    reduceState(CountryListLambda(this, cachedList, 1))
                }
            }
            is CheckPhoneEvent -> {
                // State is updated with AuthStateLambda before the request (0), after the answer
                // (1) and on completion (3, given the job's failure cause or null).
                reduceState { AuthStateLambda(this@AuthViewModel, 0)(this) as AuthViewState }
                // A null number is sent, and reported, as an empty string.
                val phoneNumber = event.phoneNumber?.trim()
                launchWithJob(null) {
                    // The server answers whether an account has this number; a known one goes on
                    // to the password sign-in, an unknown one is reported as not registered.
                    val status = authRepository.checkUserStatus(CheckUserStatusInput(phoneNumber ?: ""))
                    reduceState { AuthStateLambda(this@AuthViewModel, 1)(this) as AuthViewState }
                    sendSideEffect {
                        // status.subscriberId is passed on as a string, and the two middle
                        // arguments are always empty strings.
                        if (status.isOldUser) ToLoginByPasswordState(phoneNumber ?: "", "", "", status.havePassword, status.subscriberId.toString())
                        else PhoneNotRegistered(phoneNumber ?: "")
                    }
                }.invokeOnCompletion { AuthStateLambda(this, 3)(it) }
            }
            else -> {}
        }
    }

    /**
     * The colors are passed as the packed bits of Compose Color.value converted to Long, not as
     * ARGB ints.
     */
    override fun createInitialState(): AuthViewState = AuthViewState(
        false,
        false,
        true,
        Color(0xFFD92987).value.toLong(),
        Color(0x80880F50).value.toLong(),
        emptyList<Any>()
    )
}
