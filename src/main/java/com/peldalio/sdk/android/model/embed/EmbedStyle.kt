/*
 * Groups optional button, loader and input styles into one value that can be serialized and passed
 * in a Parcel.
 */
package com.peldalio.sdk.android.model.embed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every part defaults to null, so a style may set only the parts it needs.
 */
@Serializable
@Parcelize
data class EmbedStyle(
    val submitButton: EmbedButtonStyle? = null,
    val loader: EmbedLoaderStyle? = null,
    val input: EmbedInputStyle? = null
): Parcelable
