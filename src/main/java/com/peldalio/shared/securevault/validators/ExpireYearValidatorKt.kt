@file:JvmName("ExpireYearValidatorKt")

package com.peldalio.shared.securevault.validators

import java.time.Clock
import java.time.ZoneId

import l9.e_2
import l9.h_2
import l9.j

internal fun getCurrentYearYY(): Int {
    // The year comes from the UTC instant converted to the default zone, so near New Year it
    // follows local time.
    val now = e_2(Clock.systemUTC().instant()) // Wrap the current UTC instant
    val zone = h_2.b(ZoneId.systemDefault()) // Get the current time zone
    val nowInZone = j.a(now, zone) // Convert now to the current time zone
    val year = nowInZone.a.year // Extract the year

    // The result lies in 0..99, for example 2025 gives 25.
    return year % 100 // Return the last two digits of the year
}
