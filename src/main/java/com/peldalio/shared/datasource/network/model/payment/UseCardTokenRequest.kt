/*
 * Describes the request body for paying with a saved card token; it is encodable by
 * kotlinx.serialization and can be passed as an Android Parcelable, and only card_token_id is
 * required.
 */
package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because of EncodeDefault NEVER, an instance with only cardTokenId set encodes to just the
 * card_token_id key; cvv has no SerialName, so it keeps its property name as the key.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
@Parcelize
data class UseCardTokenRequest(
    @SerialName("card_token_id")
    val cardTokenId: String,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val cvv: String? = null,
    @SerialName("partial_wallet")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val useWalletBalance: Boolean? = null,
    @SerialName("installment_id")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val installmentPlanID: String? = null,
    @SerialName("issuer_code")
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val issuerCode: String? = null
): Parcelable
