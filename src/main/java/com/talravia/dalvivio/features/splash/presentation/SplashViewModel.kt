/*
 * Runs the splash's startup work. On OnGetData it generates and stores an auth token, registers
 * the device's push token with the server, then refreshes the stored user's payment details and
 * checks the store for an active subscription, clearing loading when that job ends. OnGetData
 * comes either from the activity or from any SplashBusEvent on the event bus, whose subscription
 * lasts until onCleared. parseUri resolves a link away from the main thread and falls back to an
 * empty Uri.
 */
package com.talravia.dalvivio.features.splash.presentation

import android.annotation.SuppressLint
import android.net.Uri
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.talravia.dalvivio.base.delegates.Subscription
import com.talravia.dalvivio.commons.Hashing
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.authentication.domain.inputs.DeviceInfoInput
import com.talravia.dalvivio.features.splash.data.inputs.GenerateTokenInput
import com.talravia.dalvivio.utils.extensions.DateTimeFormatter
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.r_2
import app.rx.pages.EventBus
import app.rx.pages.DeviceInfoProvider
import common.SplashBusEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import links.LinkResolver
import remote.SplashRemoteDataSource
import splash.OnGetData
import splash.OnIdle
import splash.SplashEffect
import splash.SplashEvent
import app.splash.State as SplashState
import subscription.SubscriptionImpl
import app.mvi.BaseViewModel

@SuppressLint
@HiltViewModel
class SplashViewModel @Inject constructor(
    val apiService: SplashRemoteDataSource,
    private val preferencesHelper: PreferencesHelper,
    private val dateTimeFormatter: DateTimeFormatter,
    private val billingClientWrapper: r_2,
    private val deviceInfoProvider: DeviceInfoProvider

) : BaseViewModel<SplashState, SplashEvent, SplashEffect>(), Subscription by SubscriptionImpl(preferencesHelper) {

    /**
     * Every SplashBusEvent starts the whole load again, so repeated events repeat every request.
     */
    private val busSubscription = EventBus.eventsOf(SplashBusEvent::class.java)
        .subscribe { handleEvent(OnGetData) }

    override fun onCleared() {
        // Disposed first so that no bus event reaches a view model being cleared.
        busSubscription.dispose()
        super.onCleared()
    }

    /** Refreshes the stored payment details and reports whether the user has an active subscription. */
    private suspend fun refreshSubscriptionStatus(): Boolean {
        // Without a stored user nothing is fetched or stored, and the result is false.
        val user = preferencesHelper.getUser() ?: return false
        val response = apiService.service.profileDetails(user.id)
        val paymentDetails = response?.paymentDetails
        val paymentExpiration = paymentDetails?.paymentExpiration
        val paymentStatus = paymentDetails?.paymentStatus
        // A missing payment status is stored as false, while a missing expiration is stored as
        // null.
        preferencesHelper.setUser(
            preferencesHelper.getUser()?.copy(
                paymentExpiration = paymentExpiration,
                paymentStatus = paymentStatus ?: false
            )
        )
        // Asks the store only for subscription purchases; a null billing client means no purchase
        // is found.
        val purchasesResult = billingClientWrapper.billingClient()?.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType("subs").build()
        )
        val activePurchase = purchasesResult?.purchasesList?.firstOrNull {
            it.purchaseState == Purchase.PurchaseState.PURCHASED
        }
        // Either source is enough. For example, a delegated isSubscribed of false but one
        // PURCHASED store purchase still returns true.
        return isSubscribed() || activePurchase != null
    }

    /** Asks the server for an auth token signed with the current time, and stores it. */
    private suspend fun generateToken() {
        // The same timestamp string goes into the hash and into the request body, pairing the
        // message with the moment it was made.
        val timestamp = dateTimeFormatter.formattedDateTime(Date())
        val message = Hashing().generateHashWithHmac256(timestamp + "YOUR_SDK_KEY", "YOUR_TOKEN_KEY")
        // A null token leaves whatever token was stored before in place.
        apiService.generateToken(GenerateTokenInput(message, timestamp))?.let { preferencesHelper.setAuthToken(it) }
    }

    /** Registers this device with its push token; returns the token once the server accepted it. */
    private suspend fun registerDevice(): String? {
        // Suspends until Firebase hands back the push token; if that fails, the exception ends the
        // load job.
        val token = FirebaseMessaging.getInstance().token.await()
        val user = preferencesHelper.getUser()
        // Missing user data becomes empty strings, and userid stays null when no user is stored.
        val input = DeviceInfoInput(
            geo_name = user?.geoLocation ?: "",
            unique_device_id = deviceInfoProvider.getDeviceId(),
            firbase_token = token ?: "",
            userid = user?.id?.toString()
        )
        val response = apiService.sendDeviceInfo(input)
        // A null server response yields null even though a push token was obtained.
        return if (response == null) null else token
    }

    override fun handleEvent(event: SplashEvent) {
        when (event) {
            is OnGetData -> {
                // Each step waits for the one before it, so registration and the subscription
                // check run only after token generation has returned.
                launchWithJob {
                    // The token comes first, then registration; if either throws, what follows is
                    // skipped but loading is still cleared.
                    generateToken()
                    registerDevice()
                    refreshSubscriptionStatus()
                }.invokeOnCompletion {
                    reduceState { copy(loading = false) }
                }
            }

            OnIdle -> {}

            else -> {}
        }
    }

    /**
     * Any exception, such as a link that cannot be resolved, yields Uri.EMPTY instead of
     * propagating to the caller.
     */
    suspend fun parseUri(link: String): Comparable<*> {
        return try {
            val resolved = withContext(Dispatchers.IO) { LinkResolver.resolve(link) }
            Uri.parse(resolved)
        } catch (e: Exception) {
            Uri.EMPTY
        }
    }

    override fun createInitialState(): SplashState {

        return SplashState()
    }
}
