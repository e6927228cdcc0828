/*
 * Holds a question's id, its two text fields and its answers, which Gson fills through the
 * @SerializedName keys.
 */
package com.talravia.dalvivio.data.api

import com.google.gson.annotations.SerializedName

data class Question(

    @field:SerializedName("answers")
    var answers: List<Answer>,

    @field:SerializedName("contentAr")
    var contentAr: String,

    @field:SerializedName("contentEn")
    var contentEn: String,

    @field:SerializedName("id")
    var id: Int
)
