/*
 * Languages the SDK supports, converted to shared locales by toLocale.
 */
package com.peldalio.sdk.android.common.locale

enum class SDKLocale {
    ARABIC, ENGLISH, FRENCH
}
