/*
 * Request body wrapping the single URL sent for shortening.
 */
package com.example.shaerdmodule.short_link.data

import androidx.annotation.Keep

@Keep
data class UrlRequest(val url: String)
