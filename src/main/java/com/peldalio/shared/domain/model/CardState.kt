package com.peldalio.shared.domain.model

import com.peldalio.shared.datasource.network.model.card.CardIntentResult

/**
 * Sealed class representing the internal result of a card operation.
 */
sealed class CardState {
    /**
     * Represents an error state during the card operation.
     * @property errors List of error messages.
     */
    class Error(val errors: List<String>) : CardState()

    /**
     * Represents a failed card transaction.
     * @property cardResult The intent result associated with the failed transaction.
     */
    class Failed(val cardResult: CardIntentResult) : CardState()

    /**
     * Represents a successful card operation.
     * @property cardResult The intent result associated with the success.
     */
    class Success(val cardResult: CardIntentResult) : CardState()

    /**
     * Represents an unknown state.
     */
    object Unknown : CardState()
}
