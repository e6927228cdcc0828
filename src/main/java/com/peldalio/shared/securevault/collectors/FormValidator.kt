/*
 * Checks the card form's stored field values and builds one state per field plus an overall
 * validity flag. Stored values come from FieldManager, while the current brand and the per-field
 * validators come from CardBrandManager. validateFields runs three passes, each returning a map of
 * states: existence of required types, content of stored values, and an expiry check against the
 * current month. Each state carries localized error text, the formatted value, the current brand
 * and an index into the input.
 */
package com.peldalio.shared.securevault.collectors

import com.peldalio.shared.datasource.network.model.vault.CardBrand
import com.peldalio.shared.datasource.network.model.vault.CardFieldState
import com.peldalio.shared.datasource.network.model.vault.CardFormState
import com.peldalio.shared.di.PeldaLioStore
import com.peldalio.shared.localization.LocalizationManager
import com.peldalio.shared.securevault.fields.FieldType
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

internal class FormValidator(
    private val fieldManager: FieldManager,
    private val cardBrandManager: CardBrandManager
) {
    /**
     * The passes are merged in order, so a later pass replaces an earlier one's state for the same
     * field. Content results replace existence results for stored fields, and the expiry check
     * replaces both for the two expiry fields. Required fields that were never stored keep only
     * their missing-field state.
     */
    internal fun validateFields(): CardFormState {
        val fieldStates = mutableMapOf<FieldType, CardFieldState>()

        // Existence validation
        fieldStates.putAll(validateAllFieldsExist())

        // Content validation
        fieldStates.putAll(validateAllFieldsValid())

        // Expiry date special validation
        fieldStates.putAll(validateDateIsNotInPast())

        // Calculate overall validity
        val allFieldsValid = fieldStates.values.all { it.isValid }

        // The expiry pass always adds two entries, so this map is never empty, and the form is
        // valid only if every merged state is valid.
        return CardFormState(isValid = allFieldsValid, fieldsState = fieldStates)
    }

    /**
     * Gives every required field type a state, stored or not, and marks it invalid only when the
     * type was never stored.
     */
    internal fun validateAllFieldsExist(): Map<FieldType, CardFieldState> {
        val validationStates = mutableMapOf<FieldType, CardFieldState>()
        val requiredFields =
            FieldType.entries
                .filter { field ->
                    when (field) {
                        // The holder name counts as required only when the configuration flag is
                        // exactly true; every other type is always required.
                        FieldType.CARD_HOLDER_NAME -> PeldaLioStore.cardFormConfiguration.isCardHolderNameRequired == true
                        else -> true
                    }
                }
        // Find missing fields
        val missingFields = requiredFields.filter { !fieldManager.containsField(it) }

        requiredFields
            .forEach { field ->
                val isMissing = missingFields.contains(field)
                validationStates[field] =
                    CardFieldState(
                        isValid = !isMissing,
                        errorMessage = if (isMissing) LocalizationManager.strings.missing_fields(field.label) else null,
                        formattedValue = fieldManager.getFormattedValue(field).orEmpty(),
                        fieldType = field,
                        cardBrand = cardBrandManager.brandChangeFlow.value,
                        lastRelevantIndex = fieldManager.getFormattedValue(field)?.length ?: 0
                    )
            }

        return validationStates
    }

    private fun validateAllFieldsValid(): Map<FieldType, CardFieldState> {
        val validationStates = mutableMapOf<FieldType, CardFieldState>()
        // Walks a copy of the stored fields only, so types that were never stored get no state
        // from this pass.
        fieldManager.getAllFields().entries.forEach { (fieldType, fieldValue) ->
            runCatching {
                // Get the appropriate validator
                val validator =
                    cardBrandManager.getValidator(
                        fieldType,
                        fieldManager.getUnformattedValue(FieldType.CARD_NUMBER)
                    )

                val isFieldValid: Boolean
                when (fieldType) {
                    FieldType.CARD_HOLDER_NAME -> {
                        val isRequired =
                            PeldaLioStore.cardFormConfiguration.isCardHolderNameRequired
                        isFieldValid =
                            if (isRequired) {
                                validator.validate(fieldValue.unformattedValue)
                            } else {
                                // An optional holder name that is blank after trimming passes
                                // without calling the validator, but a non-blank one must still
                                // pass it.
                                if (fieldValue.unformattedValue.trim().isEmpty()) {
                                    true
                                } else {
                                    validator.validate(fieldValue.unformattedValue)
                                }
                            }
                    }

                    else -> {
                        isFieldValid = validator.validate(fieldValue.unformattedValue)
                    }
                }

                validationStates[fieldType] =
                    CardFieldState(
                        isValid = isFieldValid,
                        errorMessage =
                            if (isFieldValid) {
                                null
                            } else {
                                LocalizationManager.strings.invalid_field(
                                    fieldType.label
                                )
                            },
                        formattedValue = fieldValue.formattedValue,
                        fieldType = fieldType,
                        cardBrand = cardBrandManager.brandChangeFlow.value,
                        lastRelevantIndex = fieldValue.unformattedValue.length
                    )
            }.onFailure {
                // Any exception from choosing or running the validator leaves the field invalid
                // with the invalid-field message. The success path writes its state only as its
                // last step, so no other state was stored for this field.
                validationStates[fieldType] =
                    CardFieldState(
                        isValid = false,
                        errorMessage = LocalizationManager.strings.invalid_field(fieldType.label),
                        formattedValue = fieldValue.formattedValue,
                        fieldType = fieldType,
                        cardBrand = cardBrandManager.brandChangeFlow.value,
                        lastRelevantIndex = fieldValue.unformattedValue.length
                    )
            }
        }

        return validationStates
    }

    private fun validateDateIsNotInPast(): Map<FieldType, CardFieldState> {
        val now = Clock.System.now()
        // This uses the device's default time zone, so the month boundary follows local time.
        val currentDate =
            now.toLocalDateTime(TimeZone.currentSystemDefault())
        val currentYear = currentDate.year
        // Month enum ordinals start at 0 for January, so adding 1 matches the 1..12 month input.
        val currentMonth = currentDate.month.ordinal + 1 // 1-indexed

        val validationMap = mutableMapOf<FieldType, CardFieldState>()

        val expiryYearUnformatted =
            fieldManager.getUnformattedValue(FieldType.EXPIRE_YEAR)
        val expiryMonthUnformatted =
            fieldManager.getUnformattedValue(FieldType.EXPIRE_MONTH)

        val expiryYearFormatted = fieldManager.getFormattedValue(FieldType.EXPIRE_YEAR).orEmpty()
        val expiryMonthFormatted = fieldManager.getFormattedValue(FieldType.EXPIRE_MONTH).orEmpty()

        // Parse values to numbers if available
        val expiryYear = expiryYearUnformatted?.toIntOrNull()?.plus(2000)
        // Missing or non-numeric input parses to null and fails. The year adds 2000, so 27 becomes
        // 2027, and it passes when it is not before the current year. The month also needs a value
        // in 1..12 and, within the current year, must not be before the current month. For
        // example, in March 2025, year 25 with month 03 passes, while month 02 fails only the
        // month.
        val expiryMonth = expiryMonthUnformatted?.toIntOrNull()

        // Validate year
        val isYearValid = expiryYear != null && (expiryYear >= currentYear)

        // Validate month (only if year is valid)
        val isMonthValid =
            expiryYear != null && expiryMonth != null && expiryMonth in 1..12 && (
                (expiryYear > currentYear) || (expiryYear == currentYear && currentMonth <= expiryMonth)
            )

        // Create field states for each expiry field
        validationMap[FieldType.EXPIRE_YEAR] =
            CardFieldState(
                isValid = isYearValid,
                errorMessage = if (isYearValid) null else LocalizationManager.strings.expiration_date_past,
                formattedValue = expiryYearFormatted,
                fieldType = FieldType.EXPIRE_YEAR,
                cardBrand = cardBrandManager.brandChangeFlow.value,
                // Set the last relevant index to the end of the input
                lastRelevantIndex = expiryYearUnformatted?.length ?: 0
            )

        // Every month failure, including a missing or out-of-range month, carries the past-date
        // message.
        validationMap[FieldType.EXPIRE_MONTH] =
            CardFieldState(
                isValid = isMonthValid,
                errorMessage = if (isMonthValid) null else LocalizationManager.strings.expiration_date_past,
                formattedValue = expiryMonthFormatted,
                fieldType = FieldType.EXPIRE_MONTH,
                cardBrand = cardBrandManager.brandChangeFlow.value,
                // Set the last relevant index to the end of the input
                lastRelevantIndex = expiryMonthUnformatted?.length ?: 0
            )

        return validationMap
    }
}
