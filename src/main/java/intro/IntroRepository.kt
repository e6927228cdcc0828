package intro

import com.talravia.dalvivio.domain.PreferencesHelper
import com.talravia.dalvivio.features.intro.data.IntroApiService

/**
 * Repository shared by several features, the variant picked by [kind] as the view-model graph
 * passes it (`IntroRepository(13, preferencesHelper, introApiService)` for the intro screens).
 */
class IntroRepository(
    val kind: Int,
    val preferencesHelper: PreferencesHelper,
    val service: Any
) : com.talravia.dalvivio.features.intro.domain.IntroRepository {

    // -------- Intro repository --------

    val apiService: IntroApiService get() = service as IntroApiService
}
