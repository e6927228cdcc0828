/*
 * Gson-mapped response to an OTP request, made Parcelable. A Parcel stores no field names, so
 * writeToParcel and the Parcel constructor must handle the fields in the same order with the same
 * encoding. Adding, removing or reordering a field in one but not the other misreads every value
 * after it. Strings rely on writeString's own null handling, while the list, the Boolean and the
 * Int each get a presence flag first.
 */
package com.talravia.dalvivio.data.api.entities.generate_otp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class GenerateOtpResponse(
    @SerializedName("challenges") val challenges: List<Challenge>?,
    @SerializedName("code") val code: Any?,
    @SerializedName("message") var message: String?,
    @SerializedName("msisdn") val msisdn: String?,
    @SerializedName("operatorCode") var operatorCode: String?,
    @SerializedName("paymentExpiration") var paymentExpiration: String?,
    @SerializedName("paymentStatus") var paymentStatus: Boolean?,
    @SerializedName("result") var result: String?,
    @SerializedName("subscriberId") var subscriberId: Int?,
    @SerializedName("userType") var userType: String?
) : Parcelable {
    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { Challenge.CREATOR.createFromParcel(parcel) },
        parcel.readValue(GenerateOtpResponse::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (challenges == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The element count follows the flag. With two challenges the parcel gets 1, 2, then
            // each id, and List(size) reads them back by calling createFromParcel twice.
            parcel.writeInt(challenges.size)
            for (challenge in challenges) {
                challenge.writeToParcel(parcel, flags)
            }
        }
        // code is typed Any, so writeValue records its runtime type and readValue rebuilds it with
        // this class loader.
        parcel.writeValue(code)
        parcel.writeString(message)
        parcel.writeString(msisdn)
        parcel.writeString(operatorCode)
        parcel.writeString(paymentExpiration)
        // Copied to a local because a var property cannot be smart-cast to non-null.
        val paymentStatus = this.paymentStatus
        if (paymentStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // true is written as 1, 1 and null as a single 0; the reader treats any nonzero value
            // as true.
            parcel.writeInt(if (paymentStatus) 1 else 0)
        }
        parcel.writeString(result)
        val subscriberId = this.subscriberId
        if (subscriberId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subscriberId)
        }
        parcel.writeString(userType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GenerateOtpResponse> {
        override fun createFromParcel(parcel: Parcel): GenerateOtpResponse {
            return GenerateOtpResponse(parcel)
        }

        override fun newArray(size: Int): Array<GenerateOtpResponse?> {
            return arrayOfNulls(size)
        }
    }
}
