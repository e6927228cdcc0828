/*
 * Describes one mobile operator as received in a response, with a numeric id, names and
 * descriptions in three languages, an image URL and a code.
 */
package com.talravia.dalvivio.features.subscription.data.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Gson reads the snake_case keys given in SerializedName, while the disc fields use their property
 * names as keys; only id has no default, so any other missing field becomes null.
 */
@Serializable
@Keep
data class MobileOperator(
    val id: Int,
    @SerializedName("name_ar")
    val nameAr: String? = null,
    @SerializedName("name_en")
    val nameEn: String? = null,
    @SerializedName("name_fr")
    val nameFr: String? = null,
    @SerializedName("img_url")
    val imgUrl: String? = null,
    val code: String? = null,
    val discEn: String? = null,
    val discFr: String? = null,
    val discAr: String? = null
)
