package app.changepassword

import com.talravia.dalvivio.base.ViewEvent

/**
 * Events of the change-password screen.
 */
sealed class ChangePasswordEvent : ViewEvent {

    /**
     * Loads the profile to learn whether the user already has a password.
     */
    object Submit : ChangePasswordEvent()
}
