/*
 * Declares a check of whether a phone number fits a country code.
 */
package com.talravia.dalvivio.base.delegates

interface PhoneValidator {
    fun isPhoneNumberValid(phone: String?, countryCode: String): Boolean
}
