/*
 * French text for every message in the Strings contract: each fixed message is a lazily
 * initialized property, and each parameterized message is a function that drops its arguments into
 * a French sentence. No property depends on another, so they can be read in any order, and the
 * functions keep no state between calls.
 */
package com.peldalio.shared.localization

/**
 * Chosen wherever a Strings value is expected; callers pick this locale by using an instance of
 * this class.
 */
class FrStrings : Strings {
    /**
     * With Kotlin's default lazy, each string literal is assigned on the first read of its
     * property and the same value is returned on every later read.
     */
    override val card_access_token_missing_client: String by lazy { "Le jeton d'accès à la carte est manquant." }
    /**
     * The message names the set(tokenizeCardInfo:TokenizeCardInfo) method so that the caller knows
     * which call supplies the missing card data.
     */
    override val tokenize_card_info_mandatory_client: String by lazy { "L'information de la carte Tokenize est obligatoire. Veuillez utiliser la méthode set(tokenizeCardInfo:TokenizeCardInfo)." }
    override val apple_pay_not_compatible_client: String by lazy {
        "Cet appareil n'est pas compatible avec ApplePay."
    }
    override val apple_pay_authorization_unavailable_client: String by lazy {
        "Impossible de présenter l'autorisation ApplePay."
    }
    override val apple_pay_authorization_closed_client: String by lazy {
        "L'utilisateur a fermé l'autorisation ApplePay."
    }
    override val apple_pay_transaction_failed_client: String by lazy {
        "La transaction ApplePay a échoué."
    }
    override val swapping_time_environment_client: String by lazy {
        "Échange de temps et d'environnement"
    }
    override val peldalio_cancelled_client: String by lazy {
        "PeldaLio annulé"
    }
    override val error_processing_card_client: String by lazy { "Désolé, nous avons rencontré une erreur lors du traitement de votre carte. Veuillez réessayer plus tard ou vous pouvez vérifier votre tableau de bord pour plus de détails sur l'état de votre carte." }
    override val error_processing_payout_client: String by lazy { "Désolé, nous avons rencontré une erreur lors du traitement de votre paiement. Veuillez réessayer plus tard ou vous pouvez vérifier votre tableau de bord pour plus de détails sur l'état de votre paiement." }
    override val error_processing_payment_client: String by lazy { "Désolé, nous avons rencontré une erreur lors du traitement de votre paiement. Veuillez réessayer plus tard ou vous pouvez vérifier votre tableau de bord pour plus de détails sur l'état de votre paiement." }
    override val input_empty: String by lazy { "Le texte saisi est vide." }
    override val input_non_digit: String by lazy { "Le texte saisi contient des caractères non numériques." }
    /**
     * Used when the digits fail the Luhn checksum, the mod-10 check used for card numbers.
     */
    override val input_luhn_fail: String by lazy { "Le texte saisi ne passe pas le contrôle Luhn." }
    /**
     * Returns the same wording as input_non_digit, so the two cases give identical text.
     */
    override val input_non_numeric: String by lazy { "Le texte saisi contient des caractères non numériques." }
    override val input_non_alphabet: String by lazy { "Le texte saisi contient des caractères non alphabétiques." }
    override val card_number: String by lazy { "Numéro de carte" }
    override val expiry_month: String by lazy { "Mois d'expiration" }
    override val expiry_year: String by lazy { "Année d'expiration" }
    override val cvv: String by lazy { "CVV" }
    override val card_holder_name: String by lazy { "Nom du titulaire de la carte" }
    /**
     * Names card intents as not yet supported, so it applies when a card intent is requested.
     */
    override val invalid_intent_type: String by lazy { "Type d'intention invalide, l'intention de carte n'est pas encore prise en charge."}
    override val no_internet_connection: String by lazy { "Pas de connexion Internet disponible."}
    override val something_wrong: String by lazy { "Oups, quelque chose s'est mal passé. Veuillez réessayer plus tard."}
    override val payment_intent_data_null: String by lazy { "Les données de PaymentIntentData sont nulles"}
    override val expiration_date_past: String by lazy { "La date d'expiration est passée." }
    override val tokenizing_card_error: String by lazy {
        "Une erreur s'est produite lors de la tokenisation des données de la carte."
    }
    override val required_public_api_key_generate_token: String by lazy { "publicApiKey on PeldaLio instance is required to generate a token!" }
    override val get_methods_not_allowed_for_payout: String by lazy { "getMethods is not allowed for payout!" }
    override val required_public_api_key_get_methods: String by lazy { "publicApiKey on PeldaLio instance is required to get methods!" }
    override val required_currency_get_methods: String by lazy { "currency on PeldaLio instance is required to get methods!" }

    /**
     * Both arguments are already strings and are inserted verbatim, e.g. ("15", "16, 19") gives
     * "La longueur du texte saisi (15) ne correspond pas aux longueurs autorisées : 16, 19.".
     */
    override fun input_length_error(textLength: String, validLengths: String): String {
        return buildString {
            append("La longueur du texte saisi (")
            append(textLength)
            append(") ne correspond pas aux longueurs autorisées : ")
            append(validLengths)
            append(".")
        }
    }

    /**
     * The range text is passed through unchanged, e.g. ("13", "1-12") gives "La valeur de l'entrée
     * (13) est en dehors de la plage autorisée : 1-12.".
     */
    override fun input_range_error(intValue: String, range: String): String {
        return buildString {
            append("La valeur de l'entrée (")
            append(intValue)
            append(") est en dehors de la plage autorisée : ")
            append(range)
            append(".")
        }
    }

    /**
     * The field name is put in front unchanged, e.g. "CVV" gives "CVV est invalide".
     */
    override fun invalid_field(field: String): String {
        return "$field est invalide"
    }

    /**
     * The verb stays singular ("est") however many names the caller joins into fields.
     */
    override fun missing_fields(fields: String): String {
        return "$fields est requis"
    }

    override fun redundant_fields(fields: String): String {
        return "Redondant : $fields"
    }

    /**
     * Appends the unknown type after a colon, e.g. "foo" gives "Type inconnu : foo".
     */
    override fun unknown_type(type: String): String {
        return "Type inconnu : $type"
    }

    override fun unsupported_payment_intent_method(methodType: String): String {
        return "Le type de méthode $methodType n'est pas pris en charge dans les intentions de paiement."
    }
    override fun unsupported_payout_intent_method(methodType: String): String {
        return "Le type de méthode $methodType n'est pas pris en charge dans les intentions de paiement."
    }

    /**
     * The type is appended as given, e.g. "iban" gives "Il n'existe pas de validateur pour le type
     * : iban".
     */
    override fun validator_not_exist(type: String): String {
        return "Il n'existe pas de validateur pour le type : $type"
    }
}
