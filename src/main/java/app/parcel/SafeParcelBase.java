/*
 * Base for SafeParcelable types; describeContents returns zero, so no special contents such as
 * file descriptors are flagged.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public abstract class SafeParcelBase implements SafeParcelable {
    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }
}
