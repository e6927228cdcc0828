/*
 * One AndroidPlatform serves all callers; it is built lazily on first access and then reused.
 */
package com.peldalio.shared

/** The platform the SDK runs on: its name and a description of the device, for the logs. */
interface Platform {
    val name: String
    val deviceInfo: String
}

internal val platform: Platform by lazy { AndroidPlatform() }
