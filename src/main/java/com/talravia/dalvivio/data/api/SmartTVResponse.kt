/*
 * Holds a reply's message and status code, both non-null strings.
 */
package com.talravia.dalvivio.data.api

data class SmartTVResponse(
    val message: String,
    val status_code: String
) {

}
