/*
 * Implements LoggerManager as one process-wide object that prefixes each message with the platform
 * name and hands it to Kermit's global Logger. The six level methods read the shared logLevel
 * field and the config's minSeverity. setSeverity is the only writer of both, and it then logs
 * device details and a confirmation at Info level. The config must be a MutableLoggerConfig, or
 * each cast throws ClassCastException.
 */
package com.peldalio.shared.util

import co.touchlab.kermit.Logger
import co.touchlab.kermit.MutableLoggerConfig
import co.touchlab.kermit.Severity
import com.peldalio.shared.platform

/**
 * Forwards to Logger through two filters: the local logLevel, which only mutes when
 * it is None, and the logger config's minSeverity.
 */
internal object DefaultLogManager : LoggerManager {

    /**
     * Starts at Info, but only None has any effect here: other values leave all per-level
     * filtering to minSeverity.
     */
    private var logLevel: LoggerSeverity = LoggerSeverity.Info


    override fun info(
        message: String,
        throwable: Throwable?,
        tag: String?
    ) {
        if (logLevel == LoggerSeverity.None) return

        val logger: Logger = Logger
        val text = "[${platform.name}] - $message"
        val severity = Severity.Info
        // Only forward messages at or above the logger's minimum severity
        if ((logger.config as MutableLoggerConfig).minSeverity <= severity) {
            // A null tag is sent as an empty string.
            logger.processLog(severity, tag ?: "", throwable, text)
        }
    }

    override fun debug(
        message: String,
        throwable: Throwable?,
        tag: String?
    ) {
        if (logLevel == LoggerSeverity.None) return

        val logger: Logger = Logger
        val text = "[${platform.name}] - $message"
        val severity = Severity.Debug
        // Kermit levels compare in declaration order, so after setSeverity(Warn) this check is
        // Warn <= Debug, which is false, and the message is dropped.
        if ((logger.config as MutableLoggerConfig).minSeverity <= severity) {
            logger.processLog(severity, tag ?: "", throwable, text)
        }
    }

    override fun error(
        message: String,
        throwable: Throwable?,
        tag: String?
    ) {
        if (logLevel == LoggerSeverity.None) return

        val logger: Logger = Logger
        val text = "[${platform.name}] - $message"
        val severity = Severity.Error
        if ((logger.config as MutableLoggerConfig).minSeverity <= severity) {
            logger.processLog(severity, tag ?: "", throwable, text)
        }
    }

    override fun warning(
        message: String,
        throwable: Throwable?,
        tag: String?
    ) {
        if (logLevel == LoggerSeverity.None) return

        val logger: Logger = Logger
        val text = "[${platform.name}] - $message"
        val severity = Severity.Warn
        if ((logger.config as MutableLoggerConfig).minSeverity <= severity) {
            logger.processLog(severity, tag ?: "", throwable, text)
        }
    }

    override fun verbose(
        message: String,
        throwable: Throwable?,
        tag: String?
    ) {
        if (logLevel == LoggerSeverity.None) return

        val logger: Logger = Logger
        val text = "[${platform.name}] - $message"
        val severity = Severity.Verbose
        if ((logger.config as MutableLoggerConfig).minSeverity <= severity) {
            logger.processLog(severity, tag ?: "", throwable, text)
        }
    }

    override fun assert(
        message: String,
        throwable: Throwable?,
        tag: String?
    ) {
        if (logLevel == LoggerSeverity.None) return

        val logger: Logger = Logger
        val text = "[${platform.name}] - $message"
        val severity = Severity.Assert
        if ((logger.config as MutableLoggerConfig).minSeverity <= severity) {
            logger.processLog(severity, tag ?: "", throwable, text)
        }
    }

    /**
     * Writes logLevel before the threshold so the follow-up calls see the new value. After Warn or
     * higher, minSeverity is above Info and both follow-up messages are dropped; after None, both
     * return at the local check.
     */
    override fun setSeverity(severity: LoggerSeverity) {
        logLevel = severity
        val logger: Logger = Logger
        (logger.config as MutableLoggerConfig).minSeverity = severity.toKermitSeverity()
        logDeviceInfo()
        info("Log Level Set to $severity")
    }

    /**
     * Its None check repeats the one in info, which it calls, so the details also pass the Info
     * threshold check.
     */
    override fun logDeviceInfo() {
        if (logLevel == LoggerSeverity.None) return
        info("Device Info: ${platform.deviceInfo}")
    }
}
