/*
 * Wraps an OfferData read from the "offerDTO" key with the paymentStatus and showOffer flags of
 * the same JSON object.
 */
package com.talravia.dalvivio.data.api.entities

import com.google.gson.annotations.SerializedName

data class OfferDataModel(
        @SerializedName("offerDTO")
        var offerDTO: OfferData,
        @SerializedName("paymentStatus")
        var paymentStatus: Boolean,
        @SerializedName("showOffer")
        var showOffer: Boolean
)
