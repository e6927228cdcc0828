package com.peldalio.sdk.android.model.embed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** An input state's style in EmbedInputStyle; no caller here sets any of its properties. */
@Serializable
@Parcelize
class EmbedInputViewStyle : Parcelable
