/*
 * Holds one home-screen ad record as read from the API. It exposes each private field through an
 * explicit getter and converts the record into the popup model in a single language.
 */
package com.talravia.dalvivio.data.api.entities

import com.talravia.dalvivio.view.home.popup.HomePopupDataModel

/**
 * Because the properties are private, Kotlin generates no getters for them, so the hand-written
 * getX functions are the only public way to read the values.
 */
data class HomeAdResponse(
    private val ad_BG_Img: String,
    private val ad_Content_Img: String,
    private val button_text_ar: String,
    private val button_text_en: String,
    private val title_ar: String,
    private val title_en: String,
    private val creationDate: Long,
    private val id: Int,
    private val isDeleted: Boolean,
    private val platform: Int,
    private val updateDate: Long,
) {
    fun getAd_BG_Img(): String {
        return ad_BG_Img
    }

    fun getAd_Content_Img(): String {
        return ad_Content_Img
    }

    fun getButton_text_ar(): String {
        return button_text_ar
    }

    fun getButton_text_en(): String {
        return button_text_en
    }

    fun getTitle_ar(): String {
        return title_ar
    }

    fun getTitle_en(): String {
        return title_en
    }

    fun getCreationDate(): Long {
        return creationDate
    }

    fun getId(): Int {
        return id
    }

    fun isDeleted(): Boolean {
        return isDeleted
    }

    fun getPlatform(): Int {
        return platform
    }

    fun getUpdateDate(): Long {
        return updateDate
    }

    /**
     * Only the exact code "ar" selects the Arabic button text and title; any other value, such as
     * "en" or "AR", yields English. Both image URLs pass through unchanged.
     */
    fun toHomePopupDataModel(language: String): HomePopupDataModel {
        return HomePopupDataModel(
            backgroundUrl = ad_BG_Img,
            imageUrl = ad_Content_Img,
            btnTxt = if (language == "ar") button_text_ar else button_text_en,
            text = if (language == "ar") title_ar else title_en
        )
    }

}
