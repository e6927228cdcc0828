/*
 * Names per language, all defaulting to null, so NamesDto() is empty.
 */
package com.talravia.dalvivio.features.authentication.data

import androidx.annotation.Keep

@Keep
data class NamesDto(
    val ar: String? = null,
    val en: String? = null,
    val fr: String? = null
)
