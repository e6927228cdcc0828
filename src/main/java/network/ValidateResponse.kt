package network

import com.talravia.dalvivio.data.responses.BaseResponse

/**
 * Throws with the server's message unless the response's result is "success", so a failed response
 * never reaches its caller as a normal value.
 */
fun validateResponse(response: BaseResponse) {
    // The match is exact and case-sensitive, so "Success" or a null result throws. A null message
    // gives "request failed".
    if (response.result != "success") throw IllegalStateException(response.message ?: "request failed")
}
