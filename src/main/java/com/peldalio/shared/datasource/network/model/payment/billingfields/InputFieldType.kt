/*
 * Maps a billing input field kind to two strings: its JSON name, set by @SerialName, and a
 * separate type string that from looks up.
 */
package com.peldalio.shared.datasource.network.model.payment.billingfields

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import java.util.Locale

@Serializable
@Parcelize
enum class InputFieldType(val type: String) : Parcelable {
    @SerialName("text") Text("charfield"),
    @SerialName("email") Email("emailfield"),
    @SerialName("phone_number") PhoneNumber("phonenumberfield"),
    @SerialName("date_field") Date("datefield"),
    @SerialName("number_field") Number("numberfield"),
    @SerialName("choice_field") Select("choicefield");

    companion object {
        fun from(type: String): InputFieldType {
            // The match ignores case, so "EmailField" yields Email; an unmatched string such as
            // "urlfield" falls back to Text instead of failing.
            return entries.firstOrNull { it.type.lowercase() == type.lowercase() } ?: Text
        }
    }
}
