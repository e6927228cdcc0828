/*
 * Provides four shared reducer instances, each returning a copy of an AccountSettingState with one
 * or two flags cleared, chosen by a fixed mode.
 */
package app.accountsetting

/**
 * Fixed state reducers of the account settings screen.
 *
 * Mode 0 – copy(showVerifyDialog=false)
 * Mode 1 – copy(showErrorMsg=false)
 * Mode 2, 3 – copy(loading=false, showVerifyDialog=false)
 */
class StateUpdateLambda private constructor(private val modeInt: Int) : Function1<Any?, Any> {

    override fun invoke(thr1: Any?): Any {
        // Any argument that is not an AccountSettingState throws ClassCastException here.
        val state = thr1 as AccountSettingState
        when (modeInt) {
            0 -> {
                val newState = state.copy(
                    showVerifyDialog = false)
                return newState
            }
            1 -> {
                val newState = state.copy(
                    showErrorMsg = false)
                return newState
            }
            else -> {
                val newState = state.copy(
                    loading = false,
                    showVerifyDialog = false)
                return newState
            }
        }
    }

    /**
     * SHOW_LOADING runs mode 1 and only clears showErrorMsg; SHOW_ERROR and HIDE_LOADING behave
     * the same, clearing loading and showVerifyDialog.
     */
    companion object {
        val RESET_ALL = StateUpdateLambda(0)
        val SHOW_LOADING = StateUpdateLambda(1)
        val SHOW_ERROR = StateUpdateLambda(2)
        val HIDE_LOADING = StateUpdateLambda(3)
    }
}
