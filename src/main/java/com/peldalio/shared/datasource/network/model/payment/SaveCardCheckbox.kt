/*
 * Carries two optional Boolean flags that can be serialized and passed in a Parcel.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Fields missing from the input decode as null, not false.
 */
@Parcelize
@Serializable
data class SaveCardCheckbox(
    val mandatory: Boolean? = null,
    val show: Boolean? = null,
) : Parcelable
