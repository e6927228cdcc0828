package com.peldalio.shared.securevault.fields

import com.peldalio.shared.securevault.collectors.CardCollector

/**
 * Configuration for a secure text field.
 *
 * @property type The type of the field.
 * @property collector The collector responsible for managing the field.
 */
data class SecureTextFieldConfiguration(
    val type: FieldType,
    val collector: CardCollector
)
