/*
 * Models a quiz response envelope whose payload is typed as Payload, while errors, message and
 * metadata stay untyped.
 */
package com.talravia.dalvivio.data.api

import com.google.gson.annotations.SerializedName

data class QuiezDataModel(

    @field:SerializedName("errors")
    var errors: Any,

    @field:SerializedName("message")
    var message: Any,

    @field:SerializedName("metadata")
    var metadata: Any,

    @field:SerializedName("payload")
    var payload: Payload,

    @field:SerializedName("status")
    var status: String
)
