/*
 * Lists log levels in rising severity, with None added to switch logging off.
 */
package com.peldalio.shared.util

public enum class LoggerSeverity {
    Verbose,
    Debug,
    Info,
    Warn,
    Error,
    Assert,
    None
}
