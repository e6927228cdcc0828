/*
 * Holds a name in Arabic, English and French, each optional.
 */
package com.talravia.dalvivio.features.subscription.data.responses

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Serves as CountryWithOperators.names; absent keys decode to null.
 */
@Serializable
@Keep
data class LocalizedNames(
    val ar: String? = null,
    val en: String? = null,
    val fr: String? = null,
)
