/*
 * Adapts the shared SecureTextFieldVM to the SDK's CardInputFieldState, so the form sees validity,
 * error text and length but never the value.
 */
package com.peldalio.sdk.android.vault

import com.peldalio.shared.securevault.fields.SecureTextFieldConfiguration
import com.peldalio.shared.securevault.fields.SecureTextFieldVM

/**
 * The view model behind one secure card field of a CardForm: it registers the field with the form's
 * collector, and each value typed into the field goes to the collector, which formats and checks
 * it; the field's new state is then reported to the listener the form was built with.
 */
class SecureTextFieldViewModel(
    config: SecureTextFieldConfiguration,
    private val onStateChanged: ((CardInputFieldState) -> Unit)? = null,
) {
    private val secureField = SecureTextFieldVM(config)

    fun set(value: String) {
        secureField.set(value)
        // Without a current state, the listener is not called.
        val state = secureField.currentState ?: return
        // length counts the formatted value, so any separators the formatter inserts are included.
        onStateChanged?.invoke(
            CardInputFieldState(
                isValid = state.isValid,
                errorMessage = state.errorMessage,
                length = state.formattedValue.length,
            )
        )
    }
}
