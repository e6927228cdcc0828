/*
 * Wraps a custom field's value in one of five typed variants, each holding a single number, string
 * or boolean, so callers match on the variant to read it.
 */
package com.peldalio.shared.datasource.network.model.customfields

import kotlinx.serialization.Serializable

/**
 * Being sealed and serializable, each encoded value carries a type discriminator naming its
 * subclass, and decoding uses it to pick the variant.
 */
@Serializable
sealed class CustomFieldValue {
    @Serializable
    data class IntValue(val value: Int) : CustomFieldValue()

    @Serializable
    data class DoubleValue(val value: Double) : CustomFieldValue()

    @Serializable
    data class FloatValue(val value: Float) : CustomFieldValue()

    @Serializable
    data class StringValue(val value: String) : CustomFieldValue()

    @Serializable
    data class BooleanValue(val value: Boolean) : CustomFieldValue()
}
