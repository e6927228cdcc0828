package app.intro.ui

import com.talravia.dalvivio.features.intro.data.responses.IntroScreensResponse
import com.talravia.dalvivio.features.intro.presentation.IntroViewModel

class IntroContentLoader(private val viewModel: IntroViewModel) {
	suspend fun load() {
		// Loading is set before the request, so it is already on while getContent runs.
		viewModel.reduceState(
			IntroStateUpdater(
				viewModel = viewModel,
				state = 0
			)
		)

		val languageCode = viewModel.repository.preferencesHelper.getLanguageCode()
		val response: IntroScreensResponse? = viewModel.repository.apiService.getContent(languageCode)

		// A null response leaves the earlier content as it was, and loading is not cleared here.
		if (response != null) {
			viewModel.reduceState {
				viewModel.uiState.value.copy(content = response)
			}
		}
	}
}
