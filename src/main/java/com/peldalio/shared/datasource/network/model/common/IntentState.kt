/*
 * Lists intent states, each with a camel-case state string that from() maps back to its entry.
 * kotlinx serialization uses the constant name or the SerialName override instead.
 */
package com.peldalio.shared.datasource.network.model.common

import android.os.Parcelable
import java.util.NoSuchElementException
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
enum class IntentState(val state: String) : Parcelable {
    METHOD_SELECTION("methodSelection"),
    INTENT_FORM("intentForm"),
    INTENT_PROCESSED("intentProcessed"),
    TRANSACTION_WAITING_USER_ACTION("transactionWaitingUserAction"),
    TRANSACTION_FAILED("transactionFailed"),
    EXPIRED("expired"),
    CLOSED("closed"),
    FORM_FIELDS("formFields"),
    URL_TO_RENDER("urlToRender"),
    SAVED_CARD_CVV("savedCardCVV"),

    /**
     * Serializes as CARD_INTENT_SUCCESSFUL, but from() still matches only "success".
     */
    @SerialName("CARD_INTENT_SUCCESSFUL")
    SUCCESS("success"),
    @SerialName("CARD_INTENT_FAILED")
    FAILED("failed"),

    @SerialName("INSTALLMENT_PLANS")
    INSTALMENT_PLANS("instalmentPlans"),

    NATIVE_PAY("nativePay");

    companion object {

        /**
         * Scans the entries for an exact, case-sensitive match on the state string, so
         * "intentForm" returns INTENT_FORM.
         */
        fun from(state: String): IntentState {
            for (value in IntentState.entries)
                if (value.state == state) return value

            // Unknown or differently cased strings throw instead of returning null.
            throw NoSuchElementException(
                "Collection contains no element matching the predicate."
            )
        }
    }
}
