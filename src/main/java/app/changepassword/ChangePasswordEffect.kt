/*
 * Values the change-password screen reacts to: three for the reset request and three for setting a
 * new password.
 */
package app.changepassword

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * Results of the reset and set-password requests: success, then finished once the success
 * message has been shown, or failed.
 */
enum class ChangePasswordEffect : ViewSideEffect {
    RESET_SUCCESS,
    RESET_FINISHED,
    RESET_FAILED,
    NEW_PASSWORD_SUCCESS,
    NEW_PASSWORD_FINISHED,
    NEW_PASSWORD_FAILED
}
