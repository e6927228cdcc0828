/*
 * Keeps two static h_2 references: one fixed instance built once at class load, and one assignable
 * slot that starts as null.
 */
package coroutines.internal;

import com.google.android.gms.internal.play_billing.h_2;

public abstract class CoroutineGlobals {
   public static final h_2 EMPTY_CONTEXT = new h_2(null, null, null, 14);
   public static h_2 cachedContext;
}
