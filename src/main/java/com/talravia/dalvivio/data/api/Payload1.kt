/*
 * Result record Gson maps from JSON, with the subscriber ID typed Int rather than String.
 */
package com.talravia.dalvivio.data.api

import com.google.gson.annotations.SerializedName

/**
 * resultInPoints is typed Any, so Gson accepts any JSON shape for it.
 */
data class Payload1(
    @SerializedName("resultInDegrees")
    var resultInDegrees: String,
    @SerializedName("resultInPoints")
    var resultInPoints: Any,
    @SerializedName("resultType")
    var resultType: String,
    @SerializedName("subscriberId")
    var subscriberId: Int
)
