/*
 * Response body of the short-link POST; only result may be null.
 */
package com.example.shaerdmodule.short_link.data

import androidx.annotation.Keep

@Keep
data class ShortLinkResponse(
    // the link itself
    val shortUrl: String,
    val code: String,

    val result: String?,
)
