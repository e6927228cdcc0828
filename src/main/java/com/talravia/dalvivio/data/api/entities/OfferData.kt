/*
 * Maps one offer's JSON object onto fields through Gson key names, pairing Arabic and English
 * button and description texts.
 */
package com.talravia.dalvivio.data.api.entities

import com.google.gson.annotations.SerializedName

/**
 * descriptionEn is typed Any, so it takes whatever JSON value Gson meets there, unlike its String
 * Arabic counterpart.
 */
data class OfferData(
    @SerializedName("buttonNameAr")
    var buttonNameAr: String,
    @SerializedName("buttonNameEn")
    var buttonNameEn: String,
    @SerializedName("contentId")
    var contentId: Int,
    @SerializedName("descriptionAr")
    var descriptionAr: String,
    @SerializedName("descriptionEn")
    var descriptionEn: Any,
    @SerializedName("id")
    var id: Int,
    @SerializedName("imageUrl")
    var imageUrl: String,
    @SerializedName("type")
    var type: Int
)
