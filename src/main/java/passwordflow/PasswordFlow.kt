package passwordflow

import app.auth.password.PasswordEvent
import com.talravia.dalvivio.base.ViewSideEffect

/**
 * Sends a PIN to this phone, for the given source screen.
 */
data class GeneratePinEvent(val phone: String, val source: String) : PasswordEvent()

/**
 * Submits the typed password; a null or blank password is refused.
 */
data class SubmitPasswordEvent(val password: String?) : PasswordEvent()

/**
 * Loads the country list unless one is cached.
 */
object PasswordLoadEvent : PasswordEvent()

/**
 * The password signed the number in: the device's token and the user are stored.
 */
object PasswordSignedIn : ViewSideEffect

/**
 * Side effects ending a password-screen request that was refused before any call was made.
 */
sealed class PasswordTerminalAction : ViewSideEffect {
    /** The password and its confirmation differ, or one is blank. */
    object Mismatch : PasswordTerminalAction()

    /** The submitted password is blank. */
    object Empty : PasswordTerminalAction()

    /** The one-time code is not four characters. */
    object InvalidOtp : PasswordTerminalAction()

    /** The phone number for a reset is blank. */
    object EmptyPhone : PasswordTerminalAction()
}
