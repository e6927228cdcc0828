/*
 * Holds the login response that Gson fills from the JSON keys named in each @SerializedName, with
 * msisdn landing in phone, and lets it be written to and rebuilt from an Android Parcel.
 * writeToParcel and Creator.createFromParcel must walk the eight fields in the same order, because
 * a Parcel carries no field names and any mismatch shifts every later read.
 */
package com.talravia.dalvivio.data.api.entities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginDataModel(
    @SerializedName("message")
    var message: String?,
    @SerializedName("paymentExpiration")
    var paymentExpiration: String?,
    @SerializedName("result")
    var result: String?,
    @SerializedName("operatorCode")
    var operatorCode: String?,
    @SerializedName("msisdn")
    var phone: String?,
    @SerializedName("paymentStatus")
    var paymentStatus: Boolean?,
    @SerializedName("subscriberId")
    var subscriberId: Int?,
    @SerializedName("userType")
    var userType: String?
) : Parcelable {

    // Parcelable
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginDataModel> = Creator()
    }

    class Creator : Parcelable.Creator<LoginDataModel> {
        override fun createFromParcel(parcel: Parcel): LoginDataModel {
            return LoginDataModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoginDataModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        parcel.writeString(paymentExpiration)
        parcel.writeString(result)
        parcel.writeString(operatorCode)
        parcel.writeString(phone)
        // A null Boolean writes a single 0, while true writes 1 then 1 and false writes 1 then 0,
        // so the reader can tell null apart from false.
        paymentStatus.let { paymentStatus ->
            if (paymentStatus == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if(paymentStatus) 1 else 0)
            }
        }
        // Same flag scheme: subscriberId 42 writes 1 then 42, and null writes only 0.
        subscriberId.let { subscriberId ->
            if (subscriberId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(subscriberId)
            }
        }
        parcel.writeString(userType)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
