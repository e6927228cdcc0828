/*
 * Parcelable wrapper for one challenge id, mapped from the JSON key id, so it can travel inside
 * GenerateOtpResponse through a Parcel.
 */
package com.talravia.dalvivio.data.api.entities.generate_otp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Challenge(
    @SerializedName("id")
    val id: String,
) : Parcelable {
    /**
     * Reads the id back; the !! makes a null string in the parcel throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Challenge> {
        override fun createFromParcel(parcel: Parcel): Challenge {
            return Challenge(parcel)
        }

        override fun newArray(size: Int): Array<Challenge?> {
            return arrayOfNulls(size)
        }
    }
}
