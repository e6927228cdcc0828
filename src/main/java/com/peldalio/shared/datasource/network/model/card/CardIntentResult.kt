/*
 * Serializable card intent result whose fields all default to null, so any missing key still
 * decodes.
 */
package com.peldalio.shared.datasource.network.model.card

import com.peldalio.shared.datasource.network.model.BrandSettingsModel
import kotlinx.serialization.Serializable

@Serializable
class CardIntentResult(
    val id: String? = null,
    val status: String? = null,
    val brandSettings: BrandSettingsModel? = null,
)
