/*
 * Implements Platform for Android from the android.os.Build constants: a short name carrying the
 * SDK level, and a longer comma-separated description of the device and its build.
 */
package com.peldalio.shared

import android.os.Build

class AndroidPlatform : Platform {
    override val name: String =
        "Android ${Build.VERSION.SDK_INT}"

    /**
     * Built once when the object is created, as a single line of "label: value" pairs such as
     * "SDK: 34, Model: …" that ends with the build fingerprint.
     */
    override val deviceInfo: String =
        "Android Device Info, " +
                "SDK: ${Build.VERSION.SDK_INT}, " +
                "Model: ${Build.MODEL}, " +
                "Manufacturer: ${Build.MANUFACTURER}, " +
                "Brand: ${Build.BRAND}, " +
                "Product: ${Build.PRODUCT}, " +
                "Device: ${Build.DEVICE}, " +
                "Hardware: ${Build.HARDWARE}, " +
                "Board: ${Build.BOARD}, " +
                "Bootloader: ${Build.BOOTLOADER}, " +
                "Host: ${Build.HOST}, " +
                "ID: ${Build.ID}, " +
                "Tags: ${Build.TAGS}, " +
                "Type: ${Build.TYPE}, " +
                "User: ${Build.USER}, " +
                "Fingerprint: ${Build.FINGERPRINT}"
}
