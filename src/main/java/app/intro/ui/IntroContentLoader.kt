package app.intro.ui

import com.talravia.dalvivio.features.intro.data.responses.IntroScreensResponse
import com.talravia.dalvivio.features.intro.domain.IntroScreenStateView
import com.talravia.dalvivio.features.intro.domain.IntroScreenUiModel
import com.talravia.dalvivio.features.intro.presentation.IntroViewModel

class IntroContentLoader(private val viewModel: IntroViewModel) {
	suspend fun load() {
		// Loading is set before the request, so it is already on while getContent runs.
		viewModel.reduceState {
			IntroStateUpdater(
				viewModel = viewModel,
				state = 0
			).invoke(this) as IntroState
		}

		val languageCode = viewModel.repository.preferencesHelper.languageCode
		val response: IntroScreensResponse? = viewModel.repository.apiService.getContent(languageCode)

		// A null response leaves the earlier content as it was; loading is then cleared on completion.
		if (response != null) {
			viewModel.reduceState {
				viewModel.state.value.copy(loading = false, ui = response.toUiModel(languageCode))
			}
		}
	}

	/**
	 * Any language other than "ar" or "en" uses the French text, and a missing text becomes an
	 * empty string; one page is built per entry of mobileMetaDtos, in the same order.
	 */
	private fun IntroScreensResponse.toUiModel(language: String): IntroScreenUiModel {
		fun pick(ar: String?, en: String?, fr: String?) = when (language) {
			"ar" -> ar ?: ""
			"en" -> en ?: ""
			else -> fr ?: ""
		}
		val screens = mobileMetaDtos.map { dtos ->
			IntroScreenStateView(
				dtos.backGroundImg ?: "",
				pick(dtos.titleAr, dtos.titleEn, dtos.titleFr),
				pick(dtos.descriptionAr, dtos.descriptionEn, dtos.descriptionFr)
			)
		}
		return IntroScreenUiModel(pick(joinBtnAr, joinBtnEn, joinBtnFr), pick(loginBtnAr, loginBtnEn, loginBtnFr), screens)
	}
}
