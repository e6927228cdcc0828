/*
 * Models a quiz result envelope with a Payload1 payload, a String message and status, and untyped
 * errors and metadata.
 */
package com.talravia.dalvivio.data.api

import com.google.gson.annotations.SerializedName

data class QuiezResultDataModel(

    @field:SerializedName("errors")
    var errors: Any,

    @field:SerializedName("message")
    var message: String,

    @field:SerializedName("metadata")
    var metadata: Any,

    @field:SerializedName("payload")
    var payload: Payload1,

    @field:SerializedName("status")
    var status: String
)
