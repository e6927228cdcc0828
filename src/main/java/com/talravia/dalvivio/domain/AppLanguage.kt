/*
 * Lists the three app languages, each pairing a language code with its shown name.
 */
package com.talravia.dalvivio.domain

import androidx.annotation.Keep

@Keep
enum class AppLanguage(val value: String, val displayedName: String) {
    AR(value = "ar", "العربية (AR)"),
    EN(value = "en", "English (EN)"),
    FR(value = "fr", "French (FR)");
}
