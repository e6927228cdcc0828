@file:JvmName("ExpireYearValidatorKt")

package com.peldalio.shared.securevault.validators

import java.time.Clock
import java.time.ZoneId

import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toKotlinTimeZone
import kotlinx.datetime.toLocalDateTime

internal fun getCurrentYearYY(): Int {
    // The year comes from the UTC instant converted to the default zone, so near New Year it
    // follows local time.
    val now = Clock.systemUTC().instant().toKotlinInstant() // Wrap the current UTC instant
    val zone = ZoneId.systemDefault().toKotlinTimeZone() // Get the current time zone
    val nowInZone = now.toLocalDateTime(zone) // Convert now to the current time zone
    val year = nowInZone.year // Extract the year

    // The result lies in 0..99, for example 2025 gives 25.
    return year % 100 // Return the last two digits of the year
}
