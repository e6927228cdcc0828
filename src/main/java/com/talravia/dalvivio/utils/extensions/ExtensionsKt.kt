package com.talravia.dalvivio.utils.extensions

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.annotation.RequiresApi
import androidx.compose.ui.platform.L_2
import com.talravia.dalvivio.domain.PreferencesHelper
import graphics.ColorAlpha
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.temporal.ChronoField
import java.util.Date
import java.util.Locale
import html.HtmlParser

@RequiresApi(Build.VERSION_CODES.O)
fun dynamicFormatDate(preferencesHelper: PreferencesHelper, inputDateString: String?): String {
    // Null or empty input returns "" without parsing; any other text that does not match throws
    // DateTimeParseException.
    if (inputDateString != null && inputDateString.isNotEmpty()) {
        // Fraction of second is optional in the input
        val date = LocalDateTime.parse(
            inputDateString,
            L_2.k(L_2.j(L_2.i()).optionalStart(), ChronoField.NANO_OF_SECOND).optionalEnd().toFormatter()
        )

        val currentLocale = preferencesHelper.getLanguageCode()
        // Only "ar" and "fr" get their own locale; every other code falls back to English.
        val languageLocale = when (currentLocale) {
            "ar" -> Locale("ar")
            "fr" -> Locale("fr")
            else -> Locale("en")
        }
        return date.format(L_2.h(languageLocale))
    }
    return ""
}

@SuppressLint
fun formatDate(milliseconds: Long): String {
    // A new formatter is made for each call, so no instance is shared between threads. It uses the
    // default time zone.
    val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.ENGLISH)
    val date = Date(milliseconds)
    return formatter.format(date)
}


fun String.fromHtmlToString(): String {
    val result: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        HtmlParser.fromHtml(this)
    } else {
        Html.fromHtml(this)
    }
    return result.toString()
}

private fun toHex(colour: Long): String =
    String.format("#0xFF%02X%02X%02X",
        (ColorAlpha.red(colour)
                * 255
                ).toInt(),
        (ColorAlpha.green(colour)
                * 255
                ).toInt(),
        (ColorAlpha.blue(colour)
                * 255
                ).toInt())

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
    return forEach {
        // ["Alice","Bob","Carol"] gives " Alice, Bob, Carol" with a leading space; an empty list
        // gives "".
        str += (if (str.isBlank()) "" else ",") + " $it"
    }.run {
        str
    }
}
