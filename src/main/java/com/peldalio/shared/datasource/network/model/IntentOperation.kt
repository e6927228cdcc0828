/*
 * Lists the supported intent operations, each paired with its wire string.
 */
package com.peldalio.shared.datasource.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class IntentOperation(
    val operation: String
) : Parcelable {
    @SerialName("purchase")
    PURCHASE("purchase"),

    @SerialName("authorize")
    AUTHORIZE("authorize");

    companion object {
        fun from(operation: String): IntentOperation? {
            // The match is exact and case-sensitive, so "Purchase" or an unknown string returns
            // null.
            return entries.find { it.operation == operation }
        }
    }
}
