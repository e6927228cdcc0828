/*
 * Carries one reels reply: its body items, message, server time and status code.
 */
package com.talravia.reels.domain.responses

import androidx.annotation.Keep

@Keep
data class ReelsResponse(
    val body: List<Body>,
    val message: String,
    val serverTime: String,
    val status_code: Int
)
