/*
 * State and events of the card payment screen. Both maps are keyed by the SDK's FieldType, and a
 * field missing from a map reads as null. Every property has a default, so an empty state means
 * nothing typed, not loading, no result and no error.
 */
package peldalio

import com.peldalio.sdk.android.model.IntentDetails
import com.peldalio.shared.securevault.fields.FieldType
import com.talravia.dalvivio.base.ViewEvent
import com.talravia.dalvivio.base.ViewState

/**
 * The card payment screen: what was typed in each card field, whether the SDK found each field
 * valid, whether a payment is under way, the paid intent's details, and the last error.
 */
data class PeldaLioState(
    val fields: Map<FieldType, String> = emptyMap(),
    val valid: Map<FieldType, Boolean?> = emptyMap(),
    val loading: Boolean = false,
    val result: IntentDetails? = null,
    val error: String? = null,
) : ViewState

/**
 * Field edits arrive one change at a time. Pay carries no data, so the card details must already
 * be in the state.
 */
sealed class PeldaLioEvent : ViewEvent {
    /** A card field's text changed. */
    data class FieldChanged(val type: FieldType, val value: String) : PeldaLioEvent()

    /** Pay the intent with the card in the form. */
    object Pay : PeldaLioEvent()
}
