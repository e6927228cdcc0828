/*
 * Serializable card intent; snake_case JSON keys map to the two flags, and every field defaults to
 * null.
 */
package com.peldalio.shared.datasource.network.model.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CardIntent(
    val id: String? = null,
    @SerialName("hide_amount_sidebar")
    val hideAmountSidebar: Boolean? = null,
    @SerialName("hide_header")
    val hideHeader: Boolean? = null
)
