/*
 * Derives a card brand from a card number and hands out that brand's formatter or validator for a
 * given field type. Each lookup recomputes the brand from the number passed in, so getFormatter
 * and getValidator need no prior updateBrand call. updateBrand records the brand and publishes a
 * CardBrand on a state flow. Collectors start from an unknown brand built from an empty string.
 */
package com.peldalio.shared.securevault.collectors

import com.peldalio.shared.datasource.network.model.vault.CardBrand
import com.peldalio.shared.securevault.fields.FieldType
import com.peldalio.shared.securevault.formatters.TextFormatter
import com.peldalio.shared.securevault.models.CardBrandInternal
import com.peldalio.shared.securevault.validators.Validator
import com.peldalio.shared.util.DefaultLogManager

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CardBrandManager  {
    /**
     * This value is only read for the change log in updateBrand.
     */
    private var lastCardBrandInternal: CardBrandInternal? = null
    private val _brandChangeFlow = MutableStateFlow(CardBrandInternal.UNKNOWN.getCardBrand(""))
    val brandChangeFlow: StateFlow<CardBrand> = _brandChangeFlow.asStateFlow()

    fun getCardBrandInternal(cardNumber: String?): CardBrandInternal {
        // A null number yields UNKNOWN without calling fromCardNumber.
        return cardNumber?.let { card ->
            CardBrandInternal.fromCardNumber(card)
        } ?: CardBrandInternal.UNKNOWN
    }

    fun getFormatter(type: FieldType, cardNumber: String?): TextFormatter {
        val cardBrand = getCardBrandInternal(cardNumber)
        DefaultLogManager.info("Retrieving formatter for type: $type")
        return cardBrand.formatter(type)
    }

    fun getValidator(type: FieldType, cardNumber: String?): Validator {
        val cardBrand = getCardBrandInternal(cardNumber)
        DefaultLogManager.info("Retrieving validator for type: $type")
        return cardBrand.validator(type)
    }

    fun updateBrand(cardNumber: String?) {
        val newCardBrand = getCardBrandInternal(cardNumber)
        // This keeps at most the last six characters, and a null number gives an empty source.
        val textSource = cardNumber?.takeLast(6) ?: ""
        DefaultLogManager.info("Card brand changed from $lastCardBrandInternal to $newCardBrand")
        lastCardBrandInternal = newCardBrand
        _brandChangeFlow.update {
            // The source must hold all six characters. For "4111111111111111" the source "111111"
            // goes to the detected brand. For "41111" the source is only five long, so UNKNOWN is
            // published, built from the whole input, while lastCardBrandInternal still holds the
            // detected brand.
            if (textSource.length > 5) newCardBrand.getCardBrand(textSource)
            else CardBrandInternal.UNKNOWN.getCardBrand(cardNumber ?: "")
        }
    }

}
