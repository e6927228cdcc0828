/*
 * Standalone helpers for formatting dates, HTML text, colours and string lists, with no shared
 * state. The date helpers either parse a year-month-day hour:minute:second string with java.time
 * or format epoch milliseconds with SimpleDateFormat, and main runs the list joiner on a sample
 * list.
 */
package com.talravia.dalvivio.utils.extensions

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.annotation.RequiresApi
import com.talravia.dalvivio.domain.PreferencesHelper
import androidx.compose.ui.graphics.Color
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.time.temporal.ChronoField
import java.util.Date
import java.util.Locale

@RequiresApi(Build.VERSION_CODES.O)
fun dynamicFormatDate(preferencesHelper: PreferencesHelper, inputDateString: String?): String {
    // Null or empty input skips parsing and yields an empty string; any other text that does not
    // match the pattern makes LocalDateTime.parse throw.
    if (inputDateString != null && inputDateString.isNotEmpty()) {
        // Fraction of second is optional in the input
        val date = LocalDateTime.parse(
            inputDateString,
            DateTimeFormatterBuilder().appendPattern("yyyy-MM-dd HH:mm:ss").optionalStart()
                .appendFraction(ChronoField.NANO_OF_SECOND, 0, 9, true).optionalEnd().toFormatter()
        )

        val currentLocale = preferencesHelper.languageCode
        // Only ar and fr get their own locale; any other code falls back to English.
        val languageLocale = when (currentLocale) {
            "ar" -> Locale("ar")
            "fr" -> Locale("fr")
            else -> Locale("en")
        }
        // MMMM prints the full month name in the chosen locale, so the same date comes out in
        // Arabic, French or English wording.
        return date.format(DateTimeFormatter.ofPattern("dd MMMM yyyy", languageLocale))
    }
    return ""
}

@SuppressLint
fun formatDate(milliseconds: Long): String {
    // SimpleDateFormat uses the default time zone, so the same milliseconds can print as different
    // clock times on devices set to different zones.
    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH)
    val date = Date(milliseconds)
    return formatter.format(date)
}


fun String.fromHtmlToString(): String {
    // The two-argument overload needs API 24; toString then drops all spans and keeps only the
    // text.
    val result: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
    return result.toString()
}

/**
 * Each channel is a float from 0 to 1 that is scaled by 255 and truncated; for example, red 0.5
 * becomes 127 and prints as 7F.
 */
private fun toHex(colour: Long): String =
    String.format("#0xFF%02X%02X%02X",
        (Color(colour.toULong()).red
                * 255
                ).toInt(),
        (Color(colour.toULong()).green
                * 255
                ).toInt(),
        (Color(colour.toULong()).blue
                * 255
                ).toInt())

/**
 * Prints " Alice, Bob, Carol", including the leading space.
 */
fun main() {
    val array = listOf(
        "Alice",
        "Bob",
        "Carol"
    )

    val str = array.toSingleString()
    println(str)
}

fun List<String>.toSingleString(): String {
    var str = ""
    // forEach returns Unit, so run only serves to return str. For example, Alice and then Bob give
    // " Alice" and then " Alice, Bob", and an empty list gives "".
    return forEach {
        str += (if (str.isBlank()) "" else ",") + " $it"
    }.run {
        str
    }
}
