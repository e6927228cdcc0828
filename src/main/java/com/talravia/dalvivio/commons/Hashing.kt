/*
 * Computes the HMAC-SHA256 of a message under a key, both encoded as UTF-8, and returns the 32
 * result bytes as hex.
 */
package com.talravia.dalvivio.commons

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Signs the messages the backend checks: the splash's token request and the PIN request.
 */
class Hashing {
    /** HMAC-SHA256 of message under key, as lower-case hex. */
    fun generateHashWithHmac256(message: String, key: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(Charsets.UTF_8), "HmacSHA256"))
        // Java's formatter treats a negative Byte as unsigned, so -1 becomes "ff"; every byte
        // gives two digits, 64 characters in all.
        return mac.doFinal(message.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
    }
}
