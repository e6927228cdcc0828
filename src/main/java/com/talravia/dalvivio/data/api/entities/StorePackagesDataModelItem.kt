/*
 * Describes one store package with Arabic and English texts, mapped by Gson and made Parcelable.
 * writeToParcel writes the thirteen fields in declaration order, and the nested Creator reads them
 * back in that same order. Adding, removing or reordering a field therefore needs the same change
 * on both sides. The companion's CREATOR is what Android looks up to rebuild the object.
 */
package com.talravia.dalvivio.data.api.entities

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class StorePackagesDataModelItem(
    @SerializedName("descriptionAr")
    var descriptionAr: String,
    @SerializedName("descriptionEn")
    var descriptionEn: String,
    @SerializedName("duration")
    var duration: Int,
    @SerializedName("freePeriod")
    var freePeriod: Int,
    @SerializedName("priceTextAr")
    var priceTextAr: String,
    @SerializedName("priceTextEn")
    var priceTextEn: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("nameAr")
    var nameAr: String,
    @SerializedName("nameEn")
    var nameEn: String,
    @SerializedName("status")
    var status: Int,
    @SerializedName("storePackageId")
    var storePackageId: String,
    @SerializedName("type")
    var type: Int,
    @SerializedName("mobilePaymentPackageId")
    var mobilePaymentPackageId: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descriptionAr)
        parcel.writeString(descriptionEn)
        parcel.writeInt(duration)
        parcel.writeInt(freePeriod)
        parcel.writeString(priceTextAr)
        parcel.writeString(priceTextEn)
        parcel.writeInt(id)
        parcel.writeString(nameAr)
        parcel.writeString(nameEn)
        parcel.writeInt(status)
        parcel.writeString(storePackageId)
        parcel.writeInt(type)
        // Presence marker (1) precedes the value; a lone 0 means null
        parcel.writeInt(mobilePaymentPackageId?.let {
            parcel.writeInt(1)
            it
        } ?: 0)

    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StorePackagesDataModelItem> {
        override fun createFromParcel(parcel: Parcel): StorePackagesDataModelItem {
            // Reads in exactly the write order. Each string is unwrapped with !! to fit the
            // non-null parameters. The last argument reads the presence marker before deciding
            // whether to read a value.
            return StorePackagesDataModelItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        /**
         * Returns an all-null array of the requested size for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<StorePackagesDataModelItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StorePackagesDataModelItem> = Creator()
    }

}
