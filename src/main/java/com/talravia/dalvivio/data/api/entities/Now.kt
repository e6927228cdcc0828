package com.talravia.dalvivio.data.api.entities

import com.google.gson.annotations.SerializedName

/**
 * One room of the rooms payload (now, next or later): the content it plays, when, and how far.
 */
data class Now(
    @SerializedName("id")
    var id: String,
    @SerializedName("contentNameEn")
    var contentNameEn: String,
    @SerializedName("contentNameAr")
    var contentNameAr: String,
    @SerializedName("startPlayDateEn")
    var startPlayDateEn: String,
    @SerializedName("startPlayDateAr")
    var startPlayDateAr: String,
    @SerializedName("contentImgURL")
    var contentImgURL: String,
    @SerializedName("progressPercentage")
    var progressPercentage: Int
)
