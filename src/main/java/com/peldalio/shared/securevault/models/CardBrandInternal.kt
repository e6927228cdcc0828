/*
 * Maps a card number to a brand by matching it against per-brand regular expressions, and supplies
 * per-brand defaults for CVC length, card lengths, display name and the outgoing network CardBrand
 * with its icon URL. fromCardNumber tries the constants in declaration order, so their order
 * decides which brand wins when several patterns match. Formatter and validator lookups depend
 * only on the field type, not on the brand.
 */
package com.peldalio.shared.securevault.models

import android.os.Parcel
import android.os.Parcelable

import com.peldalio.shared.datasource.network.model.vault.Brand
import com.peldalio.shared.datasource.network.model.vault.CardBrand
import com.peldalio.shared.securevault.fields.FieldType
import com.peldalio.shared.securevault.formatters.CVVFormatter
import com.peldalio.shared.securevault.formatters.CardHolderNameFormatter
import com.peldalio.shared.securevault.formatters.CardNumberFormatter
import com.peldalio.shared.securevault.formatters.ExpireMonthFormatter
import com.peldalio.shared.securevault.formatters.ExpireYearFormatter
import com.peldalio.shared.securevault.formatters.TextFormatter
import com.peldalio.shared.securevault.validators.CVVValidator
import com.peldalio.shared.securevault.validators.CardHolderNameValidator
import com.peldalio.shared.securevault.validators.CreditCardValidator
import com.peldalio.shared.securevault.validators.ExpireMonthValidator
import com.peldalio.shared.securevault.validators.ExpireYearValidator
import com.peldalio.shared.securevault.validators.Validator

import java.util.regex.Pattern

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Kotlin serialization and Parcelize store the constant name, not brandName, so renaming a
 * constant changes the stored form.
 */
@Serializable
@Parcelize
enum class CardBrandInternal(private val brandName: String): Parcelable {
    MADA("Mada"),
    ELO("ELO"),
    VISA_ELECTRON("Visa Electron"),
    MAESTRO("Maestro"),
    FORBRUGSFORENINGEN("Forbrugsforeningen"),
    DANKORT("Dankort"),
    VISA("Visa"),
    MASTERCARD("Mastercard"),
    AMEX("American Express"),
    HIPERCARD("HiperCard"),
    DINERS_CLUB("Diners Club"),
    DISCOVER("Discover"),
    UNIONPAY("UnionPay"),
    JCB("JCB"),
    UNKNOWN("Unknown");

    /**
     * Builds a mask of one '#' per CVC digit. The brand's own first length is used only when this
     * brand is in the given list; otherwise UNKNOWN's first length, 3, applies. Example: AMEX with
     * AMEX listed gives "####", AMEX with the default empty list gives "###".
     */
    internal fun cvcFormatPattern(availableCardBrandInternals: List<CardBrandInternal> = listOf()): String {
        val cardBrand =
            availableCardBrandInternals.firstOrNull { brand -> brand == this }
        val cvcLength =
            cardBrand?.defaultCVCLengths()?.firstOrNull() ?: UNKNOWN.defaultCVCLengths().firstOrNull() ?: 0
        return "#".repeat(cvcLength)
    }

    /**
     * UNKNOWN allows 3 and 4; its first entry, 3, is the fallback used by cvcFormatPattern.
     */
    internal fun defaultCVCLengths(): List<Int> {
        return when (this) {
            AMEX -> listOf(4)
            UNKNOWN -> listOf(3, 4)
            else -> listOf(3)
        }
    }

    /**
     * The same range, 13 through 19 digits, for every brand.
     */
    internal fun defaultCardLengths(): List<Int> {
        return listOf(13, 14, 15, 16, 17, 18, 19)
    }

    internal fun defaultName(): String {
        return brandName
    }

