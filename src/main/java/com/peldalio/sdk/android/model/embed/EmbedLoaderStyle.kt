package com.peldalio.sdk.android.model.embed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both colors are optional and default to null, so an absent field can be omitted or left null in
 * the serialized style.
 */
@Serializable
@Parcelize
data class EmbedLoaderStyle(
    val backgroundColor: String? = null, // Color For custom loader style
    val color: String? = null // Color For custom loader style
):Parcelable
