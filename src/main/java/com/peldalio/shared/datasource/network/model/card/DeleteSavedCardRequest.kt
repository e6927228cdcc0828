/*
 * Serializable request body that carries a saved card's secret under the key "secret".
 */
package com.peldalio.shared.datasource.network.model.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class DeleteSavedCardRequest(
    @SerialName("secret")
    val secret: String
)
