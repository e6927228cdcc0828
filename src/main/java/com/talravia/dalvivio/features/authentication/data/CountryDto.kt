/*
 * Holds one entry from the countries list, and key is the only field that must be passed.
 */
package com.talravia.dalvivio.features.authentication.data

import androidx.annotation.Keep

@Keep
data class CountryDto(
    val geoName: String? = null,
    val code: String? = null,
    val key: String?,
    val flagUrl: String? = null,
    val names: NamesDto? = NamesDto()
)
