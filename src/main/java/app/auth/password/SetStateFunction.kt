/*
 * Replaces any incoming state with a fresh PasswordState whose keyboardVisibility is true and
 * whose other fields take their defaults.
 */
package app.auth.password

class SetStateFunction : (PasswordState) -> PasswordState {
    override fun invoke(state: PasswordState): PasswordState {
        return PasswordState(
            keyboardVisibility = true
        )
    }

    companion object {
        val INSTANCE = SetStateFunction()
    }
}
