/*
 * Contract that each chain link and composite validator here implements.
 */
package com.peldalio.shared.securevault.validators

interface Validator {
    fun validate(text: String): Boolean
}
