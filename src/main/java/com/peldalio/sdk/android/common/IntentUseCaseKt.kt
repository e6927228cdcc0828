/*
 * Exhaustive one-to-one mappings from SDK-facing enums to the shared module's Type and
 * LoggerSeverity values, so a new enum entry fails to compile until its branch is added here.
 */
@file:JvmName("IntentUseCaseKt")

package com.peldalio.sdk.android.common

import com.peldalio.shared.util.LoggerSeverity
import com.peldalio.shared.util.Type

internal fun IntentType.toKmmType(): Type {
    return when (this) {
        IntentType.Payment -> Type.PAYMENT
        IntentType.Payout -> Type.PAYOUT
    }
}

fun LogLevel.toLoggerSeverity():LoggerSeverity{
   return when(this){
       LogLevel.Verbose -> LoggerSeverity.Verbose
       LogLevel.Debug -> LoggerSeverity.Debug
       LogLevel.Info -> LoggerSeverity.Info
       LogLevel.Warn -> LoggerSeverity.Warn
       LogLevel.Error -> LoggerSeverity.Error
       LogLevel.Assert -> LoggerSeverity.Assert
   }
}
