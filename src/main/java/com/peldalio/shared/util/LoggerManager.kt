/*
 * Declares the logging contract for the shared code: one call sets the threshold, and each level
 * method takes a message with an optional throwable and tag that both default to null.
 */
package com.peldalio.shared.util

public interface LoggerManager {
    public fun setSeverity(severity: LoggerSeverity)
    public fun info(message: String, throwable: Throwable? = null, tag: String? = null)
    public fun debug(message: String, throwable: Throwable? = null, tag: String? = null)
    public fun error(message: String, throwable: Throwable? = null, tag: String? = null)
    public fun warning(message: String, throwable: Throwable? = null, tag: String? = null)
    public fun verbose(message: String, throwable: Throwable? = null, tag: String? = null)
    public fun assert(message: String, throwable: Throwable? = null, tag: String? = null)
    public fun logDeviceInfo()
}
