/*
 * Accepts a two-digit expiry year no smaller than the last two digits of the current year, after
 * the digit and length checks.
 */
package com.peldalio.shared.securevault.validators

internal class ExpireYearValidator : Validator {

    private val validator: Validator

    init {
        val lengthValidator: BaseValidator = LengthValidator(2..2)
        val numericValidator: BaseValidator = NumericValidator()
        // The lower bound is fixed when this validator is built: if getCurrentYearYY returns 30,
        // '29' throws and '30' passes.
        val squaredDateCHeckerValidator = RangeValueValidator(getCurrentYearYY()..Int.MAX_VALUE)
        numericValidator.setNextValidator(lengthValidator)
        lengthValidator.setNextValidator(squaredDateCHeckerValidator)

        this.validator = numericValidator
    }

    override fun validate(text: String): Boolean {
        return  validator.validate(text)
    }
}
