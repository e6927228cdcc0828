/*
 * Home event that carries a single, non-null error message string.
 */
package app.subscription.googleui

import app.home.actions.HomeEvent

internal data class OnErrorHappened(
    val errorMessage: String,
) : HomeEvent()
