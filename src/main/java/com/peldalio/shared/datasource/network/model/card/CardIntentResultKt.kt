/*
 * Flattens a nested CardDetails response into a CardIntentResult by reading each field through
 * null-safe chains.
 */
@file:JvmName("CardIntentResultKt")

package com.peldalio.shared.datasource.network.model.card

import com.peldalio.shared.datasource.network.model.toModel

/**
 * Any null link (data, card intent, action data, brand settings) yields a null field rather than
 * throwing; the hide flags come from the card intent.
 */
internal fun CardDetails.toCardIntentResult(): CardIntentResult {
    return CardIntentResult(
        id = data?.cardIntent?.id,
        status = data?.actionData?.status,
        brandSettings = data?.brandSettings?.toModel(
            hideHeader = data?.cardIntent?.hideHeader,
            hideAmountSidebar = data?.cardIntent?.hideAmountSidebar,
        )
    )
}
