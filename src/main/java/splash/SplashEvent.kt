/*
 * The events and effects of the splash screen's MVI contract.
 */
package splash

import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewSideEffect

/** What the splash screen asks of its view model. */
sealed interface SplashEvent : ViewEvent

/** Loads the splash's data: the device registration and the subscription status. */
object OnGetData : SplashEvent

/**
 * A second splash event, carrying no data.
 */
object OnIdle : SplashEvent

/** The splash's one-off effects. */
interface SplashEffect : ViewSideEffect
