package app.auth

import com.talravia.dalvivio.features.authentication.presentation.auth.AuthViewModel

// setState reducers for AuthViewModel; the Throwable branches are error handlers that clear the flag.
class AuthStateLambda(
    private val viewModel: AuthViewModel,
    private val branch: Int,
) : Function1<Any?, Any?> {
    /**
     * Branches read viewModel.state.value, not the passed current value, so they see the view
     * model's latest state.
     */
    override fun invoke(current: Any?): Any? = when (branch) {
        0 -> viewModel.state.value.copy(isEnabled = true)
        1 -> viewModel.state.value.copy(isEnabled = false)
        2 -> viewModel.state.value.copy(isEnabled = false)
        // Handler branch: resets isEnabled through branch 2 and returns Unit instead of a state.
        3 -> {
            viewModel.reduceState(AuthStateLambda(viewModel, 2))
            Unit
        }
        4 -> viewModel.state.value.copy(isEnabled = true)
        5 -> viewModel.state.value.copy(isEnabled = false)
        6 -> viewModel.state.value.copy(isEnabled = false)
        7 -> viewModel.state.value.copy(isEnabled = false)
        else -> {
            viewModel.reduceState(AuthStateLambda(viewModel, 7))
            Unit
        }
    }
}
