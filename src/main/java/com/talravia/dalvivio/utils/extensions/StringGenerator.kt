/*
 * Builds random strings from the 62 ASCII letters and digits.
 */
package com.talravia.dalvivio.utils.extensions

import kotlin.random.Random

class StringGenerator {

    /**
     * Zero length gives "". A negative length throws from the StringBuilder capacity.
     */
    fun generateRandomString(length: Int = 12): String {
        val chars = ('A'..'Z') + ('a'..'z') + ('0'..'9')
        return StringBuilder(length).apply {
            val random = Random(System.nanoTime())
            repeat(length) {
                append(chars[random.nextInt(chars.size)])
            }
        }.toString()
    }
}
