/*
 * Gson model of a validation error body: a message plus per-field message lists.
 */
package com.talravia.dalvivio.data.utils

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("message")
    val message: String,
    @SerializedName("errors")
    val errors: Map<String, List<String>>
)
