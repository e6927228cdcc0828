/*
 * Carries one record decoded by Gson, with each annotated property filled from the JSON key its
 * SerializedName gives. The two description fields are typed Any?, so they take whatever JSON
 * value arrives. paymentPackageDTO nests a StorePackagesDataModelItem.
 */
package com.talravia.dalvivio.data.api.entities

import com.google.gson.annotations.SerializedName

data class PromeDataModel(


    @SerializedName("descriptionAr")
    var descriptionAr: Any?,

    @SerializedName("descriptionEn")
    var descriptionEn: Any?,

    @SerializedName("id")
    var id: Int?,

    @SerializedName("keyword")
    var keyword: String?,

    @SerializedName("nameAr")
    var nameAr: String?,

    @SerializedName("nameEn")
    var nameEn: String?,

    @SerializedName("paymentPackageDTO")
    var paymentPackageDTO: StorePackagesDataModelItem?,

    @SerializedName("paymentType")
    var paymentType: Int?,

    @SerializedName("percentage")
    var percentage: Double?,

    @SerializedName("period")
    var period: Int?,

    @SerializedName("status")
    var status: Int?,

    @SerializedName("type")
    var type: Int?,

    var typePhone: Boolean = false
)
