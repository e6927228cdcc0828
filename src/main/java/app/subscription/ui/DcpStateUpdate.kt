/*
 * Holds state reducers and completion handlers for DcpViewModel, each typed as a function from
 * Any? to Any. The three reducers cast their argument to DcpState, but they build their result by
 * copying the view model's current state value, so the argument's contents are not used. The two
 * handlers take a nullable Throwable, push a reducer through reduceState and return Unit.
 */
package app.subscription.ui

import com.talravia.dalvivio.features.subscription.presentation.dcpui.DcpViewModel

sealed class DcpStateUpdate(protected val viewModel: DcpViewModel) : (Any?) -> Any {
    class StopLoading(viewModel: DcpViewModel) : DcpStateUpdate(viewModel) {
        override fun invoke(state: Any?): Any {
            // The cast throws if the argument is not a DcpState.
            state as DcpState
            return viewModel.state.value.copy(loading = false)
        }
    }
    class ClearLists(
        viewModel: DcpViewModel
    ) : DcpStateUpdate(viewModel) {
        override fun invoke(state: Any?): Any {
            state as DcpState
            // Besides emptying the three lists, this sets loading to false; desDisclaimer and
            // backGround are kept.
            return viewModel.state.value.copy(
                loading = false,
                operatorModel = emptyList(),
                countriesResponse = emptyList(),
                countryPicker = emptyList()
            )
        }
    }
    class StartLoading(viewModel: DcpViewModel) : DcpStateUpdate(viewModel) {
        override fun invoke(state: Any?): Any {
            state as DcpState
            return viewModel.state.value.copy(loading = true)
        }
    }
    class ClearListsOnError(viewModel: DcpViewModel) : DcpStateUpdate(viewModel) {
        override fun invoke(state: Any?): Any {
            // Only a non-null throwable clears the lists; a null argument leaves the state
            // unchanged.
            val e = state as Throwable?
            if (e != null) viewModel.reduceState { ClearLists(viewModel)(this) as DcpState }
            return Unit
        }
    }
    class StopLoadingOnCompletion(viewModel: DcpViewModel) : DcpStateUpdate(viewModel) {
        override fun invoke(state: Any?): Any {
            // Loading stops whether the argument is null or not, though a non-Throwable argument
            // throws at this cast.
            state as Throwable?
            viewModel.reduceState { StopLoading(viewModel)(this) as DcpState }
            return Unit
        }
    }
}
