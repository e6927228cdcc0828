/*
 * Pairs one overall validity flag with a per-field CardFieldState keyed by FieldType, both
 * serializable and parcelable.
 */
package com.peldalio.shared.datasource.network.model.vault

import android.os.Parcelable
import com.peldalio.shared.securevault.fields.FieldType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class CardFormState(
    val isValid: Boolean,
    val fieldsState: Map<FieldType, CardFieldState>,
) : Parcelable
