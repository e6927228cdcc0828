package app.verification

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * The credit-card user's PIN was verified: the server accepted the device registered with it.
 */
object PinVerified : ViewSideEffect
