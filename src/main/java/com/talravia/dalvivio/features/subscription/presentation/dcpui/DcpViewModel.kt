/*
 * Runs the DCP subscription screen. Each UI event starts a background job that loads countries
 * with operators, checks subscription status or checks a user's phone. Each job's completion
 * handler then updates DcpState or handles the error. Each job and each handler is built with this
 * view model. Device registration is a separate suspend call: it fetches the Firebase messaging
 * token and sends it with the device details through AuthRepository. Subscription members are
 * delegated to a SubscriptionImpl built from the same PreferencesHelper.
 */
package com.talravia.dalvivio.features.subscription.presentation.dcpui

import android.annotation.SuppressLint
import android.app.Application
import repositories.AuthRepository
import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.base.delegates.Subscription
import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.authentication.domain.inputs.DeviceInfoInput
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.lifecycle.HiltViewModel
import app.subscription.ui.CheckSubscriptionStatusJob
import app.subscription.ui.CheckUserPhone
import app.subscription.ui.CountriesLoader
import app.subscription.ui.DcpState
import app.subscription.ui.DcpStateUpdate
import app.subscription.ui.GetCountriesWithOperators
import app.subscription.ui.CheckSubscriptionStatusEvent
import app.subscription.ui.SubscriptionStatusCheck
import app.subscription.ui.ThrowableIgnorer
import app.rx.pages.DeviceInfoProvider
import javax.inject.Inject
import kotlinx.coroutines.tasks.await
import app.mvi.BaseViewModel
import subscription.SubscriptionImpl

@SuppressLint
@HiltViewModel
class DcpViewModel @Inject constructor(
    val purchaseUseCase: AuthRepository,

    private val deviceRegistrationUseCase: AuthRepository,

    val preferencesHelper: PreferencesHelper,

    application: Application,

    val scope: DeviceInfoProvider

) : BaseViewModel<DcpState, ViewEvent, ViewSideEffect>(), Subscription by SubscriptionImpl(preferencesHelper) {

    /**
     * Registers this device with its Firebase token and returns the token on success, else null.
     */
    suspend fun registerDevice(
        userId: String,
        deviceId: String,
        geoName: String,
        applicationType: String
    ): String? {

        // Suspends until Firebase returns the token; if the token task fails, await throws and no
        // registration is sent.
        val deviceToken = FirebaseMessaging.getInstance().token.await()
        val deviceToken2 = deviceToken ?: ""
        // This shadows the parameter: "old" maps to action "3", and any other value maps to "2".
        val applicationType = if (applicationType == "old") "3" else "2"

        val result =
            DeviceInfoInput(
                action = applicationType,
                unique_device_id = deviceId,
                geo_name = geoName,
                firbase_token = deviceToken2,
                userid = userId,
            )
        // Only a non-null response counts as success. Callers get the token back, or null if the
        // backend gave nothing.
        val deviceResponse = deviceRegistrationUseCase.sendDeviceInfo(result)
        return if (deviceResponse != null) {
            deviceToken
        } else {
            null
        }
    }

    /**
     * Handles UI-driven events and triggers corresponding business logic.
     */
    override fun handleEvent(event: ViewEvent) {
        // Events of any other type fall through without effect, because the when has no else
        // branch.
        when (event) {
            is GetCountriesWithOperators -> {
                // The completion handler runs once the job finishes, whether it succeeds or fails;
                // a failure clears the lists.
                launchWithJob(null) { CountriesLoader(this@DcpViewModel, event.key)() }
                    .invokeOnCompletion { DcpStateUpdate.ClearListsOnError(this)(it) }
            }

            is CheckSubscriptionStatusEvent -> {
                // Errors from the status check go to ThrowableIgnorer and do not touch state here.
                launchWithJob(null) { SubscriptionStatusCheck(this@DcpViewModel, event.body)() }
                    .invokeOnCompletion(ThrowableIgnorer)
            }

            is CheckUserPhone -> {
                val state = this.state.value
                // The flag is set on the current state object before the job starts, so the screen
                // shows loading at once. The completion handler turns it off again on both success
                // and failure.
                state.loading = true
                launchWithJob(null) { CheckSubscriptionStatusJob(this@DcpViewModel, event.body)() }
                    .invokeOnCompletion { DcpStateUpdate.StopLoadingOnCompletion(this)(it) }
            }
        }
    }

    /**
     * Initializes the default UI state for this screen.
     */
    override fun createInitialState(): DcpState {

        // The screen starts with an empty final list and null for the nullable fields.
        return DcpState(false, null, "", null, null, emptyList())
    }


}
