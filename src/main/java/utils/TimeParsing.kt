/*
 * Parses colon-separated time text into a whole number of seconds.
 */
package utils

/**
 * Reads a time text such as "01:02:03", "02:03" or "123" as a whole number of seconds; fractions
 * of a second are dropped. Text that is not a time gives null.
 */
fun String.toTimeSeconds(): Int? {
    val parts = trim().split(":")
    if (parts.size > 3) return null
    var seconds = 0
    for (part in parts) {
        val value = part.trim().toDoubleOrNull() ?: return null
        // Each part multiplies the total so far by 60: "01:02:03" gives (1*60+2)*60+3 = 3723, and
        // "1.9" adds 1 because toInt truncates.
        seconds = seconds * 60 + value.toInt()
    }
    return seconds
}
