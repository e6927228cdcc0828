/*
 * Groups optional input styles for base, error and focus states, so they can be serialized and
 * passed within Android.
 */
package com.peldalio.sdk.android.model.embed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class EmbedInputStyle(
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val base: EmbedInputViewStyle? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val error: EmbedInputViewStyle? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val focus: EmbedInputViewStyle? = null
) : Parcelable
