/*
 * Rebuilds objects from a Parcel for one of thirty integer-keyed cases and makes arrays for the
 * same cases, so one generic class can act as the CREATOR of many types. Each case must read
 * fields in the order its writer wrote them, and both when blocks must map a number to the same
 * class.
 */
package app.snapshot

import android.os.Parcel
import android.os.Parcelable
import com.google.android.exoplayer2.metadata.id3.k_2
import com.google.android.exoplayer2.metadata.id3.l_2
import com.google.android.exoplayer2.metadata.id3.m_2
import com.google.android.exoplayer2.metadata.id3.n_2
import com.google.android.exoplayer2.source.hls.s_2
import com.google.android.exoplayer2.source.hls.t_2
import com.google.android.material.datepicker.CalendarConstraints.DateValidator
import com.google.common.collect.D_2

// Creator shared by several parcelable types; [type] selects which one is built.
@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(val type: Int) : Parcelable.Creator<T> {

    /**
     * The result is cast to T unchecked, so a wrong type number does not fail here but with a
     * ClassCastException where the caller uses the value. Numbers outside 0 to 28, negatives
     * included, reach the last branch, which reads two ints.
     */
    override fun createFromParcel(parcel: Parcel): T = when (type) {
        // Mirrors ClassDefinition.writeToParcel: name, ancestor list, then flag, where any nonzero
        // int is true; a null name or list throws NullPointerException.
        0 -> parcel.run { ClassDefinition(readString()!!, createStringArrayList()!!, readInt() != 0) }
        // The object is built from the parcel first, then six more values fill fields a, c, d, e,
        // f, g in that order; d is true only for exactly 1, so 2 reads as false.
        1 -> com.airbnb.lottie.g(parcel).apply {
            a = parcel.readString()
            c = parcel.readFloat()
            d = parcel.readInt() == 1
            e = parcel.readString()
            f = parcel.readInt()
            g = parcel.readInt()
        }
        2 -> com.google.android.exoplayer2.drm.i_2(parcel)
        3 -> com.google.android.exoplayer2.drm.h_2(parcel)
        4 -> com.google.android.exoplayer2.metadata.a_2(parcel)
        // The string comes before the int in the parcel, although the constructor takes the int
        // first; reordering these reads would misalign both values.
        5 -> parcel.run {
            val text = readString()!!
            com.google.android.exoplayer2.metadata.dvbsi.a_2(readInt(), text)
        }
        6 -> com.google.android.exoplayer2.metadata.emsg.a_2(parcel)
        7 -> com.google.android.exoplayer2.metadata.icy.b_2(parcel)
        8 -> com.google.android.exoplayer2.metadata.id3.a_2(parcel)
        9 -> com.google.android.exoplayer2.metadata.id3.b_2(parcel)
        10 -> com.google.android.exoplayer2.metadata.id3.c_2(parcel)
        11 -> com.google.android.exoplayer2.metadata.id3.d_2(parcel)
        12 -> com.google.android.exoplayer2.metadata.id3.e_2(parcel)
        13 -> com.google.android.exoplayer2.metadata.id3.f(parcel)
        14 -> com.google.android.exoplayer2.metadata.id3.j(parcel)
        15 -> k_2(parcel)
        16 -> l_2(parcel)
        // Reads a required string, an optional string and a required array, in parcel order; the
        // array passes through D_2.e0 first.
        17 -> parcel.run {
            val first = readString()!!
            val second = readString()
            val values = createStringArray()!!
            m_2(first, second, D_2.e0(values))
        }
        18 -> n_2(parcel)
        19 -> com.google.android.exoplayer2.metadata.scte35.a_2(parcel)
        20 -> com.google.android.exoplayer2.metadata.scte35.e_2(parcel)
        // This case reads nothing from the parcel and passes no arguments.
        21 -> com.google.android.exoplayer2.metadata.scte35.f()
        22 -> com.google.android.exoplayer2.metadata.scte35.i_2(parcel)
        // Two longs, read in sequence, become the first and second arguments.
        23 -> parcel.run {
            com.google.android.exoplayer2.metadata.scte35.j(
                readLong(), readLong()
            )
        }
        24 -> com.google.android.exoplayer2.offline.a_2(parcel)
        25 -> t_2(parcel)
        26 -> s_2(parcel)
        // Three n_2 values, a DateValidator and an int are read in that order, but the constructor
        // receives them as first, second, validator, third, int. Each readParcelable uses the
        // class loader of its expected type and may yield null.
        27 -> parcel.run {
            val first = readParcelable<com.google.android.material.datepicker.n_2>(
                com.google.android.material.datepicker.n_2::class.java.classLoader
            )
            val second = readParcelable<com.google.android.material.datepicker.n_2>(
                com.google.android.material.datepicker.n_2::class.java.classLoader
            )
            val third = readParcelable<com.google.android.material.datepicker.n_2>(
                com.google.android.material.datepicker.n_2::class.java.classLoader
            )
            val validator = readParcelable<DateValidator>(DateValidator::class.java.classLoader)
            com.google.android.material.datepicker.b_2(
                first,
                second,
                validator,
                third,
                readInt()
            )
        }
        28 -> parcel.run { com.google.android.material.datepicker.c_2(readLong()) }
        else -> com.google.android.material.datepicker.n_2.b(parcel.readInt(), parcel.readInt())
    } as T

    /**
     * Allocates a null-filled array of the class the same number builds above, so 27 gives b_2 and
     * any unlisted number gives n_2.
     */
    override fun newArray(size: Int): Array<T?> = when (type) {
        0 -> arrayOfNulls<ClassDefinition>(size) as Array<T?>
        1 -> arrayOfNulls<com.airbnb.lottie.g>(size) as Array<T?>
        2 -> arrayOfNulls<com.google.android.exoplayer2.drm.i_2>(size) as Array<T?>
        3 -> arrayOfNulls<com.google.android.exoplayer2.drm.h_2>(size) as Array<T?>
        4 -> arrayOfNulls<com.google.android.exoplayer2.metadata.a_2>(size) as Array<T?>
        5 -> arrayOfNulls<com.google.android.exoplayer2.metadata.dvbsi.a_2>(size) as Array<T?>
        6 -> arrayOfNulls<com.google.android.exoplayer2.metadata.emsg.a_2>(size) as Array<T?>
        7 -> arrayOfNulls<com.google.android.exoplayer2.metadata.icy.b_2>(size) as Array<T?>
        8 -> arrayOfNulls<com.google.android.exoplayer2.metadata.id3.a_2>(size) as Array<T?>
        9 -> arrayOfNulls<com.google.android.exoplayer2.metadata.id3.b_2>(size) as Array<T?>
        10 -> arrayOfNulls<com.google.android.exoplayer2.metadata.id3.c_2>(size) as Array<T?>
        11 -> arrayOfNulls<com.google.android.exoplayer2.metadata.id3.d_2>(size) as Array<T?>
        12 -> arrayOfNulls<com.google.android.exoplayer2.metadata.id3.e_2>(size) as Array<T?>
        13 -> arrayOfNulls<com.google.android.exoplayer2.metadata.id3.f>(size) as Array<T?>
        14 -> arrayOfNulls<com.google.android.exoplayer2.metadata.id3.j>(size) as Array<T?>
        15 -> arrayOfNulls<k_2>(size) as Array<T?>
        16 -> arrayOfNulls<l_2>(size) as Array<T?>
        17 -> arrayOfNulls<m_2>(size) as Array<T?>
        18 -> arrayOfNulls<n_2>(size) as Array<T?>
        19 -> arrayOfNulls<com.google.android.exoplayer2.metadata.scte35.a_2>(size) as Array<T?>
        20 -> arrayOfNulls<com.google.android.exoplayer2.metadata.scte35.e_2>(size) as Array<T?>
        21 -> arrayOfNulls<com.google.android.exoplayer2.metadata.scte35.f>(size) as Array<T?>
        22 -> arrayOfNulls<com.google.android.exoplayer2.metadata.scte35.i_2>(size) as Array<T?>
        23 -> arrayOfNulls<com.google.android.exoplayer2.metadata.scte35.j>(size) as Array<T?>
        24 -> arrayOfNulls<com.google.android.exoplayer2.offline.a_2>(size) as Array<T?>
        25 -> arrayOfNulls<t_2>(size) as Array<T?>
        26 -> arrayOfNulls<s_2>(size) as Array<T?>
        27 -> arrayOfNulls<com.google.android.material.datepicker.b_2>(size) as Array<T?>
        28 -> arrayOfNulls<com.google.android.material.datepicker.c_2>(size) as Array<T?>
        else -> arrayOfNulls<com.google.android.material.datepicker.n_2>(size) as Array<T?>
    }
}
