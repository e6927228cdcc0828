/*
 * Groups optional button styles for base, hover and focus states, so they can be serialized and
 * passed between Android components.
 */
package com.peldalio.sdk.android.model.embed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class EmbedButtonStyle(
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val base: EmbedButtonViewStyle? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val hover: EmbedButtonViewStyle? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val focus: EmbedButtonViewStyle? = null
) : Parcelable
