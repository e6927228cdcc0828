/*
 * Serializable and parcelable model of a payout response payload, with JSON keys mapped to
 * camel-case properties through SerialName. Every property except intent defaults to null, so
 * intent must always be passed explicitly when the class is constructed. The extension functions
 * in PayoutDetails.kt read selectedMethod, intentSdkState, nextAction and actionData.
 */
package com.peldalio.shared.datasource.network.model.payout

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.BrandSettingsData
import com.peldalio.shared.datasource.network.model.common.IntentState
import com.peldalio.shared.datasource.network.model.payment.IntentActionData
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PayoutData(
    @SerialName("selected_method")
    val selectedMethod: String? = null,
    @SerialName("intent_sdk_state")
    val intentSdkState: IntentState? = null,
    @SerialName("brand_settings")
    val brandSettings: BrandSettingsData? = null,
    @SerialName("next_action")
    val nextAction: String? = null,
    val intent: PayoutIntentData?,
    @SerialName("action_data")
    val actionData: IntentActionData? = null
) : Parcelable
