/*
 * Common base for response types exposing nullable result and message strings.
 */
package com.talravia.dalvivio.data.responses

import androidx.annotation.Keep

@Keep
abstract class BaseResponse {

    abstract val result: String?
    abstract val message: String?
}
