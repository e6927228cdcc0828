/*
 * Carries one content entry's URLs, names, quality and playback position in minutes and seconds.
 * Gson reads the JSON keys named in each SerializedName into these fields, and Parcelable lets
 * Android components pass the object between them. The secondary constructor reads fields in
 * exactly the order that writeToParcel writes them. The CREATOR companion rebuilds instances
 * through that constructor.
 */
package com.talravia.dalvivio.data.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContentFile(
    @SerializedName("contentUrl")
    var contentUrl: String,
    @SerializedName("current_time_in_minutes")
    var currentTimeInMinutes: Int,
    @SerializedName("current_time_in_seconds")
    var currentTimeInSeconds: Int,
    @SerializedName("fileUrl")
    var fileUrl: String?,
    @SerializedName("id")
    var id: Int,
    @SerializedName("imageUrl")
    var imageUrl: String,
    @SerializedName("nameAr")
    var nameAr: String,

    @SerializedName("nameEn")
    var nameEn: String,
    @SerializedName("previewImageUrl")
    var previewImageUrl: String?,
    @SerializedName("quality")
    var quality: String,
    @SerializedName("videoUrl")
    var videoUrl: String?
) : Parcelable {
    /**
     * Reads values in the same order that writeToParcel writes them. The !! calls throw if a
     * non-null String field comes back null, while fileUrl, previewImageUrl and videoUrl may stay
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    /**
     * Adding or reordering a field here needs the same change in the Parcel constructor, or every
     * later read shifts and gets the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentUrl)
        parcel.writeInt(currentTimeInMinutes)
        parcel.writeInt(currentTimeInSeconds)
        parcel.writeString(fileUrl)
        parcel.writeInt(id)
        parcel.writeString(imageUrl)
        parcel.writeString(nameAr)
        parcel.writeString(nameEn)
        parcel.writeString(previewImageUrl)
        parcel.writeString(quality)
        parcel.writeString(videoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContentFile> {
        override fun createFromParcel(parcel: Parcel): ContentFile {
            return ContentFile(parcel)
        }

        override fun newArray(size: Int): Array<ContentFile?> {
            return arrayOfNulls(size)
        }
    }
}
