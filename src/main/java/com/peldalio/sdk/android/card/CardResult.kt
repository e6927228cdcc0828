/*
 * Converts the shared layer's card results into the SDK's parcelable types that are returned to
 * the app.
 */
package com.peldalio.sdk.android.card

import android.os.Parcelable
import com.peldalio.sdk.android.model.BrandSettings
import com.peldalio.sdk.android.model.toBrandSettings
import com.peldalio.shared.datasource.network.model.card.CardIntentResult
import com.peldalio.shared.domain.model.CardState
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/** A saved card's outcome as the card screen returns it: its intent id and the merchant's brand settings. */
@Serializable
@Parcelize
data class CardResult(
    val id: String? = null,
    val brandSettings: BrandSettings? = null,
) : Parcelable

/**
 * A null brandSettings stays null; the id is copied as it is.
 */
internal fun CardIntentResult.toCardResult() = CardResult(id = id, brandSettings = brandSettings?.toBrandSettings())

/**
 * There is no else branch, so a new CardState case fails to compile here until it is mapped. Error
 * passes its errors through unchanged.
 */
internal fun CardState.toCardStatus(): CardStatus = when (this) {
    is CardState.Success -> CardStatus.Success(cardResult.toCardResult())
    is CardState.Failed -> CardStatus.Failed(cardResult.toCardResult())
    is CardState.Error -> CardStatus.Error(errors)
    CardState.Unknown -> CardStatus.Unknown
}
