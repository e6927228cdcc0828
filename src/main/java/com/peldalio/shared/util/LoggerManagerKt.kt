/*
 * Translates each public severity to the Kermit level of the same name.
 */
package com.peldalio.shared.util

import co.touchlab.kermit.Severity

internal fun LoggerSeverity.toKermitSeverity() = when (this) {
    LoggerSeverity.Verbose -> Severity.Verbose
    LoggerSeverity.Debug -> Severity.Debug
    LoggerSeverity.Info -> Severity.Info
    LoggerSeverity.Warn -> Severity.Warn
    LoggerSeverity.Error -> Severity.Error
    LoggerSeverity.Assert -> Severity.Assert
    // None has no Kermit level; DefaultLogManager mutes it through its own logLevel check.
    LoggerSeverity.None -> Severity.Error
}
