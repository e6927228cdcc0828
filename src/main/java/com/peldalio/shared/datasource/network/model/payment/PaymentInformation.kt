package com.peldalio.shared.datasource.network.model.payment

import android.os.Parcelable
import com.peldalio.shared.datasource.network.model.BrandSettingsData
import com.peldalio.shared.datasource.network.model.common.IntentState
import com.peldalio.shared.datasource.network.model.payment.methods.SavedCard
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PaymentInformation(
    @SerialName("intent_sdk_state")
    val intentSdkState: IntentState? = null,
    @SerialName("selected_method")
    val selectedMethod: String? = null,
    @SerialName("next_action")
    val nextAction: String? = null,
    val intent: PaymentIntent? = null,
    @SerialName("saved_cards")
    val savedCards: List<SavedCard>? = null,
    val wallet: Double? = null,
    @SerialName("brand_settings")
    val brandSettings: BrandSettingsData? = null,
    @SerialName("action_data")
    val actionData: IntentActionData? = null,
    @SerialName("last_used_method")
    val lastUsedMethod: LastUsedMethod? = null
) : Parcelable {
}
