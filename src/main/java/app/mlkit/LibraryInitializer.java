/*
 * Prepares shared library state when constructed: it registers the context, creates the shared
 * NoOpCallbacks once, and queues two background tasks, one reading the library version and one
 * loading or creating the stored instance id.
 */
package app.mlkit;

import android.content.Context;

import sdk.ContextHolder;
import sdk.LoggingClient;
import sdk.SharedPrefsStore;
import sdk.TaskExecutor;

import java.util.HashMap;
import java.util.Objects;

public final class LibraryInitializer {
    public static final OtpSuccessEvent optionalModules;
    public final String libraryName;

    static {
        Object[] objArr = {"optional-module-barcode", "com.google.android.gms.vision.barcode"};
        Objects.requireNonNull(objArr[1]);
        optionalModules = new OtpSuccessEvent(1, null, objArr);
    }

    public LibraryInitializer(Context context, SharedPrefsStore prefsStore, LoggingClient loggingClient) {
        new HashMap();
        new HashMap();
        context.getPackageName();
        ContextHolder.register(context);
        // Locking the class makes the check and the creation atomic, so concurrent constructors
        // leave exactly one shared instance.
        synchronized (NoOpCallbacks.class) {
            if (NoOpCallbacks.sharedInstance == null) {
                NoOpCallbacks.sharedInstance = new NoOpCallbacks(0);
            }
        }
        // Set before the version task is queued, because that task reads it on another thread.
        this.libraryName = "common";
        TaskExecutor versionExecutor = TaskExecutor.getInstance();
        TaskDispatcher taskDispatcher = new TaskDispatcher(0, this);
        versionExecutor.getClass();
        TaskExecutor.submit(taskDispatcher);
        TaskExecutor instanceIdExecutor = TaskExecutor.getInstance();
        // A null store fails here, in the constructor, rather than later inside the queued task.
        Objects.requireNonNull(prefsStore);
        TaskDispatcher taskDispatcher2 = new TaskDispatcher(1, prefsStore);
        instanceIdExecutor.getClass();
        TaskExecutor.submit(taskDispatcher2);
        OtpSuccessEvent otpSuccessEvent = optionalModules;
        if (otpSuccessEvent.containsKey("common")) {
            com.google.android.gms.dynamite.a_2.d(context, (String) otpSuccessEvent.get("common"), false);
        }
    }
}
