/*
 * Describes a country decoded with kotlinx.serialization, with localized names and its nested
 * MobileOperator list.
 */
package com.talravia.dalvivio.features.subscription.data.responses

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * geoName, code, key and flagUrl have no defaults, so decoding needs them present, though null is
 * allowed; a missing operators list becomes empty.
 */
@Serializable
@Keep
data class CountryWithOperators(
    val geoName: String?,
    val geoNameAR: String? = null,
    val code: String?,
    val key: String?,
    val flagUrl: String?,       // Country flag URL
    val names: LocalizedNames? = null,
    val operators: List<MobileOperator> = emptyList()  // Nested operators

)
