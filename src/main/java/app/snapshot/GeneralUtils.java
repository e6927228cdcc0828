/*
 * Small static helpers that share no state. They mask bits of a flag word, check orientation
 * codes, add ints to results of r1_2.K, T_2.y or V0.w0, fill HashMaps, throw ClassCastException,
 * log through c_2.G, and name JSON token codes. No method depends on another.
 */
package app.snapshot;

import com.google.android.exoplayer2.util.c_2;
import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.internal.measurement.zzkm;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.T_2;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzeo;
import com.google.android.gms.internal.play_billing.V0;
import com.google.android.gms.internal.play_billing.zzho;

import values.TypedValue2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class GeneralUtils {

    public static int combineFlags(int a, int b, int c) {
        // Bit 0x80 is always set, e.g. combineFlags(1, 2, 4) gives 7 | 128 = 135.
        return a | b | c | 128;
    }

    public static int extractShadowBits(int x) {
        // Keeps bits 7 and 8 only, e.g. 0x1C5 becomes 0x180.
        return x & 0x180;
    }

    public static int extractLightBit(int x) {
        // The result is either 0 or 64.
        return x & 0x40;
    }

    // Only the values 1 to 4 are valid; anything else throws.
    public static int normalizeOrientation(int x) {
        switch (x) {
            case 1:  break;
            case 2:  return 2;
            case 3:  return 3;
            case 4:  return 4;
            // throw null raises a NullPointerException, so inputs such as 0 or 5 fail here.
            default: throw null;
        }

        return 1;
    }

    public static int sumWithSizeK(int a, int i1, int i2) {
        return r1_2.K(a) + i1 + i2;
    }

    public static int scaleAndOffset(int x, int y, int z, int w) {
        // Multiplies before the truncating division, e.g. (7, 3, 2, 1) gives 21 / 2 + 1 = 11; a
        // large x * y overflows before dividing.
        return x * y / z + w;
    }

    public static Character putCharAndReturn(char a, HashMap map, Character key, char d) {
        map.put(key, a);
        return d;
    }

    public static String concatLong(long a, String b) {
        return new StringBuilder(b).append(a).toString();
    }

    public static ArrayList putListAndCreate(int a, HashMap map, ArrayList old,
            int cap, String item) {
        // Stores old under the boxed key a, then starts a new list of capacity cap holding item; a
        // negative cap throws IllegalArgumentException.
        map.put(a, old);
        ArrayList fresh = new ArrayList(cap);
        fresh.add(item);
        return fresh;
    }

    public static HashMap singletonMap(Class tag, TypedValue2 value) {
        HashMap map = new HashMap();
        map.put(tag, value);
        return map;
    }

    public static Map unmodifiableCopy(HashMap map) {
        // Copying first means later changes to map don't show through, and the wrapper rejects
        // writes.
        return Collections.unmodifiableMap(new HashMap(map));
    }

    public static void putTwoChars(char a, HashMap map, Character ch,
            char b, Character ch2) {
        // Here the chars are the keys and the Characters the values, the reverse of
        // putCharAndReturn.
        map.put(a, ch);
        map.put(b, ch2);
    }

    public static void putTwoEntries(int a, HashMap map, String key1,
            int b, String key2) {
        // The strings are the keys and the ints the values.
        map.put(key1, a);
        map.put(key2, b);
    }

    // A non-null value can never be cast here, so it always fails.
    public static void throwIfNonNullKm(zzkm value) {
        if (value != null) throw new ClassCastException();
    }

    public static void throwIfNonNullEo(zzeo value) {
        if (value != null) throw new ClassCastException();
    }

    public static void throwIfNonNullHo(zzho value) {
        if (value != null) throw new ClassCastException();
    }

    public static void throwClassCast(Object obj) {
        throw new ClassCastException();
    }

    public static void logWithPrefix(String prefix, int value, String tag) {
        c_2.G(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static void logConcatenated(String a, String b, String tag) {
        c_2.G(tag, new StringBuilder(a).append(b).toString());
    }

    public static int sumWithSizeT(int a, int i1, int i2) {
        return T_2.y(a) + i1 + i2;
    }

    public static int sumWithSizeR(int a, int i1, int i2, int i3) {
        return r1_2.K(a) + i1 + i2 + i3;
    }

    public static int sumWithSizeV(int a, int i1, int i2) {
        return V0.w0(a) + i1 + i2;
    }

    public static String jsonTokenName(int token) {
        switch (token) {
            case 1:  return "BEGIN_ARRAY";
            case 2:  return "END_ARRAY";
            case 3:  return "BEGIN_OBJECT";
            case 4:  return "END_OBJECT";
            case 5:  return "NAME";
            case 6:  return "STRING";
            case 7:  return "NUMBER";
            case 8:  return "BOOLEAN";
            case 9:  return "NULL";
            case 10: return "END_DOCUMENT";
        }
        // Codes outside 1 to 10 give the text "null", not a null reference.
        return "null";
    }
}