    /**
     * Most patterns fix only a prefix and then accept any further digits, so a number can be
     * classified before it is complete. Several patterns overlap: 622 fits both DISCOVER and
     * UNIONPAY, and 4026 fits both VISA_ELECTRON and VISA; fromCardNumber settles these by
     * declaration order.
     */
    internal fun defaultRegex(): String {
        return when (this) {
            MADA -> "^(446404|440795|440647|421141|474491|588845|968208|457997|457865|468540|468541|468542|468543|417633|446393|636120|968201|410621|409201|403024|458456|462220|968205|455708|484783|588848|455036|968203|486094|486095|486096|504300|440533|489318|489319|445564|968211|410685|406996|432328|428671|428672|428673|968206|446672|543357|434107|407197|407395|42689700|412565|604906|521076|588850|968202|529415|535825|543085|524130|554180|549760|968209|524514|529741|537767|535989|536023|513213|520058|558563|605141|968204|422817|422818|422819|410834|428331|483010|483011|483012|589206|968207|406136|419593|439954|407520|530060|531196|420132|242030|22402030|442463)\\d*$"
            AMEX -> "^3[47]\\d*$"
            DINERS_CLUB -> "^3(?:[689]|(?:0[059]+))\\d*$"
            DISCOVER -> "^(6011|65|64[4-9]|622)\\d*$"
            UNIONPAY -> "^62\\d*$"
            JCB -> "^(2131|1800|35)\\d*$"
            MASTERCARD -> "^(5[1-5][0-9]{4})\\d*$|^(222[1-9]|22[3-9]|2[3-6]\\d{2}|27[0-1]\\d|2720)([0-9]{2})\\d*$"
            VISA_ELECTRON -> "^4(026|17500|405|508|844|91[37])\\d*$"
            VISA -> "^4\\d*$"
            MAESTRO -> "^(5018|5020|5038|6304|6390[0-9]{2}|67[0-9]{4})\\d*$"
            FORBRUGSFORENINGEN -> "^600\\d*$"
            DANKORT -> "^5019\\d*$"
            ELO -> "^(4011(78|79)|43(1274|8935)|45(1416|7393|763(1|2))|50(4175|6699|67[0-7][0-9]|9000)|627780|63(6297|6368)|650(03([^4])|04([0-9])|05(0|1)|4(0[5-9]|3[0-9]|8[5-9]|9[0-9])|5([0-2][0-9]|3[0-8])|9([2-6][0-9]|7[0-8])|541|700|720|901)|651652|655000|655021)\\d*$"
            // The lookahead keeps 6011 out of this pattern, leaving it to DISCOVER.
            HIPERCARD -> "^(384100|384140|384160|606282|637095|637568|60(?!11))\\d*$"
            UNKNOWN -> "^\\d*$"
        }
    }

    /**
     * The when has no else branch, so every FieldType needs a case; the brand does not affect the
     * choice, and each call returns a new instance.
     */
    internal fun formatter(fieldType: FieldType): TextFormatter {
        return when (fieldType) {
            FieldType.CARD_NUMBER -> CardNumberFormatter()
            FieldType.EXPIRE_MONTH -> ExpireMonthFormatter()
            FieldType.EXPIRE_YEAR -> ExpireYearFormatter()
            FieldType.CVV -> CVVFormatter()
            FieldType.CARD_HOLDER_NAME -> CardHolderNameFormatter()
        }
    }

    @Suppress("DANGEROUS_CHARACTERS")
    fun getCardBrand(first6Digits: String): CardBrand {
        return when (this) {
            MADA -> CardBrand(brand = Brand.MADA, iconUrl = getCarBrandUrl(), first6Digits = first6Digits)
            MASTERCARD -> CardBrand(brand = Brand.MASTERCARD, iconUrl = getCarBrandUrl(), first6Digits = first6Digits)
            VISA -> CardBrand(brand = Brand.VISA, iconUrl = getCarBrandUrl(), first6Digits = first6Digits)
            else -> CardBrand(brand = Brand.UNKNOWN, iconUrl = getCarBrandUrl(), first6Digits = first6Digits)
        }
    }

    /**
     * Follows the same three-brand split as getCardBrand, so the two whens must be changed
     * together.
     */
    private fun getCarBrandUrl(): String {
        return when (this) {
            MADA -> "https://vault-form.example/images/Mada.svg"
            MASTERCARD -> "https://vault-form.example/images/MasterCard.svg"
            VISA -> "https://vault-form.example/images/Visa.svg"
            else -> "https://vault-form.example/images/UnknownCard.svg"
        }
    }

    internal fun validator(fieldType: FieldType): Validator {
        return when (fieldType) {
            FieldType.CARD_NUMBER -> CreditCardValidator()
            FieldType.EXPIRE_MONTH -> ExpireMonthValidator()
            FieldType.EXPIRE_YEAR -> ExpireYearValidator()
            FieldType.CVV -> CVVValidator()
            FieldType.CARD_HOLDER_NAME -> CardHolderNameValidator()
        }
    }

    companion object {
        // First brand, in declaration order, whose pattern matches the number; UNKNOWN otherwise.
        internal fun fromCardNumber(cardNumber: String): CardBrandInternal {
            // Example: "6004" reaches FORBRUGSFORENINGEN before HIPERCARD, "622" gives DISCOVER
            // and "621" gives UNIONPAY. Input starting with a letter matches no pattern and ends
            // as UNKNOWN through the fallback.
            val cardBrand =
                entries.firstOrNull { brand ->
                    val matches = Pattern.compile(brand.defaultRegex()).matcher(cardNumber).matches()
                    return@firstOrNull matches
                }
            return cardBrand ?: UNKNOWN
        }
    }
}
