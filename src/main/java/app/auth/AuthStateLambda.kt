/*
 * Builds AuthViewState reducers keyed by branch number; every state it returns is copied from
 * viewModel.state.value, and the state passed to invoke is ignored.
 */
package app.auth

import com.talravia.dalvivio.features.authentication.presentation.auth.AuthViewModel

// setState reducers for AuthViewModel; the Throwable branches are error handlers that clear the flag.
class AuthStateLambda(
    private val viewModel: AuthViewModel,
    private val branch: Int,
) : Function1<Any?, Any?> {
    /**
     * Branches 0 and 4 set the flag true, while 1, 2, 5, 6 and 7 set it false. Branch 3 and any
     * other number apply branch 2 or 7 through reduceState and return Unit.
     */
    override fun invoke(current: Any?): Any? = when (branch) {
        0 -> AuthViewState.copy(viewModel.state.value, true, null, 32)
        1 -> AuthViewState.copy(viewModel.state.value, false, null, 32)
        2 -> AuthViewState.copy(viewModel.state.value, false, null, 32)
        3 -> {
            viewModel.reduceState { AuthStateLambda(viewModel, 2)(this) as AuthViewState }
            Unit
        }
        4 -> AuthViewState.copy(viewModel.state.value, true, null, 32)
        5 -> AuthViewState.copy(viewModel.state.value, false, null, 32)
        6 -> AuthViewState.copy(viewModel.state.value, false, null, 32)
        7 -> AuthViewState.copy(viewModel.state.value, false, null, 32)
        else -> {
            viewModel.reduceState { AuthStateLambda(viewModel, 7)(this) as AuthViewState }
            Unit
        }
    }
}
