package com.peldalio.shared.datasource.network.model.vault

import android.os.Parcelable
import com.peldalio.shared.securevault.fields.FieldType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * One field's state after an update or a validation: whether it is valid, the message when not,
 * its formatted value, the card brand at that time and the index just past its relevant input.
 */
@Parcelize
@Serializable
data class CardFieldState(
    val isValid: Boolean,
    val errorMessage: String? = null,
    val formattedValue: String,
    val fieldType: FieldType,
    val cardBrand: CardBrand,
    val lastRelevantIndex: Int,
) : Parcelable
