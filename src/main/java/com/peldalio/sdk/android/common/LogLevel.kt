/*
 * Log levels, each carrying an upper-case name used for string lookup.
 */
package com.peldalio.sdk.android.common

enum class LogLevel(val level: String) {
    Verbose(level = "VERBOSE"),
    Debug(level = "DEBUG"),
    Info(level = "INFO"),
    Warn(level = "WARN"),
    Error(level = "ERROR"),
    Assert(level = "ASSERT");
    companion object {
        // Case-insensitive lookup, falling back to Info when nothing matches
        fun from(level: String): LogLevel {
            // Both sides are lowercased, so "debug" and "DEBUG" both give Debug, while "trace"
            // falls back to Info.
            return entries.find { it.level.lowercase() == level.lowercase() } ?: Info
        }
    }
}
