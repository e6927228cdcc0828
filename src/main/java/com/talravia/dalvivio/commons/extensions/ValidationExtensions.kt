/*
 * Checks text against Android's phone and email patterns, and an empty phone string fails before
 * matching.
 */
package com.talravia.dalvivio.commons.extensions

import android.util.Patterns

fun CharSequence.isValidPhoneNumber(): Boolean {
    return count() != 0 && Patterns.PHONE.matcher(this).matches()
}

fun String.isEmailValid(): Boolean {
    return android.util.Patterns.EMAIL_ADDRESS.matcher(this).matches()
}
