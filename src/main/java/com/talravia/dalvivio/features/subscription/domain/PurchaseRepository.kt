package com.talravia.dalvivio.features.subscription.domain

/**
 * Saves a store purchase with the backend; the implementation sends the body to the payment API.
 */
interface PurchaseRepository {
    suspend fun saveStorePackage(body: Any?): Any
}
