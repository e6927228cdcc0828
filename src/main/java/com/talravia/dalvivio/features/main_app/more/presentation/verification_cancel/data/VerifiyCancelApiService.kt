/*
 * Retrofit service that posts a cancellation request body from a coroutine and returns the parsed
 * subscription response.
 */
package com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.data

import com.talravia.dalvivio.features.main_app.more.data.canel_getkey.SecureCancelRequest
import com.talravia.dalvivio.features.main_app.more.presentation.verification_cancel.data.cancel_subscription.SubscribeResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface VerifiyCancelApiService {

    /**
     * Relative path, resolved against the base URL the Retrofit instance was built with.
     */
    @POST("DalvivioSubscription/mobile/secure/cancel")
    suspend fun secureCancel(
        @Body request: SecureCancelRequest
    ): SubscribeResponse

}
