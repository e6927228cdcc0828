package app.auth.password

import com.talravia.dalvivio.features.authentication.presentation.password.PasswordViewModel

/**
 * State updates of the password screen, selected by [mode].
 *
 * Most modes return a copy of the view model's current state with some flags changed.
 * Mode 7 and any mode above 18 take a [Throwable] and instead reset the state through
 * another [PasswordStateUpdater], returning `Unit`.
 */
class PasswordStateUpdater(
    private val viewModel: PasswordViewModel,
    private val mode: Int,
) : (Any?) -> Any? {

    /**
     * Sets all three login button and loading flags at once from the current state.
     */
    private fun copyState(loading: Boolean, enable: Boolean, colorDisabled: Boolean): PasswordState {
        return viewModel.state.value.copy(
            loading = loading,
            loginBtnEnable = enable,
            loginBtnColorDisabled = colorDisabled,
        )
    }

    /**
     * Non-throwable modes return a new PasswordState; modes 7 and above 18 return Unit after their
     * nested update.
     */
    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            // Only the loading flag changes.
            0, 4, 8, 11 -> viewModel.state.value.copy(loading = true)
            5, 6, 9, 10, 12, 13 -> viewModel.state.value.copy(loading = false)
            // Loading, enable and colorDisabled change together.
            1, 14 -> copyState(loading = true, enable = false, colorDisabled = false)
            2 -> copyState(loading = false, enable = false, colorDisabled = true)
            15 -> copyState(loading = false, enable = false, colorDisabled = false)
            // Only the login button's enabled flag changes.
            3 -> viewModel.state.value.copy(loginBtnEnable = false)
            // Loading and the login button's enabled flag change together.
            16 -> viewModel.state.value.copy(loading = true, loginBtnEnable = true)
            17, 18 -> viewModel.state.value.copy(loading = false, loginBtnEnable = false)
            // The cast throws ClassCastException if arg is not a Throwable, and a null arg also
            // fails the cast, before any state change.
            7 -> {
                val err = arg as Throwable
                // Mode 7 resets through mode 6, clearing loading only.
                viewModel.reduceState(PasswordStateUpdater(viewModel, mode = 6))
                Unit
            }
            else -> {
                val err = arg as Throwable
                // Other error modes reset through mode 18, clearing loading and disabling the
                // login button.
                viewModel.reduceState(PasswordStateUpdater(viewModel, mode = 18))
                Unit
            }
        }
    }
}
