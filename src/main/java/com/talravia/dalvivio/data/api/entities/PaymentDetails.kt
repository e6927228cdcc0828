/*
 * Carries a payment's state as Gson reads it from JSON: expiry kept as raw text, a numeric type,
 * days left, Arabic and English names, a store package id and a renew flag.
 */
package com.talravia.dalvivio.data.api.entities

import com.google.gson.annotations.SerializedName

data class PaymentDetails(
        @SerializedName("paymentExpiration")
        var paymentExpiration: String,
        @SerializedName("paymentStatus")
        var paymentStatus: Boolean,
        @SerializedName("paymentType")
        var paymentType: Int,
        @SerializedName("numberOfDaysLeft")
        var numberOfDaysLeft: Int,
        @SerializedName("nameEn")
        var nameEn: String,
        @SerializedName("nameAr")
        var nameAr: String,
        @SerializedName("storePackageId")
        var storePackageId: String,
        @SerializedName("renew")
        var renew: Boolean

)
