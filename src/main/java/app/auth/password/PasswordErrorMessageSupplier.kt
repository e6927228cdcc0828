package app.auth.password

import app.mvi.StringResourceMessage

/**
 * Supplies the result for one fixed case of the password screen.
 *
 * Depending on [index] the result is either a [StringResourceMessage] carrying a
 * string resource id, or one of the password screen's action objects.
 */
class PasswordErrorMessageSupplier(
    private val index: Int,
) : () -> Any {

    /**
     * Indices 6 and 3 both yield PasswordNoOpAction; any index outside 0..8, including negatives,
     * falls to the terms_not_accepted message.
     */
    override fun invoke(): Any {
        return when (index) {
            0 -> StringResourceMessage(R.string.captcha_failed)
            1 -> PasswordTerminalAction
            2 -> StringResourceMessage(R.string.password_reset_failed)
            3 -> PasswordNoOpAction
            4 -> StringResourceMessage(R.string.login_failed)
            5 -> StringResourceMessage(R.string.complete_data)
            6 -> PasswordNoOpAction
            7 -> PasswordNavigationAction
            else -> StringResourceMessage(R.string.terms_not_accepted)
        }
    }

    /**
     * Shared instances so callers send a fixed case without allocating; MESSAGE_8 reaches the else
     * branch.
     */
    companion object {
        val MESSAGE_0 = PasswordErrorMessageSupplier(0)
        val MESSAGE_1 = PasswordErrorMessageSupplier(1)
        val MESSAGE_2 = PasswordErrorMessageSupplier(2)
        val MESSAGE_3 = PasswordErrorMessageSupplier(3)
        val MESSAGE_4 = PasswordErrorMessageSupplier(4)
        val MESSAGE_5 = PasswordErrorMessageSupplier(5)
        val MESSAGE_6 = PasswordErrorMessageSupplier(6)
        val MESSAGE_7 = PasswordErrorMessageSupplier(7)
        val MESSAGE_8 = PasswordErrorMessageSupplier(8)
    }
}
