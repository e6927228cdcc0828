/*
 * Holds one video source parsed by Gson, each field read from the same-named JSON key.
 */
package com.talravia.dalvivio.features.main_app.data.subtitle_models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Source(
    @SerializedName("src") val src: String,
    @SerializedName("type") val type: String,
    @SerializedName("size") val size: String,
    @SerializedName("id") val id: Long
)
