/*
 * Holds one card field's text as displayed and as raw input.
 */
package com.peldalio.shared.securevault.collectors

internal data class FieldValue(
    val formattedValue: String,
    val unformattedValue: String
)
