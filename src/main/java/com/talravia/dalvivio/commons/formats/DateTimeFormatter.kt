/*
 * Formats dates either as a fixed timestamp or as a readable label chosen by how far the date lies
 * from the current day. formatHumanDate measures against a Calendar captured when the formatter is
 * built, so a long-lived instance compares with that moment, not the real present.
 */
package com.talravia.dalvivio.commons.formats

import android.content.Context
import com.talravia.dalvivio.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class DateTimeFormatter(private val context: Context) {

    private val yearCalender: Int = 6
    private val nowCalender: Calendar = Calendar.getInstance().apply { time = Date() }

    fun formattedDateTime(date: Date): String {
        // k gives hours 1 to 24, and the trailing .0 is a literal, not real fractional seconds.
        val df = SimpleDateFormat("yyyy-MM-dd k:mm:ss.0")
        return df.format(date)
    }

    private fun getCalender(date: Date): Calendar {
        return Calendar.getInstance().apply { time = date }
    }

    fun formatHumanDate(date: Date): String {
        // Only dates in the current year get relative labels, and others get the locale's default
        // date plus short time.
        return if (nowCalender.get(Calendar.YEAR) == getCalender(date).get(Calendar.YEAR)) {
            val givenDateDayOfYear = getCalender(date).get(yearCalender)
            val nowDayOfYear = nowCalender.get(yearCalender)
            // For example, a difference of 1 gives the yesterday label, 4 gives weekday and time,
            // and a negative difference (a later date) falls to else.
            when {
                nowDayOfYear == givenDateDayOfYear -> todayDate(date)
                nowDayOfYear - givenDateDayOfYear == 1 -> yesterdayDate(date)
                nowDayOfYear - givenDateDayOfYear in 2..6 -> weekdayDateTime(date)
                nowDayOfYear - givenDateDayOfYear > 6 -> yearDayDateTime(date)
                else -> anyDayDateTime(date)
            }
        } else {
            anyDayDateTime(date)
        }
    }

    private fun yesterdayDate(date: Date): String {
        return context.getString(R.string.yesterday) + " - " + SimpleDateFormat("dd MMMM").format(date)
    }


    private fun todayDate(date: Date): String {
        return context.getString(R.string.today) + " - " + SimpleDateFormat("dd MMMM ").format(date)
    }

    private fun weekdayDateTime(date: Date): String {
        return SimpleDateFormat("E h:mm a").format(date)
    }

    private fun yearDayDateTime(date: Date): String {
        return SimpleDateFormat("dd MMM h:mm a").format(date)
    }

    private fun anyDayDateTime(date: Date): String {
        return DateFormat.getDateInstance().format(date) + " " + DateFormat.getTimeInstance(DateFormat.SHORT).format(date)
    }


}
