/*
 * Home event that carries an optional error message string.
 */
package app.verification

import app.home.actions.HomeEvent

data class VerifiyErrorMessage(
    val message: String?
) : HomeEvent()
