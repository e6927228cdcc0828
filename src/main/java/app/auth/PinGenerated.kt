package app.auth

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * The server accepted the request and sent a one-time code to the number.
 */
object PinGenerated : ViewSideEffect
