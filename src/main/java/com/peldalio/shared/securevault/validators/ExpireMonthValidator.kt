/*
 * Accepts an expiry month only as exactly two digits with a value from 1 to 12, checked first as
 * digits, then by length, then by value.
 */
package com.peldalio.shared.securevault.validators

internal class ExpireMonthValidator : Validator {

    private val validator: Validator

    init {
        val lengthValidator: BaseValidator = LengthValidator(2..2)
        val numericValidator: BaseValidator = NumericValidator()
        // '7' fails the length check, '00' and '13' fail the range check, and '07' passes.
        val squareDateCHeckerValidator = RangeValueValidator(1..12)
        numericValidator.setNextValidator(lengthValidator)
        lengthValidator.setNextValidator(squareDateCHeckerValidator)

        this.validator = numericValidator
    }

    override fun validate(text: String): Boolean {
        return  validator.validate(text)
    }
}
