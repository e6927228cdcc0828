/*
 * Models a payment-method request body that can be sent as snake_case JSON through
 * kotlinx.serialization and passed between Android components as a Parcelable. Only currency is
 * required. Custom field values use CustomFieldValueSerializer for JSON.
 */
package com.peldalio.shared.datasource.network.model

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.customfields.CustomFieldValue
import com.peldalio.shared.datasource.network.serializers.CustomFieldValueSerializer
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelize writes the custom field map as a raw value, so each CustomFieldValue must be a type
 * the Parcel can write at runtime, or parceling fails.
 */
@Parcelize
@Serializable
data class PaymentMethodRequest(
    val currency: String,
    // Optional fields are only written when they hold a value
    @EncodeDefault(EncodeDefault.Mode.NEVER) val amount: Double? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val customer: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) @SerialName("flow_id") val flowId: String? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) val operation: IntentOperation? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER) @SerialName("custom_fields") val customFields: Map<String, @RawValue @Serializable(with = CustomFieldValueSerializer::class) CustomFieldValue>? = null,
) : Parcelable
