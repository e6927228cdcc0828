/*
 * A function object that ignores its argument and builds from viewModel.state.value: code 0 sets
 * loading to true, code 1 sets it to false, and any other code calls reduceState with a code 1
 * updater and returns Unit.
 */
package app.intro.ui

import com.talravia.dalvivio.features.intro.presentation.IntroViewModel

class IntroStateUpdater(val viewModel: IntroViewModel, val state: Int) : (Any?) -> Any? {
	override fun invoke(it: Any?): Any? {
		return when (state) {
			0 -> {
				viewModel.state.value.copy(
					loading = true
				)
			}

			1 -> {
				viewModel.state.value.copy(
					loading = false
				)
			}

			else -> {
				viewModel.reduceState {
					IntroStateUpdater(
						viewModel = viewModel,
						state = 1
					).invoke(this) as IntroState
				}
				Unit
			}
		}
	}
}
