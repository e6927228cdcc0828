/*
 * Gson target for a response envelope: a status string, a typed Payload, and errors, message and
 * metadata left untyped as Any.
 */
package com.talravia.dalvivio.data.api.entities

import com.google.gson.annotations.SerializedName

data class RoomsDataModel(
    @SerializedName("errors")
    var errors: Any,
    @SerializedName("message")
    var message: Any,
    @SerializedName("metadata")
    var metadata: Any,
    @SerializedName("payload")
    var payload: Payload,
    @SerializedName("status")
    var status: String
)
