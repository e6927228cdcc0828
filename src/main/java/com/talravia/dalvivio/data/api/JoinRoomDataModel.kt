/*
 * Join-room API response as Gson maps it from JSON.
 */
package com.talravia.dalvivio.data.api

import com.google.gson.annotations.SerializedName

/**
 * Errors, message and metadata are typed Any, so Gson accepts any JSON shape in them.
 */
data class JoinRoomDataModel(
    @SerializedName("errors")
    var errors: Any,
    @SerializedName("message")
    var message: Any,
    @SerializedName("metadata")
    var metadata: Any,
    @SerializedName("payload")
    var payload: RoomPayload,
    @SerializedName("status")
    var status: String
)
