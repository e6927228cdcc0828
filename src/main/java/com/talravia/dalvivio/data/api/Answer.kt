package com.talravia.dalvivio.data.api

import com.google.gson.annotations.SerializedName

/**
 * One answer of a quiz question; checked is the user's pick on the screen, not sent by the server.
 */
data class Answer(
    @field:SerializedName("id")
    var id: Int,
    @field:SerializedName("contentAr")
    var contentAr: String,
    @field:SerializedName("contentEn")
    var contentEn: String,
    var checked: Boolean = false
)
