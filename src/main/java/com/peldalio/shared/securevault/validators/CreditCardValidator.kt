/*
 * Checks that a card number contains only digits and is 13 to 19 characters long, in that order;
 * no Luhn check is chained here.
 */
package com.peldalio.shared.securevault.validators

internal class CreditCardValidator : Validator {

    private val validator: Validator

    init {
        val lengthValidator = LengthValidator(13..19)
        val numericValidator = NumericValidator()
        numericValidator.setNextValidator(lengthValidator)
        this.validator = numericValidator
    }


    override fun validate(text: String): Boolean {
        return validator.validate(text)
    }

}
