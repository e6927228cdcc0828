/*
 * Holds a country's display fields as flat nullable strings, with names as plain text and no
 * operator list.
 */
package com.talravia.dalvivio.features.subscription.data.responses

import androidx.annotation.Keep

/**
 * Only key has no default, so each construction must pass it, even as null.
 */
@Keep
data class CountriesWithOperatorsToUiModel(
    val geoName: String? = null,
    val geoNameAR: String? = null,
    val code: String? = null,
    val key: String?,
    val flagUrl: String? = null,
    val names: String? = null,
    val enGeoName: String? = null, // English country name
)
