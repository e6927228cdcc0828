/*
 * Lists intent statuses with string codes. from() resolves a code to its entry, while kotlinx
 * serialization uses the constant names.
 */
package com.peldalio.shared.datasource.network.model.common

import android.os.Parcelable
import java.util.NoSuchElementException
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class IntentStatus(val status: String) : Parcelable {
    PROCESSED("processed"),
    UNPROCESSED("unprocessed"),
    TIME_EXPIRED("timeExpired"),
    CLOSED("closed");

    companion object {

        /**
         * Needs an exact match on status, so "timeExpired" gives TIME_EXPIRED. Any other string
         * throws NoSuchElementException.
         */
        fun from(status: String): IntentStatus {
            for (value in IntentStatus.entries)
                if (value.status == status) return value

            throw NoSuchElementException(
                "Collection contains no element matching the predicate."
            )
        }
    }
}
