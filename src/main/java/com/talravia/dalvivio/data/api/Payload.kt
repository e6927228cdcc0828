/*
 * Question set Gson maps from JSON: a numeric ID, the question list and a source link.
 */
package com.talravia.dalvivio.data.api

import com.google.gson.annotations.SerializedName

data class Payload(
    @SerializedName("id")
    var id: Int,
    @SerializedName("questions")
    var questions: List<Question>,
    @SerializedName("sourceLink")
    var sourceLink: String,
)
