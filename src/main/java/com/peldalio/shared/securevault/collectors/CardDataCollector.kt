/*
 * Builds card fields from the stored field values and posts them to the vault. It also forwards
 * card-token and form-submission calls to the payment service. collectCardData needs a token
 * first. A given session token is used as is; otherwise the stored public key is exchanged for an
 * access token. If neither exists, it throws MissingPublicKey. Vault failures are logged and
 * rethrown unchanged.
 */
package com.peldalio.shared.securevault.collectors

import com.peldalio.shared.datasource.network.model.card.CardDetails
import com.peldalio.shared.datasource.network.model.payment.PaymentIntentData
import com.peldalio.shared.datasource.network.model.payment.installment.InstallmentPlanData
import com.peldalio.shared.datasource.network.model.vault.CardFields
import com.peldalio.shared.datasource.network.model.vault.VaultData
import com.peldalio.shared.datasource.services.PaymentService
import com.peldalio.shared.datasource.services.VaultService
import com.peldalio.shared.di.PeldaLioStore
import com.peldalio.shared.securevault.exceptions.VaultCollectNetworkError
import com.peldalio.shared.securevault.fields.FieldType
import com.peldalio.shared.util.DefaultLogManager

internal class CardDataCollector(
    private val vaultService: VaultService,
    private val paymentService: PaymentService
) {
    /**
     * A field missing from the map becomes a null property. The card number uses the unformatted
     * value, while month, year and CVV use the formatted one. Those four have Arabic-Indic digits
     * turned into ASCII; the holder name is sent as typed.
     */
    private fun createCardDetails(fields: Map<FieldType, FieldValue>): CardFields {
        val cardHolderName = fields[FieldType.CARD_HOLDER_NAME]?.unformattedValue
        val cardNumber = fields[FieldType.CARD_NUMBER]?.unformattedValue?.convertArabicNumbersToEnglish()
        val expirationMonth = fields[FieldType.EXPIRE_MONTH]?.formattedValue?.convertArabicNumbersToEnglish()
        val expirationYear = fields[FieldType.EXPIRE_YEAR]?.formattedValue?.convertArabicNumbersToEnglish()
        val securityCode = fields[FieldType.CVV]?.formattedValue?.convertArabicNumbersToEnglish()

        return CardFields(
            cardHolderName = cardHolderName,
            cardNumber = cardNumber,
            expiryMonth = expirationMonth,
            expiryYear = expirationYear,
            cvv = securityCode
        )
    }

    /**
     * A response without data or without an access token throws TokenizationError.
     */
    private suspend fun generateAccessToken(publicKey: String): String {
        return paymentService.generateAccessToken(publicKey).data?.accessToken?.also {
            DefaultLogManager.debug("Obtained access token")
        }
            ?: throw VaultCollectNetworkError.TokenizationError
    }

    internal suspend fun collectCardData(
        fields: Map<FieldType, FieldValue>, sessionToken: String? = null
    ): VaultData {
        DefaultLogManager.debug("Collecting card data")

        // sessionToken takes priority, and the public key is read only when it is null. A present
        // key whose exchange fails throws TokenizationError, not MissingPublicKey.
        val token = sessionToken
            ?: PeldaLioStore.publicKey?.also { DefaultLogManager.debug("Using public key: $it") }
                ?.let { generateAccessToken(it) }
            ?: throw VaultCollectNetworkError.MissingPublicKey

        DefaultLogManager.debug("Using access token")

        val cardDetails = createCardDetails(fields)

        return try {
            vaultService.postTokens(token, cardDetails).also {
                DefaultLogManager.info("Successfully collected card data")
            }
        } catch (e: Throwable) {
            DefaultLogManager.error("Failed to collect card data", e)
            throw e
        }
    }

    internal suspend fun createCardToken(
        sessionToken: String,
        cardDetails: VaultData
    ): CardDetails {
        // saveCard is forced to true on a copy, whatever the caller passed; the given cardDetails
        // is left unchanged.
        val updatedCardDetails = cardDetails.copy(saveCard = true)
        return paymentService.createCardToken(sessionToken, updatedCardDetails)
    }

    /**
     * Submits with method "CARD" and a null third argument. metadata goes out as billing fields
     * and deviceInfo as shipping fields.
     */
    internal suspend fun pay(
        intentKey: String,
        cardFields: VaultData,
        saveCard: Boolean,
        metadata: Map<String, String>? = null,
        deviceInfo: Map<String, String>? = null,
        installmentPlan: InstallmentPlanData? = null,
    ) : PaymentIntentData =
        paymentService.submitForm(
            intentKey,
            "CARD",
            null,
            billingFields = metadata,
            shippingFields = deviceInfo,
            cardEmbed = cardFields,
            saveCard = saveCard,
            installmentPlanData = installmentPlan
        )
}
