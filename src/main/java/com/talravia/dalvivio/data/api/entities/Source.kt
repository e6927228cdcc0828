/*
 * Pairs a token string with a type string, both mapped by Gson names.
 */
package com.talravia.dalvivio.data.api.entities

import com.google.gson.annotations.SerializedName

data class Source(
    @SerializedName("token")
    var token: String,
    @SerializedName("type")
    var type: String
)
