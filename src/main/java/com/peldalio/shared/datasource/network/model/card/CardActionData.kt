/*
 * Carries optional card action details decoded with kotlinx.serialization; each field defaults to
 * null, so an absent JSON key decodes without error.
 */
package com.peldalio.shared.datasource.network.model.card

import com.peldalio.shared.datasource.network.model.Redirect
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CardActionData(
    val status: String? = null,
    val redirect: Redirect? = null,
    @SerialName("iframe_url") val iframeUrl: String? = null,
)
