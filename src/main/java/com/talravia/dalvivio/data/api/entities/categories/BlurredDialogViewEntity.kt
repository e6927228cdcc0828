/*
 * Describes an id, English and Arabic names, an optional image URL and an optional code, shown as
 * a row laid out by dialog_list_item. It also flattens itself into a Parcel and rebuilds from one,
 * so it can pass between Android components.
 */
package com.talravia.dalvivio.data.api.entities.categories

import android.os.Parcel
import android.os.Parcelable
import com.talravia.dalvivio.R
import com.talravia.dalvivio.commons.masteradapter.AbstractItemViewEntity

class BlurredDialogViewEntity(
    val id: String?, val name_en: String?, val name_ar: String?,
    var img_url: String? = null, var code:String? =null
) : AbstractItemViewEntity,Parcelable {

    override fun getLayResId(): Int {
        return R.layout.dialog_list_item
    }

    /**
     * Writes the five fields in constructor order, because createFromParcel reads them back by
     * position. Reordering either side alone would put values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name_en)
        parcel.writeString(name_ar)
        parcel.writeString(img_url)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds a Parcelable's factory through the static field named CREATOR, so this
     * companion keeps that name.
     */
    companion object CREATOR : Parcelable.Creator<BlurredDialogViewEntity> {
        override fun createFromParcel(parcel: Parcel): BlurredDialogViewEntity {
            return BlurredDialogViewEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<BlurredDialogViewEntity?> {
            return arrayOfNulls(size)
        }
    }

}
