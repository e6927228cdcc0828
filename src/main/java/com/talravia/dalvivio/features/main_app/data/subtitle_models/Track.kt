/*
 * Holds one subtitle track read by Gson; VideoContentSubtitle copies it into a SubtitleTrack, with
 * srclang becoming language.
 */
package com.talravia.dalvivio.features.main_app.data.subtitle_models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Track(
    @SerializedName("kind") val kind: String,
    @SerializedName("label") val label: String,
    @SerializedName("srclang") val srclang: String,
    @SerializedName("src") val src: String
)
