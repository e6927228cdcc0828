/*
 * Retrofit interface with one suspending POST that sends a SetPasswordInput body to the password
 * endpoint of the user whose id fills the path.
 */
package com.talravia.dalvivio.features.main_app.data

import app.auth.request.SetPasswordInput
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface MainApiService {


    @POST("/api/mobile/user/{userId}/password")
    suspend fun setNewPassword(
        @Path("userId") userId: Int,
        @Body body: SetPasswordInput,
    ): Unit

}
