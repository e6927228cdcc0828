/*
 * Support-link reply whose fields default to 0 or empty when absent.
 */
package com.talravia.dalvivio.features.main_app.more.data.support_links

import androidx.annotation.Keep

@Keep
data class SupportLinksResponse(
    val platform: Int? = 0,
    val supportLink: String? = "",
    val whatsApp: String? = ""
)
