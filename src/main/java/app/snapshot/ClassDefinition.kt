/*
 * Describes a class by its name, its ancestor names and an internal flag, and can cross a Parcel;
 * writeToParcel fixes the field order that ParcelCreator case 0 reads back.
 */
package app.snapshot

import android.os.Parcel
import android.os.Parcelable

class ClassDefinition(
    val className: String,
    val ancestors: ArrayList<String>,
    val isInternal: Boolean
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(className)
            writeStringList(ancestors)
            // The flag is stored as 1 or 0 and read back as true for any nonzero value.
            writeInt(if (isInternal) 1 else 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassDefinition) return false

        if (className != other.className) return false
        if (ancestors != other.ancestors) return false
        if (isInternal != other.isInternal) return false
        return true
    }

    /**
     * Uses the 31 multiplier over all three fields, matching equals; flipping isInternal from
     * false to true raises the hash by exactly 1.
     */
    override fun hashCode(): Int {
        var result = className.hashCode()
        result = 31 * result + ancestors.hashCode()
        result = 31 * result + (if (isInternal) 1 else 0)
        return result
    }

    override fun toString(): String =
        "ClassDefinition(className=$className, ancestors=$ancestors, isInternal=$isInternal)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ClassDefinition> = ParcelCreator(0)
    }
}
