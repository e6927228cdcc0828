/*
 * Parcelable sealed outcome of a card flow: success and failure carry a CardResult, error carries
 * messages, and cancelled and unknown carry nothing.
 */
package com.peldalio.sdk.android.card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class CardStatus : Parcelable {
    @Parcelize
    class Success(val result: CardResult) : CardStatus()
    @Parcelize
    class Failed(val result: CardResult) : CardStatus()
    @Parcelize
    object Cancelled : CardStatus()
    @Parcelize
    class Error(val errors: List<String>) : CardStatus()
    @Parcelize
    object Unknown : CardStatus()
}
