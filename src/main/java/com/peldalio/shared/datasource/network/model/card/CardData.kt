/*
 * Models a card response decoded with kotlinx.serialization, nesting CardActionData under
 * action_data alongside the next action, intent state, card intent and brand settings.
 */
package com.peldalio.shared.datasource.network.model.card

import com.peldalio.shared.datasource.network.model.BrandSettingsData
import com.peldalio.shared.datasource.network.model.common.IntentState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps each snake_case key to its camelCase property, and null defaults let a response
 * omit any field.
 */
@Serializable
data class CardData(
    @SerialName("next_action") val nextAction: String? = null,
    @SerialName("intent_sdk_state") val intentSdkState: IntentState? = null,
    @SerialName("action_data") val actionData: CardActionData? = null,
    @SerialName("card_intent") val cardIntent: CardIntent? = null,
    @SerialName("brand_settings") val brandSettings: BrandSettingsData? = null,
)
