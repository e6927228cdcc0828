/*
 * Gathers device details for a request. Platform, OS and app version, action and device name come
 * from defaults, while geo name, device id, token and user id must be passed in.
 */
package com.talravia.dalvivio.features.authentication.domain.inputs

import android.os.Build
import androidx.annotation.Keep

/**
 * os_version becomes an empty string when the os.version system property is null.
 */
@Keep
data class DeviceInfoInput(
    val platform: String = "android",
    val os_version: String = System.getProperty("os.version") ?: "",
    val device_name: String = Build.DEVICE,
    val device_company: String = Build.MANUFACTURER,
    val app_version: String = "2.8.0",
    val action: String = "1",
    val geo_name: String,
    val unique_device_id: String,
    val firbase_token: String,
    val userid: String?,
)
