package com.talravia.dalvivio.features.authentication.presentation.auth

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.ui.graphics.Color
import app.auth.AuthV2State
import app.auth.AuthViewEvent
import app.auth.AuthViewState
import authflow.CheckPhoneEvent
import app.mvi.BaseViewModel
import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewState
import com.talravia.dalvivio.base.delegates.Subscription
import com.talravia.dalvivio.domain.PreferencesHelper
import com.google.firebase.messaging.r_2
import dagger.hilt.android.lifecycle.HiltViewModel
import datasource.AuthDataSource
import app.rx.pages.DeviceInfoProvider
import javax.inject.Inject
import network.NetworkStateManager
import repository.AuthRepository

@SuppressLint
@HiltViewModel
class AuthViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    authDataSource: AuthDataSource,
    private val preferencesHelper: PreferencesHelper,
    messagingHelper: r_2,
    deviceInfoProvider: DeviceInfoProvider,
    networkStateManager: NetworkStateManager,
    private val context: Context
) : BaseViewModel(), Subscription {

    /**
     * Any event that is not an AuthViewEvent fails the cast here with a ClassCastException.
     */
    override fun handleEvent(event: ViewEvent) {
        event as AuthViewEvent
        when (event) {
            is AuthV2State -> {
                // The trimmed phone number is stored before any state change, so later screens
                // read it without surrounding spaces.
                val phoneNumber = event.phoneNumber.trim()
                preferencesHelper.setPhoneNumber(phoneNumber)
                reduceState { this }
                launchWithJob(null) { }.invokeOnCompletion { reduceState { this } }
            }
            AuthViewEvent.Load -> {
                // A null or empty cached list means nothing is stored locally, so the state is
                // enabled and a load is started; otherwise the state is reduced without a load.
                val cachedList = preferencesHelper.getCachedList()
                if (cachedList.isNullOrEmpty()) {
                    state.value.let { current ->
                        (current as AuthViewState).isEnabled = true
                        launchWithJob(null) { }
                    }
                } else {
                    reduceState { this }
                }
            }
            is CheckPhoneEvent -> {
                reduceState { this }
                // The phone number may be null here, and trim is only applied when it is present.
                val phoneNumber = event.phoneNumber?.trim()
                launchWithJob(null) { }.invokeOnCompletion { reduceState { this } }
            }
            else -> {}
        }
    }

    /**
     * The three flags start as false, false and true, with a pink primary colour, a
     * half-transparent darker pink, and an empty list.
     */
    override fun createInitialState(): ViewState = AuthViewState(
        false,
        false,
        true,
        Color(0xFFD92987),
        Color(0x80880F50),
        emptyList()
    )
}
