/*
 * Validates a cardholder name with a length check of at least six characters, followed by a check
 * that rejects digits.
 */
package com.peldalio.shared.securevault.validators

import com.peldalio.shared.di.PeldaLioStore

internal class CardHolderNameValidator : Validator {

    private val validator: Validator

    init {
        // The required flag is read once at construction, and an empty name passes only when that
        // flag is off.
        val lengthValidator = LengthValidator(6..Integer.MAX_VALUE,
            !PeldaLioStore.cardFormConfiguration.isCardHolderNameRequired)
        val alphabetValidator = OnlyAlphabetValidator()
        lengthValidator.setNextValidator(alphabetValidator)
        this.validator = lengthValidator
    }

    override fun validate(text: String): Boolean {
        return validator.validate(text)
    }

}
