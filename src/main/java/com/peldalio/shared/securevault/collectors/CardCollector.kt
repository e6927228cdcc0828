/*
 * Drives a card entry form from keystroke to payment. Each UI field registers here, and every
 * input goes through updateField. That method reformats the text for the current card brand,
 * stores both forms in the field manager, detects the brand again from the stored card number and
 * returns a state for that field. collect checks every registered field. Only a fully valid form
 * is handed to CardDataCollector for posting to the vault; otherwise it throws with per-field
 * errors. createCardToken and pay take VaultData that collect has already produced and pass it to
 * the payment side.
 */
package com.peldalio.shared.securevault.collectors

import com.peldalio.shared.datasource.network.model.card.getIntentStateDetails
import com.peldalio.shared.datasource.network.model.payment.IntentStateDetails
import com.peldalio.shared.datasource.network.model.payment.PaymentIntentData
import com.peldalio.shared.datasource.network.model.payment.installment.InstallmentPlanData
import com.peldalio.shared.datasource.network.model.vault.CardBrand
import com.peldalio.shared.datasource.network.model.vault.CardFieldState
import com.peldalio.shared.datasource.network.model.vault.CardFormState
import com.peldalio.shared.datasource.network.model.vault.VaultData
import com.peldalio.shared.datasource.services.PaymentService
import com.peldalio.shared.datasource.services.VaultService
import com.peldalio.shared.errorhandling.ErrorInfo
import com.peldalio.shared.errorhandling.ErrorType
import com.peldalio.shared.errorhandling.MHThrowable
import com.peldalio.shared.localization.LocalizationManager
import com.peldalio.shared.securevault.fields.FieldType
import com.peldalio.shared.securevault.fields.SecureTextFieldVM
import com.peldalio.shared.util.DefaultLogManager
import kotlinx.coroutines.flow.StateFlow

class CardCollector(
    private val vaultService: VaultService,
    private val paymentService: PaymentService,
) {
    private val fieldManager = FieldManager()
    private val cardBrandManager = CardBrandManager()
    /**
     * The validator shares the same field and brand managers, so validation sees exactly the
     * values and brand that updateField wrote.
     */
    private val formValidator = FormValidator(fieldManager, cardBrandManager)
    private val cardDataCollector = CardDataCollector(vaultService, paymentService)
    /**
     * Same StateFlow as the brand manager's; updateField copies its current value into every
     * CardFieldState it returns.
     */
    val brandChangeFlow: StateFlow<CardBrand> = cardBrandManager.brandChangeFlow

    suspend fun collect(sessionToken: String? = null): VaultData =
        collectCardData(sessionToken)

    /**
     * The CardDetails result is reduced through getIntentStateDetails, which can yield null.
     */
    suspend fun createCardToken(sessionToken: String, cardDetails: VaultData): IntentStateDetails? =
        cardDataCollector.createCardToken(sessionToken, cardDetails).getIntentStateDetails()

    private suspend fun collectCardData(sessionToken: String? = null): VaultData {
        if (validate().isValid) {
            return cardDataCollector.collectCardData(fieldManager.getAllFields(), sessionToken)
        } else {
            // Only invalid fields that carry an error message become ErrorInfo entries. An invalid
            // field without a message is dropped, so the thrown error list can be empty even
            // though the form was rejected.
            val errors = validate().fieldsState.values
                .filter { !it.isValid }
                .mapNotNull { result -> result.errorMessage?.let { ErrorInfo(result.fieldType.type, it) } }
            throw MHThrowable(message = "Invalid Form", errors = errors, errorType = ErrorType.CARD_VALIDATION)
        }
    }

    suspend fun pay(
        intentKey: String,
        cardFields: VaultData,
        saveCard: Boolean,
        metadata: Map<String, String>? = null,
        deviceInfo: Map<String, String>? = null,
        installmentPlan: InstallmentPlanData? = null
    ): PaymentIntentData =
        cardDataCollector.pay(intentKey, cardFields, saveCard, metadata, deviceInfo, installmentPlan)


    fun registerField(fieldType: FieldType, collectableField: SecureTextFieldVM) {
        // The collector passes itself to the field manager along with the field.
        fieldManager.registerField(fieldType, collectableField, this)
    }

    fun updateField(fieldType: FieldType, inputValue: String): CardFieldState {
        DefaultLogManager.debug("Updating field: $fieldType")

        // Formatter and validator are picked using the card number stored before this update. When
        // the user types into CARD_NUMBER, they reflect the brand of its previous value.
        val formatter = cardBrandManager.getFormatter(
            fieldType,
            fieldManager.getFieldValue(FieldType.CARD_NUMBER)?.unformattedValue
        )
        val validator = cardBrandManager.getValidator(
            fieldType,
            fieldManager.getFieldValue(FieldType.CARD_NUMBER)?.unformattedValue
        )

        // Strip, format, strip again: the second strip yields the raw value the formatter actually
        // kept. If formatting drops characters, unFormattedValueToBeUsed is shorter than
        // unFormattedValue, and its length becomes lastRelevantIndex.
        val unFormattedValue = formatter.removeFormat(inputValue)
        val formattedValue = formatter.format(unFormattedValue)
        val unFormattedValueToBeUsed = formatter.removeFormat(formattedValue)
        fieldManager.updateFieldValue(fieldType, formattedValue, unFormattedValueToBeUsed)

        // Must run after updateFieldValue so the brand read below reflects the new card number.
        updateBrand()
        DefaultLogManager.info("unFormattedValue length: ${unFormattedValue.length}")
        DefaultLogManager.info("formattedValue length: ${formattedValue.length}")
        DefaultLogManager.info("unFormattedValueToBeUsed length: ${unFormattedValueToBeUsed.length}")

        // A throwing validator becomes an invalid state with a localized message naming the field
        // label, rather than an exception for the caller.
        return try {
            val isValid = validator.validate(formatter.removeFormat(formattedValue))
            CardFieldState(
                isValid = isValid,
                formattedValue = formattedValue,
                fieldType = fieldType,
                cardBrand = brandChangeFlow.value,
                lastRelevantIndex = unFormattedValueToBeUsed.length
            )
        } catch (e: Throwable) {
            CardFieldState(
                isValid = false,
                errorMessage = LocalizationManager.strings.invalid_field(fieldType.label),
                formattedValue = formattedValue,
                fieldType = fieldType,
                cardBrand = brandChangeFlow.value,
                lastRelevantIndex = unFormattedValueToBeUsed.length
            )
        }
    }

    /**
     * Validates all registered fields afresh on every call; nothing is cached.
     */
    fun validate(): CardFormState = formValidator.validateFields()

    private fun updateBrand() {
        // Null when no card number value is stored; it is passed on unchanged.
        val cardNumber = fieldManager.getFieldValue(FieldType.CARD_NUMBER)?.unformattedValue
        cardBrandManager.updateBrand(cardNumber)
    }
}
