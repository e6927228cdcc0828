/*
 * Maps a comments response envelope: status is a string and payload is typed. Errors, message and
 * metadata stay untyped Any.
 */
package com.talravia.dalvivio.data.api.entities.categories

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommentsDataModel(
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
