/*
 * Models one billing form input field that is decoded from snake_case JSON and is parcelable so it
 * can be passed between Android components.
 */
package com.peldalio.shared.datasource.network.model.payment.billingfields

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only value is mutable, so an entry can be stored on the decoded field; choices arrive as a flat
 * list under optionsList or as lists keyed by string under options.
 */
@Parcelize
@Serializable
data class InputField(
    val type: InputFieldType,
    val name: String?,
    var value: String?,
    val label: String?,
    @SerialName("max_length")
    val maxLength: Int?,
    @SerialName("is_required")
    val isRequired: Boolean,
    @SerialName("optionsList")
    val optionsList: List<OptionItem>?,
    @SerialName("options")
    val optionsMap: Map<String, List<OptionItem>>?,
    val hint: String?,
    @SerialName("min_length")
    val minLength: Int?,
    @SerialName("read_only")
    val readOnly: Boolean,
    @SerialName("depends_on")
    val dependsOn: String?
    ) : Parcelable
