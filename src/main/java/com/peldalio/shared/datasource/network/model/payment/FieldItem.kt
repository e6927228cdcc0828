/*
 * Models one server-described payment form field and turns it into an InputField for the UI.
 * Values arrive through kotlinx serialization with snake_case keys. The three-argument
 * toInputField picks the option data a select field gets, then delegates to the other overload,
 * which copies the properties across. Options come from the field's own choices map or, for
 * certain forms, from ProviderExtraData; dependent fields get a map of option lists plus a field
 * name stored as dependsOn.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.common.ProviderExtraData
import com.peldalio.shared.datasource.network.model.common.getCityAreasOptions
import com.peldalio.shared.datasource.network.model.common.getStateCitiesOptions
import com.peldalio.shared.datasource.network.model.common.getStateCityOptionMapFromStateCity
import com.peldalio.shared.datasource.network.model.common.getStateOptions
import com.peldalio.shared.datasource.network.model.common.getStateOptionsFromStateCity
import com.peldalio.shared.datasource.network.model.payment.billingfields.InputField
import com.peldalio.shared.datasource.network.model.payment.billingfields.InputFieldType
import com.peldalio.shared.datasource.network.model.payment.billingfields.OptionItem
import com.peldalio.shared.util.extensions.mapToChoicesList
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so JSON missing any key still decodes; maxLength defaults to 0
 * while minLength defaults to null, and readOnly and required default to false but an explicit
 * JSON null still yields null.
 */
@Serializable
@Parcelize
data class FieldItem(
    @SerialName("min_length")
    val minLength: Int? = null,
    @SerialName("read_only")
    val readOnly: Boolean? = false,
    val label: String? = null,
    val type: String? = null,
    val value: String? = null,
    @SerialName("min_value")
    val minValue: Int? = null,
    @SerialName("max_value")
    val maxValue: Int? = null,
    @SerialName("max_string_length")
    val maxStringLength: String? = null,
    val required: Boolean? = false,
    @SerialName("error_messages")
    val errorMessages: ErrorMessagesData? = null,
    @SerialName("field_name")
    val fieldName: String? = null,
    @SerialName("max_length")
    val maxLength: Int? = 0,
    @SerialName("help_text")
    val helpText: String? = null,
    val choices: Map<String, String>? = null
) : Parcelable {

    /**
     * Copies this field into an InputField with only the option data the caller passes; a null
     * required or readOnly becomes false, a null type is resolved through InputFieldType.from(""),
     * and optionRequired is stored as dependsOn.
     */
    internal fun toInputField(
        optionsList: List<OptionItem>? = null,
        optionsMap: Map<String, List<OptionItem>>? = null,
        optionRequired: String? = null
    ): InputField {
        return InputField(
            type = InputFieldType.from(type ?: ""),
            name = fieldName,
            value = value,
            label = label,
            maxLength = maxLength,
            isRequired = required ?: false,
            optionsList = optionsList,
            optionsMap = optionsMap,
            hint = helpText,
            minLength = minLength,
            readOnly = readOnly ?: false,
            dependsOn = optionRequired,
        )
    }

    /**
     * Only Select fields can get options: the field's own choices come first, then provider
     * location data chosen by payment method key or form id, otherwise none.
     */
    internal fun toInputField(
        internalFormId: String?,
        paymentMethodKey: String?,
        providerExtraData: ProviderExtraData?
    ): InputField {
        return when (InputFieldType.from(type ?: "")) {
            InputFieldType.Select -> {
                when {
                    // A non-empty choices map wins even on the provider forms below, so a Fawry
                    // "state" field with choices never reads ProviderExtraData.
                    this.choices.isNullOrEmpty().not() -> {
                        toInputField(this.choices?.mapToChoicesList())
                    }
                    paymentMethodKey == "paymob_cash_collection" || internalFormId == "Cyber Source" -> {
                        // Both the list and the map are built before branching on fieldName; a
                        // null providerExtraData leaves both null, so the resulting InputField
                        // carries no options.
                        val optionsList = providerExtraData?.getStateOptionsFromStateCity()

                        val optionsMap = providerExtraData?.getStateCityOptionMapFromStateCity()

                        // "state" and "country" both receive the same flat state list.
                        when (fieldName) {
                            "state",
                            "country" -> {
                                toInputField(optionsList)
                            }
                            // every other select field depends on the chosen state
                            else -> {
                                toInputField(
                                    optionsMap = optionsMap,
                                    optionRequired = "state"
                                )
                            }
                        }
                    }
                    // Fawry uses a three-level chain: state gets a flat list, city gets a map with
                    // dependsOn "state", area gets a second map with dependsOn "city"; any other
                    // select field gets no options.
                    internalFormId == "Fawry" -> {
                        val optionsList = providerExtraData?.getStateOptions()
                        val optionsMap = providerExtraData?.getStateCitiesOptions()
                        val optionsMap2 = providerExtraData?.getCityAreasOptions()

                        when (fieldName) {
                            "state" -> {
                                toInputField(optionsList)
                            }
                            "city" -> {
                                toInputField(optionsMap = optionsMap, optionRequired = "state")
                            }
                            "area" -> {
                                toInputField(optionsMap = optionsMap2, optionRequired = "city")
                            }
                            else -> toInputField()
                        }
                    }
                    else -> {
                        // Select fields on other forms without their own choices get no options.
                        toInputField()
                    }
                }
            }
            else -> {
                // Every non-select type is copied without options.
                toInputField()
            }
        }
    }
}
