/*
 * Gson-mapped intro screen response that pairs a list of MobileMetaDtos with a status flag, a
 * deletion flag, localized message and button labels, and two background image strings.
 */
package com.talravia.dalvivio.features.intro.data.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming these fields, which Gson matches by name. The last two fields
 * lack SerializedName, so their property names serve as keys. Since every parameter has a default,
 * Kotlin emits a no-arg constructor, so missing keys stay null or an empty list.
 */
@Keep
data class IntroScreensResponse(
    @SerializedName("mobileMetaDtos") var mobileMetaDtos: ArrayList<MobileMetaDtos> = arrayListOf(),
    @SerializedName("status") var status: Boolean? = null,
    @SerializedName("messageAr") var messageAr: String? = null,
    @SerializedName("messageEn") var messageEn: String? = null,
    @SerializedName("joinBtnEn") var joinBtnEn: String? = null,
    @SerializedName("joinBtnAr") var joinBtnAr: String? = null,
    @SerializedName("joinBtnFr") var joinBtnFr: String? = null,
    @SerializedName("loginBtnAr") var loginBtnAr: String? = null,
    @SerializedName("loginBtnEn") var loginBtnEn: String? = null,
    @SerializedName("loginBtnFr") var loginBtnFr: String? = null,
    @SerializedName("langBtnEn") var langBtnEn: String? = null,
    @SerializedName("langBtnAr") var langBtnAr: String? = null,
    @SerializedName("isDeleted") var isDeleted: Boolean? = null,
    val backGroundImgOne: String? = null,
    val backGroundImgTwo: String? = null

)
