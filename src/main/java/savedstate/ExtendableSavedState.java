/*
 * Saved-state parcelable that carries a map from String keys to Bundles on top of the superclass
 * state. writeToParcel writes the superclass data, the entry count, a key array and then a Bundle
 * array. The Parcel constructor reads them back in exactly that order, so both sides must change
 * together or reading misaligns.
 */
package savedstate;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.recyclerview.widget.U_2;

import support.collections.SimpleArrayMap;

import viewstate.SavedStateBase;

public final class ExtendableSavedState extends SavedStateBase {
   public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new U_2(7);
   public final SimpleArrayMap states;

   public ExtendableSavedState(Parcelable parcelable) {
      super(parcelable);
      this.states = new SimpleArrayMap(0);
   }

   public final String toString() {
      StringBuilder sb = new StringBuilder("ExtendableSavedState{");
      sb.append(Integer.toHexString(System.identityHashCode(this)));
      sb.append(" states=");
      sb.append(this.states);
      sb.append("}");
      return sb.toString();
   }

   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      SimpleArrayMap map = this.states;
      // map.c is the entry count; keys and values are copied by index into two parallel arrays, so
      // k[i] and v[i] belong to the same entry.
      int size = map.c;
      parcel.writeInt(size);
      String[] k = new String[size];
      Bundle[] v = new Bundle[size];

      for(int i = 0; i < size; ++i) {
         k[i] = (String)map.keyAt(i);
         v[i] = (Bundle)map.valueAt(i);
      }

      parcel.writeStringArray(k);
      parcel.writeTypedArray(v, 0);
   }

   public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
      super(parcel, classLoader);
      int size = parcel.readInt();
      String[] k = new String[size];
      parcel.readStringArray(k);
      Bundle[] v = new Bundle[size];
      parcel.readTypedArray(v, Bundle.CREATOR);
      // Presized to the count just read; a count of 0 gives an empty map and skips the loop.
      this.states = new SimpleArrayMap(size);

      for(int i = 0; i < size; ++i) {
         this.states.put(k[i], v[i]);
      }

   }
}
