package verification.cancel.compose

import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.data.cancel_subscription.SubscribeResponse

/**
 * Events the verify-cancel screen sends to its view model (VerifyCancelSubscription,
 * ResendCancelOtp); the nested effects go back from the view model to the screen.
 */
sealed class VerifyCancelEvent : ViewEvent {

    /** A new cancel code was requested and a response arrived. */
    object CodeSent : ViewSideEffect

    /** The subscription was cancelled. */
    object ShowSuccess : ViewSideEffect

    /** The cancel failed; carries the response, null when the request produced none. */
    data class ShowError(val response: SubscribeResponse?) : ViewSideEffect
}
