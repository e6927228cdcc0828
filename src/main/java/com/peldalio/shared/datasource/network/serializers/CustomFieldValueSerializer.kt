/*
 * Writes a CustomFieldValue as a bare primitive, choosing the encoder call from the value's
 * subtype, so the output holds only the inner value with no type tag or wrapping object.
 */
package com.peldalio.shared.datasource.network.serializers

import com.peldalio.shared.datasource.network.model.customfields.CustomFieldValue

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object CustomFieldValueSerializer : KSerializer<CustomFieldValue> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("CustomFieldValue")

    override fun deserialize(decoder: Decoder): CustomFieldValue {
        throw NotImplementedError("Deserialization is not implemented")
    }

    override fun serialize(encoder: Encoder, value: CustomFieldValue) {
        // Each listed subtype maps to one primitive call; for example IntValue(5) is written as
        // the number 5 and StringValue("5") as the string "5", so the two stay distinct.
        when (value) {
            is CustomFieldValue.StringValue -> encoder.encodeString(value.value)
            is CustomFieldValue.IntValue -> encoder.encodeInt(value.value)
            is CustomFieldValue.BooleanValue -> encoder.encodeBoolean(value.value)
            is CustomFieldValue.DoubleValue -> encoder.encodeDouble(value.value)
            is CustomFieldValue.FloatValue -> encoder.encodeFloat(value.value)
        }
    }
}
