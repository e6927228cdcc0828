/*
 * Shadows Settings.Secure so that tests read a device id where Robolectric's settings hold none.
 */
package com.talravia.dalvivio;

import android.content.ContentResolver;
import android.provider.Settings;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/**
 * The host's device id: a device always has an ANDROID_ID, and the app reads it from the moment it
 * starts; Robolectric's settings start without one.
 */
@Implements(Settings.Secure.class)
public class DeviceIdShadow extends ShadowSettings.ShadowSecure {
  @Implementation
  protected static String getString(ContentResolver resolver, String name) {
    String value = ShadowSettings.ShadowSecure.getString(resolver, name);
    // Only a missing ANDROID_ID gets the fixed "device-1"; stored values and other names pass
    // through unchanged.
    return value == null && Settings.Secure.ANDROID_ID.equals(name) ? "device-1" : value;
  }
}
