/*
 * Formats dates and durations for display. formatHumanDate compares a date with a "now" captured
 * at construction and picks a today, yesterday, weekday, same-year or full format. The other
 * methods format fixed timestamps and countdown-style durations. Companion helpers read the
 * current week and test whether a week has passed.
 */
package com.talravia.dalvivio.utils.extensions

import android.annotation.SuppressLint
import android.content.Context
import com.talravia.dalvivio.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

@SuppressLint
class DateTimeFormatter(private val context: Context) {


    /**
     * This holds the Calendar field constant for day of year, used as an index into calendars
     * below.
     */
    private val yearCalender = Calendar.DAY_OF_YEAR

    /**
     * This is fixed when the formatter is created, so "today" stays relative to that moment.
     */
    private val nowCalender: Calendar = Calendar.getInstance().apply {
        time = Date()
    }

    fun formatHumanDate(date: Date): String {
        return when {
            nowCalender[Calendar.YEAR] == getCalender(date)[Calendar.YEAR] -> {
                val sameDateCalendar = getCalender(date)[yearCalender]
                val nowDate = nowCalender[yearCalender]
                when {
                    nowDate == sameDateCalendar -> todayDate(date)
                    // The difference is in days of the same year. For example, now on day 100 and
                    // the date on day 98 gives 2, which selects the weekday format.
                    nowDate - sameDateCalendar == 1 -> yesterdayDate(date)
                    nowDate - sameDateCalendar in 2..6 -> weekdayDateTime(date)
                    nowDate - sameDateCalendar > 6 -> yearDayDateTime(date)
                    else -> anyDayDateTime(date)
                }
            }

            else -> anyDayDateTime(date)
        }
    }

    private fun todayDate(date: Date) =
        context.getString(R.string.today_) + " - " + SimpleDateFormat("dd MMMM ").format(date)

    private fun yesterdayDate(date: Date) =
        context.getString(R.string.yesterday) + " - " + SimpleDateFormat("dd MMMM").format(date)

    private fun weekdayDateTime(date: Date) = SimpleDateFormat("E h:mm a").format(date)

    private fun yearDayDateTime(date: Date) = SimpleDateFormat("dd MMM h:mm a").format(date)

    private fun anyDayDateTime(date: Date): String =
        DateFormat.getDateInstance().format(date) + " " + DateFormat.getTimeInstance(
            DateFormat.SHORT
        ).format(date)

    private fun getCalender(date: Date): Calendar {
        return Calendar.getInstance().also {
            it.time = date
        }
    }

    //format 2020-10-17 21:22:56.0
    fun formattedDateTime(date: Date): String {
        // Pattern letter k gives hours 1 to 24, so midnight prints as 24.
        return SimpleDateFormat("yyyy-MM-dd k:mm:ss.0").format(date).toString()
    }

    fun timeUnitToFullTime(totalMillis: Long, timeUnit: TimeUnit): String {
        val days = timeUnit.toDays(totalMillis)
        val hours = timeUnit.toHours(totalMillis) % 24
        val minutes = timeUnit.toMinutes(totalMillis) % 60
        val seconds = timeUnit.toSeconds(totalMillis) % 60
        return when {
            hours > 0L -> {
                // For example, 3725 seconds gives hours 1, minutes 2 and seconds 5, shown as
                // "1:02:05". 90 seconds would show as "1:30".
                String.format("%d:%02d:%02d", hours, minutes, seconds)
            }
            minutes > 0L -> {
                String.format("%d:%02d", minutes, seconds)
            }
            else -> {
                String.format("%02d", seconds)
            }
        }
    }

    companion object {
        val currentWeekOfYear: Int
            get() {
                val myCal = Calendar.getInstance()
                return myCal[Calendar.WEEK_OF_YEAR]
            }

        /**
         * 604,800,000 milliseconds fits in an Int.
         */
        private const val aWeekMillis = 86_400_000 * 7

        /**
         * Returns true once at least seven days have passed since reminderTime.
         */
        fun calculateWeekDay(reminderTime: Long) =
            System.currentTimeMillis() - reminderTime >= aWeekMillis

    }
}
