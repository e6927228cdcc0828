/*
 * Lists the supported languages by ISO code; each constant's serialized name equals its code, and
 * the enum is Parcelable.
 */
package com.peldalio.shared.datasource.network.model.common

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
enum class Language(val isoCode: String) : Parcelable {
    @SerialName("ar")
    ARABIC("ar"),

    @SerialName("en")
    ENGLISH("en"),

    @SerialName("fr")
    FRENCH("fr");

    companion object {
        /**
         * Matches case-sensitively and falls back to ENGLISH, so "fr" gives FRENCH, while "FR" or
         * "de" gives ENGLISH.
         */
        fun fromIsoCode(isoCode: String): Language =
            entries.firstOrNull { it.isoCode.equals(isoCode) } ?: ENGLISH
    }
}
