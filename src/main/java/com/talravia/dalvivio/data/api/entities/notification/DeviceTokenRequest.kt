/*
 * Holds a user's device, app and push-token details plus an action string; every field except
 * platform, which defaults to "android", must be passed in.
 */
package com.talravia.dalvivio.data.api.entities.notification

class DeviceTokenRequest(
    var platform: String = "android",
    var os_version: String,
    var firbase_token: String,
    var userid: String,
    var device_name: String,
    var device_company: String,
    var app_version: String,
    var action: String,
    var geo_name: String,
    var unique_device_id: String
)
