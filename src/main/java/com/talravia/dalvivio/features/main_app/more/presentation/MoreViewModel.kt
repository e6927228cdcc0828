/*
 * Backs the More screen. On construction it works out from the stored user whether a paid
 * subscription is still running, then dispatches OnScreenOpened. handleEvent turns each MoreEvent
 * into a state reduction, a side effect or a coroutine job. Support links load into a shared
 * holder that ProfileStateUpdater reads after the job ends.
 */
package com.talravia.dalvivio.features.main_app.more.presentation

import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.base.delegates.Subscription
import com.talravia.dalvivio.domain.PreferencesHelper
import com.google.firebase.crashlytics.internal.common.h_2
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import app.more.ui.EmptyAction
import more.MoreEvent
import app.more.ui.MoreScreenHandler
import app.more.ui.MoreState
import app.more.ui.OnItemClick
import more.OnLoadSupportLinks
import more.OnLogout
import more.OnScreenOpened
import app.more.ui.ProfileStateUpdater
import app.more.ui.SupportLinkLoader
import app.mvi.BaseViewModel
import com.talravia.dalvivio.features.main_app.more.data.support_links.SupportLinksResponse
import subscription.SubscriptionImpl

@HiltViewModel
class MoreViewModel @Inject constructor(
    val preferencesHelper: PreferencesHelper,
    val dispatcher: h_2
) : BaseViewModel<MoreState, MoreEvent, ViewSideEffect>(), Subscription by SubscriptionImpl(preferencesHelper) {

    /**
     * This is true only when paymentStatus is true and the parsed expiration lies after now. A
     * missing user or date gives false.
     */
    val hasActiveSubscription: Boolean

    init {
        val currentUser = preferencesHelper.getUser()
        val expirationDate = currentUser?.paymentExpiration
        val formatter = SimpleDateFormat("yyyy-MM-dd hh:mm:ss", Locale.ENGLISH)
        // SimpleDateFormat.parse throws ParseException on text that does not match the pattern,
        // which aborts construction.
        val parsedDate: Date? = expirationDate?.let { formatter.parse(it) }
        
        hasActiveSubscription = currentUser?.paymentStatus == true &&
                (parsedDate?.after(Calendar.getInstance().time) ?: false)

        // Sent after hasActiveSubscription is assigned, so anything handling this event can read
        // it.
        sendEvent(OnScreenOpened)
    }

    override fun createInitialState(): MoreState {
        return MoreState(
            loading = false
        )
    }

    override fun handleEvent(event: MoreEvent) {
        when (event) {

            is OnScreenOpened -> {
                // The handler's result is cast back to MoreState, and any other type throws
                // ClassCastException.
                reduceState { MoreScreenHandler(this@MoreViewModel, 1)(this) as MoreState }
            }

            is OnItemClick -> {
                sendSideEffect { event.option.target }
            }


            is OnLogout -> {
                // The user is cleared before EmptyAction goes out, so whatever reacts to the
                // effect finds no stored user.
                preferencesHelper.setUser(null)
                sendSideEffect(EmptyAction)
            }

            is OnLoadSupportLinks -> {
                // Shared holder filled by the loader and read by the completion handler
                val response = Ref.ObjectRef<SupportLinksResponse?>()
                // invokeOnCompletion passes the completion cause, which is null on normal
                // completion, to the updater together with the filled holder.
                launchWithJob(
                        null,
                        SupportLinkLoader(response, this)
                    ).invokeOnCompletion { ProfileStateUpdater(this, response, 1)(it) }
            }

        }
    }
}
