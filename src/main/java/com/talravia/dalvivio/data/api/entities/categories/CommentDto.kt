/*
 * Gson maps one comment's JSON keys onto these fields by their @SerializedName values. @Keep stops
 * code shrinking from stripping the class, so reflection still finds the fields.
 */
package com.talravia.dalvivio.data.api.entities.categories

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * contentId is typed Any, so Gson fills it with whatever JSON value arrives. For example, a
 * numeric id comes back as a Double.
 */
@Keep
data class CommentDto(
    @SerializedName("color")
    var color: String,
    @SerializedName("commentContent")
    var commentContent: String,
    @SerializedName("contentId")
    var contentId: Any,
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("sameUser")
    var sameUser: Boolean,
    @SerializedName("subscriberId")
    var subscriberId: Int,
    @SerializedName("dateEn")
    var dateEn: String,
    @SerializedName("dateAr")
    var dateAr: String
)
