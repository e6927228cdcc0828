/*
 * Pairs an intent's available methods with its details in one object that can be serialized and
 * parcelled.
 */
package com.peldalio.sdk.android.model

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.payment.methods.IntentMethods
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either may be absent when built or decoded.
 */
@Serializable
@Parcelize
internal data class MethodsResult(
    val intentMethods: IntentMethods? = null,
    val intentDetails: IntentDetails? = null,
) : Parcelable
