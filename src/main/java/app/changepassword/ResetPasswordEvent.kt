/*
 * Carries the old and new password for reset mode; it has no confirm value.
 */
package app.changepassword

data class ResetPasswordEvent(
    val oldPassword: String,
    val newPassword: String
) : ChangePasswordEvent()
