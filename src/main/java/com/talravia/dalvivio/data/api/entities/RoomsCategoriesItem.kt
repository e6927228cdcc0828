/*
 * Maps one category object from JSON, with Gson filling nameAr and nameEn from the snake_case keys
 * name_ar and name_en.
 */
package com.talravia.dalvivio.data.api.entities

import com.google.gson.annotations.SerializedName

data class RoomsCategoriesItem(

        @SerializedName("id")
        var id: Int,

        @SerializedName("name_ar")
        var nameAr: String,

        @SerializedName("name_en")
        var nameEn: String


)
