/*
 * Shared string keys: the first group names intent extras or result entries, and the second names
 * URL query parameters.
 */
package com.peldalio.sdk.android.utils

object ResultConstants {

    const val RESULT = "RESULT"
    const val URL = "URL"
    const val INTENT_ID = "INTENT_ID"
    const val IS_URL_RENDERING = "IS_URL_RENDERING"
    const val EMBED_STYLE = "EMBED_STYLE"

    // url query parameter
    const val SDK_QUERY_PARAM = "sdk"
    const val STYLE_QUERY_PARAM = "style"
    const val SDK_LANG_PARAM = "lang"
}
