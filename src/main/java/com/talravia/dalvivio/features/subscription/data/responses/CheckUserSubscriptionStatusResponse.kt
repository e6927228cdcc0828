/*
 * Holds one subscription status reply as an immutable value: error texts in three languages, user
 * and payment flags, identifiers and localized prices. Every property is nullable, so readers must
 * handle absent data.
 */
package com.talravia.dalvivio.features.subscription.data.responses

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class. isCompleteProfile and
 * isCreditCard have no default, so every constructor call must pass them, even if only as null.
 */
@Keep
data class CheckUserSubscriptionStatusResponse(
    val message: String? = null,
    val errorMessageAR: String? = null,
    val errorMessageEN: String? = null,
    val errorMessageFR: String? = null,
    val code: String? = null,
    val result: String? = null,
    val userType: String? = null,
    val userStatus: String? = null,
    val paymentStatus: Boolean? = null,
    val isDalvivioPlus: Boolean? = null,
    val paymentExpiration: String? = null,
    val isOldUser: Boolean? = null,
    val email: String? = null,
    val havePassword: Boolean? = null,
    val haveEmail: Boolean? = null,
    val subscriberId: Int? = null,
    val userId: Int? = null,
    val isCompleteProfile: Boolean?,
    val isCreditCard: Boolean?,
    val msisdn: String? = null,
    val geoName: String? = null,
    val operatorCode: String? = null,
    val priceEn: String? = null,
    val priceAr: String? = null,
    val priceFr: String? = null


    )
