/*
 * Builds a LibraryInitializer from a LoggingOptions argument, using the SdkContext singleton's
 * application context and SharedPrefsStore and a new LoggingClient made from the same context and
 * options.
 */
package app.mlkit;

import android.content.Context;

import androidx.compose.ui.platform.z0_2;

import sdk.LoggingClient;
import sdk.SdkContext;
import sdk.SharedPrefsStore;

public final class ComponentRegistrarFactory extends z0_2 {
    @Override
    public final Object D0(Object obj) {
        LoggingOptions loggingOptions = (LoggingOptions) obj;
        // Reading this static field makes LibraryInitializer's static initializer run before any
        // instance is built.
        OtpSuccessEvent otpSuccessEvent = LibraryInitializer.optionalModules;
        SdkContext sdkContext = SdkContext.getInstance();
        Context applicationContext = SdkContext.getInstance().getApplicationContext();
        LoggingClient loggingClient = new LoggingClient(applicationContext, loggingOptions);
        return new LibraryInitializer(sdkContext.getApplicationContext(), (SharedPrefsStore) sdkContext.get(SharedPrefsStore.class), loggingClient);
    }

    public ComponentRegistrarFactory(int i3) {
        super(i3);
    }
}
