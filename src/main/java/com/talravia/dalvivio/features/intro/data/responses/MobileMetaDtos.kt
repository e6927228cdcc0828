/*
 * Holds one intro item read from JSON by Gson: a background image string, a title and a
 * description each in En, Ar and Fr variants, and a deletion flag.
 */
package com.talravia.dalvivio.features.intro.data.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MobileMetaDtos(
    @SerializedName("backGroundImg")
    var backGroundImg: String? = null,
    @SerializedName("titleEn")
    var titleEn: String? = null,
    @SerializedName("titleAr")
    var titleAr: String? = null,
    @SerializedName("titleFr")
    var titleFr: String? = null,
    @SerializedName("descriptionEn")
    var descriptionEn: String? = null,
    @SerializedName("descriptionAr")
    var descriptionAr: String? = null,
    @SerializedName("descriptionFr")
    var descriptionFr: String? = null,
    @SerializedName("isDeleted")
    var isDeleted: Boolean? = null
)
