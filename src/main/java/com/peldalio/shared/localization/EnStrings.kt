/*
 * Supplies the English text for each message declared by the Strings interface: validation errors,
 * client errors and card field labels. Fixed messages are properties delegated to lazy, so each
 * literal is stored on first read and returned from the same holder afterwards. Messages that
 * embed caller data are functions that build a new string on each call with string templates. No
 * state is shared between members, and no call order is needed.
 */
package com.peldalio.shared.localization

class EnStrings: Strings {

    /**
     * The argument is inserted unchanged, so passing "cvv, expiry_month" gives "cvv, expiry_month
     * is required"; the verb stays singular whatever is passed.
     */
    override fun missing_fields(fields: String): String = "$fields is required"
    override fun redundant_fields(fields: String): String = "Redundant: $fields"
    override fun invalid_field(field: String): String = "$field is invalid"
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still get one string
     * instance.
     */
    override val no_internet_connection: String by lazy { "No internet connection available." }
    override val something_wrong: String by lazy { "Oops, something went wrong. Please try again later." }
    override val tokenize_card_info_mandatory_client: String by lazy { "tokenizeCardInfo is mandatory. Please use the method set(tokenizeCardInfo:TokenizeCardInfo)." }
    override val error_processing_payment_client: String by lazy { "Sorry, we encountered an error while processing your payment. Please try again later or you may want to check your dashboard for more details on the status of your payment." }
    override val error_processing_payout_client: String by lazy { "Sorry, we encountered an error while processing your payout. Please try again later or you may want to check your dashboard for more details on the status of your payout." }
    override val get_methods_not_allowed_for_payout: String by lazy { "getMethods is not allowed for payout!" }
    override val invalid_intent_type: String by lazy { "Invalid intent type, Card intent is not supported yet." }
    override val required_public_api_key_get_methods: String by lazy { "publicApiKey on PeldaLio instance is required to get methods!" }
    override val required_currency_get_methods: String by lazy { "currency on PeldaLio instance is required to get methods!" }
    override val required_public_api_key_generate_token: String by lazy { "publicApiKey on PeldaLio instance is required to generate a token!" }
    override val apple_pay_not_compatible_client by lazy { "This device is not compatible with ApplePay." }
    override val card_access_token_missing_client by lazy { "Card access token is missing." }
    override val swapping_time_environment_client by lazy { "Swapping time and environment" }
    override val tokenizing_card_error by lazy { "Something went wrong while tokenizing the card data." }
    override val input_empty by lazy { "The input text is empty." }
    override val input_non_numeric by lazy { "The input text contains non-numeric characters." }
    override val input_non_digit by lazy { "The input text contains non-digit characters." }
    override val input_non_alphabet by lazy { "The input text contains non-alphabet characters." }
    /**
     * Both values arrive as strings, so the caller chooses their format; intValue "13" with range
     * "1-12" gives "The value of the input (13) is outside the allowed range: 1-12."
     */
    override fun input_range_error(intValue: String, range: String): String =
        "The value of the input ($intValue) is outside the allowed range: $range."

    /**
     * validLengths is inserted exactly as given, e.g. textLength "15" with validLengths "[16, 19]"
     * ends with "(15) does not match the allowed lengths: [16, 19]."
     */
    override fun input_length_error(textLength: String, validLengths: String): String =
        "The length of the input text ($textLength) does not match the allowed lengths: $validLengths."

    /**
     * Names the Luhn mod-10 card checksum; nothing here performs the check, this only words the
     * failure.
     */
    override val input_luhn_fail by lazy { "The input text does not pass the Luhn check." }
    override val expiration_date_past by lazy { "Expiration date is in the past." }
    override val payment_intent_data_null by lazy { "PaymentIntentData data is null" }
    override val peldalio_cancelled_client by lazy { "PeldaLio cancelled" }
    override val error_processing_card_client by lazy { "Sorry, we encountered an error while processing your card. Please try again later or you may want to check your dashboard for more details on the status of your card." }
    override val apple_pay_authorization_closed_client by lazy { "User closed ApplePay authorization." }
    override val apple_pay_authorization_unavailable_client by lazy { "Unable to present ApplePay authorization." }
    override val apple_pay_transaction_failed_client by lazy { "ApplePay transaction failed." }
    override fun validator_not_exist(type: String): String = "Validator does not exist for type: $type"
    override fun unknown_type(type: String): String = "Unknown type: $type"

    /**
     * These five entries are display labels for card fields rather than errors, so they are plain
     * nouns with no trailing punctuation.
     */
    override val card_number: String by lazy { "Card Number" }
    override val card_holder_name: String by lazy { "Card Holder Name" }
    override val expiry_month: String by lazy { "Expiry Month" }
    override val expiry_year: String by lazy { "Expiry Year" }
    override val cvv: String by lazy { "CVV" }

    /**
     * This and the payment variant differ only in the final noun; methodType is embedded verbatim,
     * so "CARD" gives "Method type CARD is not supported in payout intents."
     */
    override fun unsupported_payout_intent_method(methodType: String): String =
        "Method type $methodType is not supported in payout intents."

    override fun unsupported_payment_intent_method(methodType: String): String =
        "Method type $methodType is not supported in payment intents."


}
