/*
 * Options for the card form; by default the card holder name is optional.
 */
package com.peldalio.shared.securevault.models

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

import android.os.Parcelable

@Serializable
@Parcelize
data class CardFormConfiguration(
    val isCardHolderNameRequired: Boolean = false
): Parcelable
