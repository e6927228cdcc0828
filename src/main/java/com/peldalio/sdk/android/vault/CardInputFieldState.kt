package com.peldalio.sdk.android.vault

/**
 * Represents the state of a card input field.
 *
 * This data class captures the validation state, focus status, length, and any error messages
 * associated with a credit card input field.
 *
 * @property isValid Nullable boolean indicating whether the input is valid (`null` if unknown).
 * @property errorMessage Optional localized error message for invalid input.
 * @property isOnFocused Indicates whether the field is currently focused.
 * @property length The current character length of the input.
 */

data class CardInputFieldState(
    val isValid: Boolean? = null,
    val errorMessage: String? = null,
    val isOnFocused: Boolean = false,
    val length: Int  = 0,
)
