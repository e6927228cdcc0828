/*
 * Carries the new password and its confirmation for set mode; the screen sends it only after
 * finding the two values equal.
 */
package app.changepassword

data class SetPasswordEvent(
    val password: String,
    val confirmPassword: String
) : ChangePasswordEvent() {

    override fun toString(): String {
        return "SetPassword(password=$password, confirmPassword=$confirmPassword)"
    }
}
