package app.subscription.googleui

import com.talravia.dalvivio.base.ViewSideEffect

/** The Play purchase did not complete; the screen shows the purchase error message. */
object OnGooglePayError : ViewSideEffect

/** The purchase was recorded; the screen is closed. */
object GooglePayDismissEffect : ViewSideEffect
