/*
 * Drives a card payment screen through an MVI base view model. FieldChanged events store the typed
 * text in state and push it into the matching secure field, whose validity callback writes back
 * into the state's valid map. Pay reads the intent id taken from saved state, marks the state
 * loading, then in a launched job collects the card from the form and pays the intent with it. The
 * outcome lands in one state reduction that sets loading, result and error together.
 */
package peldalio

import androidx.lifecycle.SavedStateHandle
import app.mvi.BaseViewModel
import com.peldalio.sdk.android.vault.CardForm
import com.peldalio.sdk.android.vault.SecureTextFieldViewModel
import com.peldalio.shared.datasource.network.model.payment.IntentStateDetails
import com.peldalio.shared.errorhandling.MHThrowable
import com.peldalio.shared.localization.LocalizationManager
import com.peldalio.shared.securevault.collectors.CardCollector
import com.peldalio.shared.securevault.fields.FieldType
import com.peldalio.shared.securevault.fields.SecureTextFieldConfiguration
import com.talravia.dalvivio.base.ViewSideEffect
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Card payment of one payment intent through the payment SDK's card form. The intent's id comes
 * with the activity's extras, under the SDK's key "INTENT_ID"; each card field typed goes to its
 * secure field, and paying collects the card (the vault turns it into a token) and pays the intent.
 */
@HiltViewModel
class PeldaLioViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    cardCollector: CardCollector,
) : BaseViewModel<PeldaLioState, PeldaLioEvent, ViewSideEffect>() {

    /**
     * Null when the extras carried no id; pay() then does nothing at all.
     */
    private val intentId: String? = savedStateHandle["INTENT_ID"]

    /** The SDK's card form, one secure field per card field, as CardFormBuilder.build() makes it. */
    private val cardForm = CardForm(cardCollector).apply {
        // One secure field per FieldType value; each field's callback stores its own validity
        // under its type, so a later report for the same type replaces the earlier one.
        FieldType.entries.forEach { type ->
            setViewModel(type, SecureTextFieldViewModel(SecureTextFieldConfiguration(type, cardCollector)) { field ->
                reduceState { copy(valid = valid + (type to field.isValid)) }
            })
        }
    }

    override fun createInitialState(): PeldaLioState = PeldaLioState()

    override fun handleEvent(event: PeldaLioEvent) {
        when (event) {
            is PeldaLioEvent.FieldChanged -> {
                // fields keeps the latest text per type, so each change for a type overwrites the
                // previous text for it.
                reduceState { copy(fields = fields + (event.type to event.value)) }
                cardForm.getViewModel(event.type).set(event.value)
            }
            PeldaLioEvent.Pay -> pay()
        }
    }

    /**
     * A card the form refuses, or that the vault can't tokenise, gives the SDK's error; a payment
     * the gateway doesn't process gives the SDK's payment error and keeps the intent's details.
     */
    private fun pay() {
        // Without an intent id the tap is ignored and no loading state is shown.
        val intentId = intentId ?: return
        // The previous error is cleared so the last attempt's message isn't shown while the new
        // one runs.
        reduceState { copy(loading = true, error = null) }
        launchWithJob {
            try {
                val card = cardForm.collect()
                // The intent is paid only when collect() gave a card; otherwise result stays null
                // and no payment call is made.
                val result = card?.let { cardForm.pay(intentId, it, saveCard = false, metadata = null, additionalData = null) }
                reduceState {
                    // Checked in order: no card gives the tokenising error, a processed intent
                    // gives no error, and anything else, a null result included, gives the client
                    // processing error.
                    copy(loading = false, result = result, error = when {
                        card == null -> LocalizationManager.strings.tokenizing_card_error
                        result?.state == IntentStateDetails.IntentProcessed -> null
                        else -> LocalizationManager.strings.error_processing_payment_client
                    })
                }
            } catch (e: MHThrowable) {
                // An SDK error from collect or pay ends loading with its message; result keeps the
                // value it had before this attempt.
                reduceState { copy(loading = false, error = e.message) }
            }
        }
    }
}
