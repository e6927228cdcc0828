/*
 * Declares the localized message catalogue that each locale's table implements. Functions splice a
 * caller-supplied detail, such as a field name, a field list or a range, into their message, while
 * properties are fixed texts. Locale.localizedStrings picks the implementation, and
 * LocalizationManager exposes whichever one is active.
 */
package com.peldalio.shared.localization

interface Strings {

    // General Phrases
    fun invalid_field(field: String): String
    /**
     * fields is a single string rather than a collection, so callers join several names themselves
     * before passing them.
     */
    fun missing_fields(fields: String): String
    fun redundant_fields(fields: String): String
    fun validator_not_exist(name: String): String
    /**
     * The range and the limit arrive as text, so the caller formats any numeric bounds.
     */
    fun input_range_error(field:String, range:String): String
    fun input_length_error(field:String, limit:String): String
    fun unsupported_payment_intent_method(method: String): String
    /**
     * This one is a property because the message takes no argument, unlike the payment and payout
     * method messages around it.
     */
    val get_methods_not_allowed_for_payout: String
    fun unsupported_payout_intent_method(method: String): String
    fun unknown_type(type: String): String
    val invalid_intent_type: String
    val required_currency_get_methods: String
    val required_public_api_key_get_methods: String
    val card_access_token_missing_client: String
    val peldalio_cancelled_client: String
    val tokenize_card_info_mandatory_client: String
    val required_public_api_key_generate_token: String
    val swapping_time_environment_client: String
    val payment_intent_data_null: String
    val tokenizing_card_error: String
    val something_wrong: String
    val no_internet_connection: String
    val apple_pay_transaction_failed_client: String
    val apple_pay_not_compatible_client: String
    val apple_pay_authorization_closed_client: String
    val apple_pay_authorization_unavailable_client: String
    val error_processing_payment_client: String
    val error_processing_payout_client: String
    val error_processing_card_client: String

    // General Phrases without Parameters
    val card_number: String
    val expiry_month: String
    val expiry_year: String
    val cvv: String
    val card_holder_name: String
    /**
     * These messages name no field, so callers pair them with one of the field labels above.
     */
    val input_empty: String
    val input_non_digit: String
    val input_non_numeric: String
    val input_non_alphabet: String
    val input_luhn_fail: String
    val expiration_date_past: String

}
