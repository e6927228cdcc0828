/*
 * Holds the same device, app and push-token fields as DeviceTokenRequest but has no userid;
 * platform defaults to "android" and the others must be passed in.
 */
package com.talravia.dalvivio.data.api.entities.notification

class NonLoggedInDeviceTokenRequest(
    var platform: String = "android",
    var os_version: String,
    var firbase_token: String,
    var device_name: String,
    var device_company: String,
    var app_version: String,
    var action: String,
    var geo_name: String,
    var unique_device_id: String
)
