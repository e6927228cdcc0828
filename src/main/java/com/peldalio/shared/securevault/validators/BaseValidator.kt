/*
 * Forms a one-way chain of checks: validate passes the text to the next validator, or returns true
 * when no next validator is set.
 */
package com.peldalio.shared.securevault.validators

open class BaseValidator : Validator {

    private var nextValidator: Validator? = null

    /**
     * Replaces any earlier successor, because each validator holds only one.
     */
    fun setNextValidator(validator: Validator) {
        nextValidator = validator
    }

    override fun validate(text: String): Boolean {
        return nextValidator?.validate(text) ?: true
    }

}
