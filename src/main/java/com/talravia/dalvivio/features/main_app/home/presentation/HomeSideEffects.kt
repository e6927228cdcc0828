package com.talravia.dalvivio.features.main_app.home.presentation

import com.talravia.dalvivio.base.ViewSideEffect

/**
 * Home side effects that have no counterpart among the navigation effects.
 */
sealed class HomeSideEffects : ViewSideEffect {
    // Open the shorts player on the given video address; seasonId is the episode id, or "".
    data class OpenShortPlayer(val redirectUrl: String?, val seasonId: String) : HomeSideEffects()
}
