package com.peldalio.sdk.android.googlePay

import android.content.Context

import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.peldalio.sdk.android.model.billingData.CollectibleBillingData
import com.peldalio.sdk.android.utils.PeldaLioSDKConfiguration

import java.math.BigDecimal
import java.math.RoundingMode

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class PaymentsUtils {

    /**
     * Create a Google Pay API base request object with properties used in all requests.
     *
     * @return Google Pay API base request object.
     */
    private val baseRequest =
            JsonObject(
                mapOf(
                    "apiVersion" to JsonPrimitive(2),
                    "apiVersionMinor" to JsonPrimitive(0)
                )
            )

    /**
     * Gateway Integration: identifies the configured gateway and its gateway merchant identifier.
     *
     * @return Payment data tokenization for the CARD payment method.
     */
    private fun gatewayTokenizationSpecification(): JsonObject = JsonObject(
        mapOf(
            "type" to JsonPrimitive("PAYMENT_GATEWAY"),
            "parameters" to JsonObject(getPaymentGatewayTokenizationParameters())
        )
    )


    /**
     * Describe the expected returned payment data for the CARD payment method
     *
     * @return A CARD PaymentMethod describing accepted cards and optional fields.
     */
    private fun baseCardPaymentMethod(): JsonObject =
        JsonObject(
            mapOf(
                "type" to JsonPrimitive("CARD"),
                "parameters" to
                        JsonObject(
                            mapOf(
                                "allowedAuthMethods" to allowedCardAuthMethods,
                                "allowedCardNetworks" to getAllowedCardNetworks(),
                                "billingAddressRequired" to JsonPrimitive(false),
                            )
                        )
            )
        )

    private fun cardPaymentMethod(): JsonObject {
        // Copies the base map so that the tokenization field is added only to the payment data
        // request. The isReadyToPay request keeps using the plain base method.
        val cardPaymentMethod = baseCardPaymentMethod().toMap().toMutableMap()
        println("cardPaymentMethod ${cardPaymentMethod}")
        cardPaymentMethod["tokenizationSpecification"] = gatewayTokenizationSpecification()
        return JsonObject(cardPaymentMethod)
    }

    /**
     * An object describing information requested in a Google Pay payment sheet
     *
     * @param price A [Long] representing the total price of transaction in cents
     * @return Information about the requested payment.
     */
    fun getPaymentDataRequest(price: Long): JsonObject {
        // A null list counts as collecting nothing, so emailRequired becomes false.
        val collectibleBillingData = PeldaLioSDKConfiguration.googlePayConfig.collectibleBillingData ?: emptyList()
        // baseRequest is shared by both requests, so each request copies it before adding its own
        // keys.
        val paymentDataRequest = baseRequest.toMap().toMutableMap()
        paymentDataRequest["allowedPaymentMethods"] = JsonArray(listOf(cardPaymentMethod()))
        paymentDataRequest["transactionInfo"] = getTransactionInfo(price.centsToString())

        // merchantInfo is sent only when at least one of the two values is set. After
        // setPaymentDataRequestParams both values are always set.
        if (merchantId != null || merchantName != null) {
            paymentDataRequest["merchantInfo"] = getMerchantInfo()
        }
        paymentDataRequest["shippingAddressRequired"] = JsonPrimitive(false)
        paymentDataRequest["emailRequired"] =
            JsonPrimitive(collectibleBillingData.contains(CollectibleBillingData.EMAIL))

        return JsonObject(paymentDataRequest)
    }

    /** Information about the merchant requesting payment information  */
    private fun getMerchantInfo(): JsonObject {

        // Keys whose value is null are left out rather than sent as JSON null.
        val merchantInfo = mutableMapOf<String, JsonPrimitive>()
        var merchantIdValue: String?
        merchantIdValue = this.merchantId
        if(merchantIdValue != null)
            merchantInfo["merchantId"] = JsonPrimitive(merchantIdValue)
        merchantIdValue = this.merchantName
        if(merchantIdValue != null)
            merchantInfo["merchantName"] = JsonPrimitive(merchantIdValue)

        return JsonObject(merchantInfo)
    }

    /** Information about a requested transaction  */
    private fun getTransactionInfo(price: String): JsonObject {
        return JsonObject(
            mapOf(
                "totalPrice" to JsonPrimitive(price),
                "totalPriceStatus" to JsonPrimitive("FINAL"),
                "countryCode" to JsonPrimitive(countryCode),
                "currencyCode" to JsonPrimitive(currencyCode)
            )
        )
    }

    /**
     * These fields stay null until setPaymentDataRequestParams is called. Until then the
     * transaction and tokenization fields carry JSON null.
     */
    private var gateway: String? = null
    private var gatewayMerchantId: String? = null
    private var merchantId: String? = null
    private var merchantName: String? = null
    private var countryCode: String? = null
    private var currencyCode: String? = null

    fun setPaymentDataRequestParams(
        currency: String, countryCode: String, gateway: String, gatewayMerchantId: String,
        merchantId: String, merchantName: String
    ) {
        this.currencyCode = currency
        this.countryCode = countryCode
        this.gateway = gateway
        this.gatewayMerchantId = gatewayMerchantId
        this.merchantId = merchantId
        this.merchantName = merchantName
    }

    /**
     * Parameters for tokenising the payment data returned from Google Pay API into a tokenised payment data
     *
     * @return Tokenisation parameters for a payment gateway
     */
    private fun getPaymentGatewayTokenizationParameters(): Map<String, JsonPrimitive> {
        return mapOf("gateway" to JsonPrimitive(this.gateway), "gatewayMerchantId" to JsonPrimitive(this.gatewayMerchantId))
    }

    /** Card networks supported by your app and your gateway  */

    private fun getAllowedCardNetworks(): JsonArray {
        val supportedCards = PeldaLioSDKConfiguration.googlePayConfig.allowedCards
        // Enum constant names are sent as the network strings, so renaming a constant changes the
        // request.
        val allMethods = supportedCards.map { JsonPrimitive(it.name) }
        return JsonArray(allMethods)
    }

    /** Supported authentication Google Pay scopes, as configured  */
    private val allowedCardAuthMethods get() = JsonArray(
        PeldaLioSDKConfiguration.googlePayConfig.supportedMethods.map { JsonPrimitive(it.name) }
    )

    /**
     * Create a [PaymentsClient] instance based on the Google Pay environment
     *
     * @param context used to create the [PaymentsClient]
     * @return [PaymentsClient]
     */
    fun createPaymentsClient(context: Context): PaymentsClient {
        // The environment is read from the current configuration each time a client is created.
        val googlePayConfig = PeldaLioSDKConfiguration.googlePayConfig
        var walletEnv = Wallet.WalletOptions.Builder()
            .setEnvironment(googlePayConfig.environment.value)
            .build()
        return Wallet.getPaymentsClient(
            context,
            walletEnv
        )
    }

    /** Builds the isReadyToPay request, or null if building it fails */
    fun isReadyToPayRequest(): JsonObject? {
        // Any failure while building the request is reported as null instead of being thrown.
        return try {
            val isReadyToPayJson = baseRequest.toMap().toMutableMap()
            isReadyToPayJson["allowedPaymentMethods"] = JsonArray(listOf(baseCardPaymentMethod()))
            JsonObject(isReadyToPayJson)
        } catch (e: Exception) {
            println("exception in isReadyToPayRequest ${e.cause}")
            null
        }
    }

    /**
     * Converting cents to a string format accepted by [PaymentsUtils.getPaymentDataRequest]
     */
    private fun Long.centsToString() = BigDecimal(this)
        .divide(CENTS)
        .setScale(2, RoundingMode.HALF_EVEN)
        .toString()

    // Conversion rate between cents and dollars
    private val CENTS = BigDecimal(100)
}
