/*
 * Maps a fixed set of singleton keys to the UI state, navigation object or string message that
 * each key stands for. Invoking a key returns that object, or for the message keys builds a new
 * one.
 */
package app.verification

import app.mvi.StringResourceMessage

/**
 * The private constructor limits instances to the seven companion keys, so kind only ever holds 0
 * to 6.
 */
class VerificationScreenFactory private constructor(private val kind: Int) : () -> Any {
    companion object {
        val PIN_GENERATED = VerificationScreenFactory(0)
        val CODE_SENT_MESSAGE = VerificationScreenFactory(1)
        val COMPLETED = VerificationScreenFactory(2)
        val PASSWORD_TERMINAL_ACTION = VerificationScreenFactory(3)
        val CODE_SENT_MESSAGE_ALT = VerificationScreenFactory(4)
        val PASSWORD_UI_STATE = VerificationScreenFactory(5)
        val PASSWORD_NO_OP_ACTION = VerificationScreenFactory(6)
    }

    /**
     * Kinds 1 and 4 build equal messages from the same string resource. The else branch is reached
     * only by kind 6 and yields PasswordNoOpAction.
     */
    override fun invoke(): Any =
            when (kind) {
                0 -> VerificationUiState.PinGenerated
                1 -> StringResourceMessage(R.string.authentication_sent_verification_code_successful)
                2 -> VerificationUiState.Completed
                3 -> VerificationNavigation.PasswordTerminalAction
                4 -> StringResourceMessage(R.string.authentication_sent_verification_code_successful)
                5 -> VerificationNavigation.PasswordUiState
                else -> VerificationNavigation.PasswordNoOpAction
            }
}
