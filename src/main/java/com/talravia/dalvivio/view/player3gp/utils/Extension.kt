/*
 * Formats a millisecond count as zero-padded minutes and seconds, e.g. 125000 gives 02:05; null
 * gives 00:00.
 */
package com.talravia.dalvivio.view.player3gp.utils

fun Long?.toMiniteSeconds(): String {
    return if (this != null) {
        val minutes = this / 1000L / 60L
        val seconds = this / 1000 % 60

        "${String.format("%02d", minutes.toInt())}:${String.format("%02d", seconds.toInt())}"
    } else
        "00:00"
}
