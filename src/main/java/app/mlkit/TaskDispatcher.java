/*
 * Runs one of three background jobs chosen by the type given at construction, with the payload
 * cast to whatever that job needs. Type 0 reads a library's version from a classpath properties
 * file and caches it per name. Type 1 returns a random instance id kept in shared preferences,
 * creating it on first use. Any other type probes a service for the highest levels it accepts,
 * stores them as fields of setupTask.b, and passes an outcome to setupTask.a.
 */
package app.mlkit;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import billing.FeatureListener;

import com.android.billingclient.api.A_2;
import com.android.billingclient.api.B_2;
import com.android.billingclient.api.C_2;
import com.google.android.gms.internal.play_billing.J1_2;
import com.google.android.gms.internal.play_billing.K1_2;
import com.google.android.gms.internal.play_billing.L1_2;
import com.google.android.gms.internal.play_billing.b2_2;
import com.google.android.gms.internal.play_billing.e1_2;
import com.google.android.gms.internal.play_billing.l0_2;
import com.google.android.gms.internal.play_billing.zzan;

import sdk.SharedPrefsStore;

import support.Checks;
import support.LibraryVersions;
import support.TagLogger;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public final class TaskDispatcher implements Callable {
    /**
     * Chooses the job in call(): 0 for the version lookup, 1 for the instance id, and any other
     * value for the probe job.
     */
    public final int type;
    /**
     * Must match the job: a LibraryInitializer for type 0, a SharedPrefsStore for type 1, and an
     * r_2 otherwise; a mismatch fails with ClassCastException in call().
     */
    public final Object payload;

    public TaskDispatcher(int type, Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Holding the store's monitor makes read-then-create atomic for threads sharing the store, so
     * two concurrent first calls cannot store different ids. Example: with no ml_sdk_instance_id
     * stored, the first caller writes a fresh UUID and every later caller reads back that same
     * string.
     */
    private final Object getOrCreateInstanceId() {
        Object obj = this.payload;
        synchronized (((SharedPrefsStore) obj)) {
            SharedPreferences sharedPreferences = ((SharedPrefsStore) obj).context.getSharedPreferences("com.google.mlkit.internal", 0);
            String string = sharedPreferences.getString("ml_sdk_instance_id", null);
            if (string == null) {
                String instanceId = UUID.randomUUID().toString();
                ((SharedPrefsStore) obj).context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", instanceId).apply();
                // apply writes to disk in the background but updates the in-memory preferences at
                // once, so the next caller to enter the lock already sees the new id.
                return instanceId;
            }
            return string;
        }
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.type) {
            case 0: {
                LibraryInitializer libraryInitializer = (LibraryInitializer) this.payload;
                libraryInitializer.getClass();
                LibraryVersions libraryVersions = LibraryVersions.INSTANCE;
                String libraryName = libraryInitializer.libraryName;
                libraryVersions.getClass();
                TagLogger logger = LibraryVersions.LOGGER;
                Checks.requireNotEmpty(libraryName, "Please provide a valid libraryName");
                ConcurrentHashMap versionCache = libraryVersions.versionCache;
                String version = null;
                // Names already in the cache skip the resource read, including names that were
                // cached as UNKNOWN.
                if (versionCache.containsKey(libraryName)) {
                    version = (String) versionCache.get(libraryName);
                } else {
                    Properties properties = new Properties();
                    InputStream inputStream = null;
                    try {
                        // The path starts at the classpath root, so libraryName common resolves to
                        // /common.properties; a missing resource returns null instead of throwing.
                        inputStream = LibraryVersions.class.getResourceAsStream("/" + libraryName + ".properties");
                        if (inputStream != null) {
                            properties.load(inputStream);
                            // A file without a version key leaves version null, which is turned
                            // into UNKNOWN below.
                            version = properties.getProperty("version", null);
                            String versionMessage = libraryName + " version is " + version;
                            // Level 2 is Log.VERBOSE; the logger's prefix is prepended only when
                            // one is set.
                            if (Log.isLoggable(logger.tag, 2)) {
                                String prefix = logger.prefix;
                                Log.v("LibraryVersion", prefix != null ? prefix.concat(versionMessage) : versionMessage);
                            }
                        } else {
                            String message = "Failed to get app version for libraryName: ".concat(libraryName);
                            // A missing file is reported at Log.WARN (5), while an IOException is
                            // reported at Log.ERROR (6) together with its stack trace.
                            if (Log.isLoggable(logger.tag, 5)) {
                                String prefix = logger.prefix;
                                if (prefix != null) {
                                    message = prefix.concat(message);
                                }
                                Log.w("LibraryVersion", message);
                            }
                        }
                    } catch (IOException e3) {
                        String message = "Failed to get app version for libraryName: ".concat(libraryName);
                        if (Log.isLoggable(logger.tag, 6)) {
                            String prefix = logger.prefix;
                            if (prefix != null) {
                                message = prefix.concat(message);
                            }
                            Log.e("LibraryVersion", message, e3);
                        }
                    } finally {
                        // Closing in finally releases the stream after both success and
                        // IOException; a failure to close is ignored and leaves version unchanged.
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                    // Every failure path arrives here with version null. Substituting UNKNOWN
                    // means callers never receive null, and caching it keeps later calls for this
                    // name from reading the file again.
                    if (version == null) {
                        if (Log.isLoggable(logger.tag, 3)) {
                            String prefix = logger.prefix;
                            String message = prefix != null ? prefix.concat(".properties file is dropped during release process. Failure to read app version is expected during Google internal testing where locally-built libraries are used") : ".properties file is dropped during release process. Failure to read app version is expected during Google internal testing where locally-built libraries are used";
                            Log.d("LibraryVersion", message);
                        }
                        version = "UNKNOWN";
                    }
                    versionCache.put(libraryName, version);
                }
                return version;
            }
            case 1:
                return getOrCreateInstanceId();
            default: {
                com.android.billingclient.api.r_2 setupTask = (com.android.billingclient.api.r_2) this.payload;
                int previousState;
                // The state field b.b is read under lock b.a. If it is already 3 the task ends at
                // once; otherwise its value is kept in previousState to choose the reporting route
                // at the end.
                synchronized (setupTask.b.a) {
                    if (setupTask.b.b == 3) {
                        return null;
                    }
                    previousState = setupTask.b.b;
                }
                Bundle bundle;
                // A bundle is built only for a non-empty account name. While it stays null, every
                // probe below calls E; with a bundle, every probe calls K with the client's
                // library version and session id.
                if (!TextUtils.isEmpty(null)) {
                    bundle = new Bundle();
                    bundle.putString("accountName", null);
                    com.android.billingclient.api.a_2 client = setupTask.b;
                    String libraryVersion = client.c;
                    long sessionId = client.y;
                    int ignored = l0_2.a;
                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                    bundle.putLong("billingClientSessionId", sessionId);
                } else {
                    bundle = null;
                }
                int responseCode;
                int reasonCode;
                int logMode;
                String exceptionDetails;
                // Labeled blocks direct the flow: breaking handleFailure jumps to the exception
                // classification, and breaking checkSupport skips that step and goes to the final
                // reporting with responseCode already set.
                checkSupport: {
                    Exception failure;
                    handleFailure: {
                        zzan service;
                        try {
                            synchronized (setupTask.b.a) {
                                service = setupTask.b.h;
                            }
                        } catch (Exception e) {
                            failure = e;
                            break handleFailure;
                        }
                        if (service != null) {
                            notifyListener: {
                                FeatureListener listener;
                                try {
                                    String packageName = setupTask.b.f.getPackageName();
                                    // Both loops start at 23, so this starting value is always
                                    // overwritten, and after the loops responseCode holds the
                                    // answer from the last probe.
                                    responseCode = 3;
                                    // Find the highest API level that supports subscriptions
                                    int subsLevel = 23;
                                    // Probes "subs" from level 23 down to 3 and stops at the first
                                    // level that answers 0. Example: if 23 and 22 answer nonzero
                                    // and 21 answers 0, subsLevel is 21; if no level answers 0, it
                                    // ends as 0.
                                    while (true) {
                                        if (subsLevel < 3) {
                                            subsLevel = 0;
                                            break;
                                        }
                                        if (bundle == null) {
                                            responseCode = service.E(packageName, subsLevel, "subs");
                                        } else {
                                            responseCode = service.K(subsLevel, packageName, "subs", bundle);
                                        }
                                        if (responseCode == 0) {
                                            l0_2.d("BillingClient", "highestLevelSupportedForSubs: " + subsLevel);
                                            break;
                                        }
                                        subsLevel--;
                                    }
                                    setupTask.b.getClass();
                                    // b.j records whether any subs level was found. reasonCode 9
                                    // marks that none was found, and a reason code is reported
                                    // only if responseCode ends nonzero.
                                    setupTask.b.j = subsLevel >= 3;
                                    if (subsLevel < 3) {
                                        l0_2.d("BillingClient", "In-app billing API does not support subscription on this device.");
                                        reasonCode = 9;
                                    } else {
                                        reasonCode = 1;
                                    }
                                    // Find the highest API level that supports in-app products
                                    for (int inAppLevel = 23; inAppLevel >= 3; inAppLevel--) {
                                        if (bundle == null) {
                                            responseCode = service.E(packageName, inAppLevel, "inapp");
                                        } else {
                                            responseCode = service.K(inAppLevel, packageName, "inapp", bundle);
                                        }
                                        if (responseCode == 0) {
                                            setupTask.b.k = inAppLevel;
                                            l0_2.d("BillingClient", "mHighestLevelSupportedForInApp: " + inAppLevel);
                                            break;
                                        }
                                    }
                                    com.android.billingclient.api.a_2 client = setupTask.b;
                                    // Each flag is true when the in-app level reaches its
                                    // threshold. Example: k = 17 sets q, p, o, n, m and l, and
                                    // leaves r, s and t false.
                                    int inAppLevel = client.k;
                                    client.t = inAppLevel >= 21;
                                    client.s = inAppLevel >= 20;
                                    client.r = inAppLevel >= 19;
                                    client.q = inAppLevel >= 17;
                                    client.p = inAppLevel >= 16;
                                    client.o = inAppLevel >= 15;
                                    client.n = inAppLevel >= 14;
                                    client.m = inAppLevel >= 9;
                                    client.l = inAppLevel >= 6;
                                    // Reason 36 replaces the earlier reason code only when the
                                    // in-app level is below 3.
                                    if (inAppLevel < 3) {
                                        l0_2.e("BillingClient", "In-app billing API version 3 is not supported on this device.");
                                        reasonCode = 36;
                                    }
                                    // A nonzero last answer means that no in-app probe answered 0.
                                    // In that case j(0) is applied and control leaves with
                                    // responseCode nonzero, so the error outcome is reported.
                                    if (responseCode != 0) {
                                        // logMode is 0 when the task started in state 1 and 1
                                        // otherwise; it chooses between the two reporting routes
                                        // at the end.
                                        if (previousState == 1) {
                                            logMode = 0;
                                        } else {
                                            logMode = 1;
                                        }
                                        setupTask.b.j(0);
                                        break notifyListener;
                                    }
                                    // The state is checked again under the lock because it may
                                    // have changed while the probes ran unlocked. If it is now 3,
                                    // the task ends without applying j(2) or notifying anyone.
                                    synchronized (setupTask.b.a) {
                                        if (setupTask.b.b == 3) {
                                            return null;
                                        }
                                        if (previousState == 1) {
                                            logMode = 0;
                                        } else {
                                            logMode = 1;
                                        }
                                        setupTask.b.j(2);
                                        // The listener is captured inside the lock but called
                                        // after the lock is released, so its callback never runs
                                        // while b.a is held.
                                        if (setupTask.b.e != null) {
                                            listener = setupTask.b.e;
                                        } else {
                                            listener = null;
                                        }
                                    }
                                } catch (Exception e) {
                                    failure = e;
                                    break handleFailure;
                                }
                                if (listener != null) {
                                    try {
                                        // An exception thrown by the listener is handled like a
                                        // failed probe and leads to the error outcome.
                                        listener.onFeatureChecked(setupTask.b.t);
                                    } catch (Exception e) {
                                        failure = e;
                                        break handleFailure;
                                    }
                                }
                            }
                            exceptionDetails = null;
                            break checkSupport;
                        }
                        // With no service reference, j(0) and q(119, 6, B_2.i) are applied and
                        // B_2.i goes straight to setupTask.a. The task returns here and skips the
                        // reporting at the end.
                        try {
                            setupTask.b.j(0);
                            com.android.billingclient.api.a_2 client = setupTask.b;
                            com.android.billingclient.api.d_2 result = B_2.i;
                            client.q(119, 6, result);
                            setupTask.a(result);
                            return null;
                        } catch (Exception e) {
                            failure = e;
                        }
                    }
                    // Every caught exception ends up here, and logMode is derived the same way as
                    // on the normal paths.
                    if (previousState == 1) {
                        logMode = 0;
                    } else {
                        logMode = 1;
                    }
                    l0_2.f("BillingClient", "Exception while checking if billing is supported; try to reconnect", failure);
                    // DeadObjectException is a subclass of RemoteException, so it must be tested
                    // first to get reason 101 rather than 100.
                    if (failure instanceof DeadObjectException) {
                        reasonCode = 101;
                    } else if (failure instanceof RemoteException) {
                        reasonCode = 100;
                    } else if (failure instanceof SecurityException) {
                        reasonCode = 102;
                    } else {
                        reasonCode = 42;
                    }
                    // Only unclassified exceptions (reason 42) carry details from A_2.a; the three
                    // known exception types are reported by reason alone.
                    if (reasonCode == 42) {
                        exceptionDetails = A_2.a(failure);
                    } else {
                        exceptionDetails = null;
                    }
                    setupTask.b.j(0);
                    // Setting 6 sends the final step down the error route, with the reason chosen
                    // above.
                    responseCode = 6;
                }
                // Every path that reaches this point reports once and then calls setupTask.a once:
                // with B_2.h on success and with B_2.a otherwise.
                if (responseCode == 0) {
                    // Each logging attempt catches Throwable, so a logging failure cannot stop
                    // setupTask.a from being called afterwards.
                    if (1 != logMode) {
                        try {
                            com.android.billingclient.api.a_2 client = setupTask.b;
                            client.getClass();
                            J1_2 logEvent = A_2.d(6);
                            client.g.d(logEvent, client.k);
                        } catch (Throwable th) {
                            l0_2.f("BillingClient", "Unable to log.", th);
                        }
                    } else {
                        // When logMode is 1, an event is assembled from a fresh b2_2 builder and
                        // an L1_2 builder given 0, then handed to b.g.f; the other route passes
                        // A_2.d(6) and b.k to b.g.d.
                        try {
                            C_2 billingLogger = setupTask.b.g;
                            e1_2 eventBuilder = b2_2.p();
                            e1_2 resultBuilder = L1_2.s();
                            resultBuilder.d();
                            L1_2.q((L1_2) resultBuilder.b, 0);
                            eventBuilder.d();
                            b2_2.o((b2_2) eventBuilder.b, (L1_2) resultBuilder.b());
                            billingLogger.f((b2_2) eventBuilder.b());
                        } catch (Throwable th) {
                            l0_2.f("BillingClient", "Unable to log.", th);
                        }
                    }
                    setupTask.a(B_2.h);
                } else {
                    com.android.billingclient.api.d_2 errorResult = B_2.a;
                    // When logMode is 0, the reason, 6, B_2.a and any details go to b.r. Otherwise
                    // B_2.a's a and b, the reason and any details are copied into an L1_2 builder
                    // and sent through b.g.f.
                    if (1 != logMode) {
                        try {
                            setupTask.b.r(reasonCode, 6, errorResult, exceptionDetails);
                        } catch (Throwable th) {
                            l0_2.f("BillingClient", "Unable to log.", th);
                        }
                    } else {
                        try {
                            K1_2 resultBuilder = L1_2.s();
                            int code = errorResult.a;
                            resultBuilder.d();
                            L1_2.q((L1_2) resultBuilder.b, code);
                            String debugMessage = errorResult.b;
                            resultBuilder.d();
                            L1_2.p((L1_2) resultBuilder.b, debugMessage);
                            resultBuilder.g(reasonCode);
                            // Details are attached only when they are set, which happens only for
                            // reason 42.
                            if (exceptionDetails != null) {
                                resultBuilder.d();
                                L1_2.o((L1_2) resultBuilder.b, exceptionDetails);
                            }
                            C_2 billingLogger = setupTask.b.g;
                            e1_2 eventBuilder = b2_2.p();
                            L1_2 resultProto = (L1_2) resultBuilder.b();
                            eventBuilder.d();
                            b2_2.o((b2_2) eventBuilder.b, resultProto);
                            billingLogger.f((b2_2) eventBuilder.b());
                        } catch (Throwable th) {
                            l0_2.f("BillingClient", "Unable to log.", th);
                        }
                    }
                    setupTask.a(B_2.a);
                }
                // The probe job has no return value of its own; its outcome reaches the payload
                // only through setupTask.a.
                return null;
            }
        }
    }
}
