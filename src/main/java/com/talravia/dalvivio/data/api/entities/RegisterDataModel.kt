/*
 * Holds a registration response decoded by Gson, with the msisdn key landing in phone, and makes
 * it Parcelable so it can pass between Android components. writeToParcel and the Parcel
 * constructor must handle the eight values in the same order and encoding, and CREATOR rebuilds
 * instances from a Parcel.
 */
package com.talravia.dalvivio.data.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RegisterDataModel(
        @SerializedName("message")
        var message: String?,

        @SerializedName("result")
        var result: String?,

        @SerializedName("paymentStatus")
        var paymentStatus: Boolean,

        @SerializedName("subscriberId")
        var subscriberId: Int?,

        @SerializedName("paymentExpiration")
        var paymentExpiration: String?,

        @SerializedName("operatorCode")
        var operatorCode: String?,

        @SerializedName("msisdn")
        var phone: String?,

        @SerializedName("userType")
        var userType: String?

) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel wrote them. For the subscriber id, a
     * presence flag of 0 yields null without reading a second int.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(result)
        // paymentStatus is stored as 1 or 0 and read back as true for any non-zero int.
        parcel.writeInt(if (paymentStatus) 1 else 0)
        // A presence flag precedes the nullable subscriber id
        val subscriberId = subscriberId
        if (subscriberId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subscriberId)
        }
        parcel.writeString(paymentExpiration)
        parcel.writeString(operatorCode)
        parcel.writeString(phone)
        parcel.writeString(userType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterDataModel> = object : Parcelable.Creator<RegisterDataModel> {
            override fun createFromParcel(parcel: Parcel): RegisterDataModel {
                return RegisterDataModel(parcel)
            }

            override fun newArray(size: Int): Array<RegisterDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
