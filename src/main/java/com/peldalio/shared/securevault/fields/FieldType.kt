/*
 * Maps each card field to its wire key and a localized label.
 */
package com.peldalio.shared.securevault.fields

import com.peldalio.shared.localization.LocalizationManager
import kotlinx.serialization.Serializable

/**
 * The five card fields. type is the field's key, as the card fields are sent and as errors name
 * them; label is its name in the current language, for error messages.
 */
@Serializable
enum class FieldType(val type: String) {
    CARD_NUMBER("card_number"),
    CVV("cvv"),
    CARD_HOLDER_NAME("card_holder_name"),
    /**
     * The key is "expiry_month" although the constant is EXPIRE_MONTH; the same holds for the
     * year.
     */
    EXPIRE_MONTH("expiry_month"),
    EXPIRE_YEAR("expiry_year");

    /**
     * Computed on each read, so it follows language changes. Serialization still uses the
     * constant's name, not type.
     */
    val label: String
        get() = when (this) {
            CARD_NUMBER -> LocalizationManager.strings.card_number
            CVV -> LocalizationManager.strings.cvv
            CARD_HOLDER_NAME -> LocalizationManager.strings.card_holder_name
            EXPIRE_MONTH -> LocalizationManager.strings.expiry_month
            EXPIRE_YEAR -> LocalizationManager.strings.expiry_year
        }
}
