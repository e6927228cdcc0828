/*
 * Response with only the base's nullable message and result, nothing more.
 */
package com.talravia.dalvivio.data.responses

import androidx.annotation.Keep

@Keep
data class DeviceResponse(
    override val message: String?,
    override val result: String?
) : BaseResponse()
