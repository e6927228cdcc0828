/*
 * There is no @SerialName, so each constant is read and written by its exact name, such as
 * "POPUP_IFRAME".
 */
package com.peldalio.shared.datasource.network.model.payment

import kotlinx.serialization.Serializable

/** How a URL to render is shown, from the intent's next action; NONE when the action is unknown. */
@Serializable
enum class RenderStrategy {
    IFRAME,
    POPUP_IFRAME,
    REDIRECT,
    NONE,
}
