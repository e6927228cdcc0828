/*
 * Declares a Retrofit GET call that passes date and signature as query parameters and emits the
 * parsed Idxml reply through an Observable.
 */
package com.talravia.dalvivio.data.api

import com.talravia.dalvivio.data.api.entities.payment.Idxml
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

interface TpayApi {

    @GET("/idxml.ashx/getmsisdn")
    @Headers("Content-Type: application/xml; charset=utf-8")
    fun getMsisdn(
        @Query("date") date: String,
        @Query("signature") signature: String
    ) : Observable<Idxml>
}
