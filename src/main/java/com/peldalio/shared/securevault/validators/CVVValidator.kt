/*
 * Checks a card security code by running a digits-only check and then a length check of 3 to 4
 * characters.
 */
package com.peldalio.shared.securevault.validators

internal class CVVValidator : Validator {
    private val validator: Validator

    init {
        val lengthValidator = LengthValidator(3..4)
        val numericValidator = NumericValidator()
        // The numeric check runs first, so '12a' fails as non-numeric before its length is
        // checked.
        numericValidator.setNextValidator(lengthValidator)
        this.validator = numericValidator
    }


    override fun validate(text: String): Boolean {
        return validator.validate(text)
    }

}
