/*
 * Declares the share screen's event, state and effect types; ShareScreenState is mutable, so
 * loading changes on the same object.
 */
package app.smarttv.share

import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewSideEffect
import com.talravia.dalvivio.base.ViewState

/**
 * Sent with the pairing PIN the user typed; the view model posts it to the TV pairing endpoint.
 */
data class ConnectButtonClick(val pinCode: String) : ViewEvent

/**
 * Share screen state; loading is set while a pairing request runs.
 */
class ShareScreenState(var loading: Boolean = false) : ViewState

/**
 * Asks the screen to clear what it shows back to its defaults.
 */
object ShareScreenDefaults : ViewSideEffect

/**
 * The TV accepted the PIN; the screen shows the message and then runs its success callback.
 */
data class ShareScreenSuccessEvent(val message: String?) : ViewSideEffect

/**
 * Builds the defaults effect; one shared instance, as it captures nothing.
 */
class ShareScreenDefaultLambda : () -> ViewSideEffect {
    /**
     * Returns the same object on every call, so every effect built here is equal.
     */
    override fun invoke(): ViewSideEffect = ShareScreenDefaults

    companion object {
        @JvmField
        val instance = ShareScreenDefaultLambda()
    }
}
