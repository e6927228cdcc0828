/*
 * Flattened country shape for display, with names as a single string instead of a NamesDto and key
 * still required.
 */
package com.talravia.dalvivio.features.authentication.data

import androidx.annotation.Keep

@Keep
data class CountryDtoToUiModel(
    val geoName: String? = null,
    val geoNameAR: String? = null,
    val code: String? =null,
    val key: String?,
    val flagUrl: String? = null,
    val names: String? =null,
    val enGeoName: String? = null
)
