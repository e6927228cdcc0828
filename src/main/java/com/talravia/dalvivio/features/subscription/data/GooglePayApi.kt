/*
 * Retrofit interface with two suspend calls: one posts a StorePackageBody to the subscription
 * endpoint, the other fetches store packages for a geo name.
 */
package com.talravia.dalvivio.features.subscription.data

import com.talravia.dalvivio.features.subscription.data.body.StorePackageBody
import com.talravia.dalvivio.features.subscription.data.responses.StorePackagesDataModel

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface GooglePayApi {

    @POST("api/mobile/subscription")
    suspend fun saveStorePackage(
        @Body storePackageBody: StorePackageBody
    ): Any


    /**
     * geo fills the {geoName} path segment, and Retrofit URL-encodes it.
     */
    @GET("api/mobile/paymentpackage/{geoName}")
    suspend fun getStorePackages(
        @Path("geoName") geo: String
    ): StorePackagesDataModel
}
