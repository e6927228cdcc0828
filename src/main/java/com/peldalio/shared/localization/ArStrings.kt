/*
 * Implements the Strings interface with Arabic text. Fixed messages are property getters that
 * return a literal on every read, and parameterized messages are functions that insert their
 * String arguments into one sentence template. The class holds no state, so its members can be
 * read in any order and from any instance.
 */
package com.peldalio.shared.localization

class ArStrings : Strings {
    /**
     * The first four properties cover one wallet payment flow: authorization closed by the user,
     * authorization unavailable, device not compatible, and transaction failed.
     */
    override val apple_pay_authorization_closed_client: String
        get() =
            "المستخدم أغلق تفويض ApplePay."
    override val apple_pay_authorization_unavailable_client: String
        get() =
            "لا يمكن تقديم تفويض ApplePay."
    override val apple_pay_not_compatible_client: String
        get() =
            "هذا الجهاز غير متوافق مع ApplePay."
    override val apple_pay_transaction_failed_client: String
        get() =
            "فشلت عملية ApplePay."
    override val card_access_token_missing_client: String
        get() =
            "رمز وصول البطاقة مفقود."
    override val tokenize_card_info_mandatory_client: String
        get() =
            ""
    override val swapping_time_environment_client: String
        get() =
            ""
    override val peldalio_cancelled_client: String
        get() =
            ""
    /**
     * The card, payout and payment errors use the same sentence pattern and the same pointer to
     * the dashboard, so a wording change to one usually belongs in all three.
     */
    override val error_processing_card_client: String
        get() =
            "عذراً، حدث خطأ أثناء معالجة بطاقتك. يرجى المحاولة لاحقاً أو يمكنك التحقق من لوحة التحكم لمزيد من التفاصيل حول حالة بطاقتك."
    override val error_processing_payout_client: String
        get() =
            "عذراً، حدث خطأ أثناء معالجة دفعتك. يرجى المحاولة لاحقاً أو يمكنك التحقق من لوحة التحكم لمزيد من التفاصيل حول حالة دفعتك."
    override val error_processing_payment_client: String
        get() =
            "عذراً، حدث خطأ أثناء معالجة الدفعة. يرجى المحاولة لاحقاً أو يمكنك التحقق من لوحة التحكم لمزيد من التفاصيل حول حالة الدفعة."
    override val input_empty: String
        get() =
            ""
    override val input_non_digit: String
        get() =
            ""
    override val input_luhn_fail: String
        get() =
            ""
    override val input_non_numeric: String
        get() =
            ""
    override val input_non_alphabet: String
        get() =
            ""
    override val card_number: String
        get() =
            "رقم البطاقة"
    override val expiry_month: String
        get() =
            ""
    override val expiry_year: String
        get() =
            ""
    override val cvv: String
        get() =
            "رمز CVV"
    override val card_holder_name: String
        get() =
            "اسم حامل البطاقة"
    override val invalid_intent_type: String
        get() =
            ""
    override val no_internet_connection: String
        get() =
            ""
    override val something_wrong: String
        get() =
            ""
    override val payment_intent_data_null: String
        get() =
            ""
    override val expiration_date_past: String
        get() =
            "تاريخ الانتهاء في الماضي."
    override val tokenizing_card_error: String
        get() =
            ""
    override val required_public_api_key_generate_token: String
        get() =
            ""
    override val get_methods_not_allowed_for_payout: String
        get() =
            ""
    override val required_public_api_key_get_methods: String
        get() =
            ""
    override val required_currency_get_methods: String
        get() =
            ""

    /**
     * Both arguments are already Strings, so the caller formats the numbers and the list; for
     * example textLength "5" and validLengths "16, 19" are inserted as given, inside the
     * parentheses and after the colon.
     */
    override fun input_length_error(
        textLength: String,
        validLengths: String,
    ): String =
        "طول النص المدخل (${textLength}) لا يتطابق مع الأطوال المسموح بها: ${validLengths}."

    /**
     * Follows the same pattern: intValue "13" and range "1-12" put the value in parentheses and
     * the allowed range at the end of the sentence.
     */
    override fun input_range_error(
        intValue: String,
        range: String,
    ): String =
        "قيمة الإدخال (${intValue}) خارج النطاق المسموح: ${range}."

    override fun invalid_field(field: String): String =
        "${field} غير صالح"

    /**
     * fields arrives as one joined string, and no joining or plural handling happens here, so the
     * caller must combine several names.
     */
    override fun missing_fields(fields: String): String =
        "${fields} مطلوب"

    override fun redundant_fields(fields: String): String =
        "مكرر: ${fields}"

    override fun unknown_type(type: String): String =
        "نوع مجهول: ${type}"

    /**
     * methodType is inserted unchanged in the middle of the sentence, so callers should pass a
     * name ready for display.
     */
    override fun unsupported_payment_intent_method(methodType: String): String =
        "نوع الطريقة ${methodType} غير مدعوم في نوايا الدفع."
    override fun unsupported_payout_intent_method(methodType: String): String =
        "نوع الطريقة ${methodType} غير مدعوم في نوايا الدفع النقدي."

    /**
     * type is placed after the colon as given, with no quoting or escaping.
     */
    override fun validator_not_exist(type: String): String =
        "لا يوجد مدقق للنوع: ${type}"
}
