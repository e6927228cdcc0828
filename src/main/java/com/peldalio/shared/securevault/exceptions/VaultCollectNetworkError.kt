/*
 * Singleton network errors for card collection, tagged ErrorType.NETWORK, with localized messages.
 */
package com.peldalio.shared.securevault.exceptions

import com.peldalio.shared.errorhandling.ErrorType
import com.peldalio.shared.errorhandling.MHThrowable
import com.peldalio.shared.localization.LocalizationManager

sealed class VaultCollectNetworkError(message: String) : MHThrowable(
    message = message,
    errorType = ErrorType.NETWORK
) {
    /**
     * Its message is read once, when the object is first accessed, so later locale changes are not
     * reflected.
     */
    object MissingPublicKey : VaultCollectNetworkError(
        message = LocalizationManager.strings.required_public_api_key_generate_token
    )

    object TokenizationError : VaultCollectNetworkError(
        message = LocalizationManager.strings.tokenizing_card_error
    )
}
