/*
 * Sends each payment, payout, card-vault, installment, discount and fee operation to the backend
 * over HTTP and decodes the JSON reply into the matching model. Every public method follows one
 * path. It logs its inputs, builds an endpoint string and fills a fresh RequestBuilder with the
 * endpoint, headers, query values or one JSON body. The injected BaseService turns that builder
 * into a request and sends it through its httpClient. The two private helpers at the end hold the
 * shared rules: jsonBody allows one body per request and sets its content type, and convert
 * decodes replies. Failures while sending or decoding are logged and rethrown unchanged.
 */
package com.peldalio.shared.datasource.network.services

import com.peldalio.shared.datasource.network.base.BaseService
import com.peldalio.shared.datasource.network.model.IntentOperation
import com.peldalio.shared.datasource.network.model.PaymentMethodRequest
import com.peldalio.shared.datasource.network.model.StatusResponse
import com.peldalio.shared.datasource.network.model.card.CardDetails
import com.peldalio.shared.datasource.network.model.card.DeleteSavedCardRequest
import com.peldalio.shared.datasource.network.model.customfields.CustomFieldValue
import com.peldalio.shared.datasource.network.model.discount.DiscountItem
import com.peldalio.shared.datasource.network.model.discount.DiscountResponse
import com.peldalio.shared.datasource.network.model.fees.FeeItem
import com.peldalio.shared.datasource.network.model.fees.FeesResponse
import com.peldalio.shared.datasource.network.model.payment.LookupResponse
import com.peldalio.shared.datasource.network.model.payment.NativeFormRequest
import com.peldalio.shared.datasource.network.model.payment.PaymentInformation
import com.peldalio.shared.datasource.network.model.payment.PaymentIntentData
import com.peldalio.shared.datasource.network.model.payment.ReceiptBinLookupRequest
import com.peldalio.shared.datasource.network.model.payment.SubmitCardCVV
import com.peldalio.shared.datasource.network.model.payment.SubmitFormRequest
import com.peldalio.shared.datasource.network.model.payment.SubmitReceiptRequest
import com.peldalio.shared.datasource.network.model.payment.UpdateMethodRequest
import com.peldalio.shared.datasource.network.model.payment.UseCardTokenRequest
import com.peldalio.shared.datasource.network.model.payment.UseSelfWalletRequest
import com.peldalio.shared.datasource.network.model.payment.installment.InstallmentPlanData
import com.peldalio.shared.datasource.network.model.payment.installment.InstallmentPlanSelectionBody
import com.peldalio.shared.datasource.network.model.payment.installment.InstallmentPlansResponse
import com.peldalio.shared.datasource.network.model.payment.methods.PaymentMethodResponse
import com.peldalio.shared.datasource.network.model.payout.PayoutDetails
import com.peldalio.shared.datasource.network.model.vault.AccessTokenResponse
import com.peldalio.shared.datasource.network.model.vault.VaultData
import com.peldalio.shared.datasource.network.requestbuilder.RequestBuilder
import com.peldalio.shared.datasource.network.requestbuilder.RequestContent
import com.peldalio.shared.datasource.services.PaymentService
import com.peldalio.shared.di.PeldaLioStore
import com.peldalio.shared.securevault.exceptions.VaultCollectNetworkError
import com.peldalio.shared.util.DefaultLogManager
import com.peldalio.shared.util.Type
import com.peldalio.shared.util.extensions.jsonWithIgnoredUnknownKeys
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpMethod
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer

/**
 * Keeps no state besides the injected BaseService, which supplies both buildRequest and the
 * httpClient. Each call creates its own RequestBuilder, so concurrent calls never share headers,
 * query values or bodies.
 */
class PaymentServiceImpl(
    private val paymentService: BaseService,
) : PaymentService {

    /**
     * Posts the collected vault data to the card-intent path, the same path getCardInformation
     * reads with GET, and returns the card details from the reply. Any failure while building,
     * sending or decoding is logged with the intent ID and rethrown.
     */
    override suspend fun createCardToken(cardIntentId: String, data: VaultData): CardDetails {
        DefaultLogManager.info("Start creating card token for card intent ID: $cardIntentId")

        // The access token and CVV appear as *** when present and as null when absent. For
        // example, cvv = "123" logs cvv=***, and cvv = null logs cvv=null. The other card fields
        // are written as they are.
        DefaultLogManager.debug(
            "Card Data: " +
                    "firstSixDigits=${data.firstSixDigits}, " +
                    "lastFourDigits=${data.lastFourDigits}, " +
                    "cardScheme=${data.cardScheme}, " +
                    "cardHolderName=${data.cardHolderName}, " +
                    "expiryYear=${data.expiryYear}, " +
                    "expiryMonth=${data.expiryMonth}, " +
                    "isLive=${data.isLive}, " +
                    "accessToken=${data.accessToken?.let { "***" }}, " +
                    "cardToken=${data.cardToken}, " +
                    "cvv=${data.cvv?.let { "***" }}, " +
                    "saveCard=${data.saveCard}, " +
                    "fingerprint=${data.fingerprint}"
        )

        // The trailing slash is part of the path. An intent ID of abc yields
        // Type.CARDS.resultSuffix followed by abc/.
        val endpoint = "${Type.CARDS.resultSuffix}$cardIntentId/"
        DefaultLogManager.debug("Sending POST request to endpoint: $endpoint")
        try {
            val request = RequestBuilder()
            request.endpoint(endpoint)
            // Serialized with VaultData.serializer(). Only one body may be attached to a builder;
            // see jsonBody.
            request.jsonBody(data, VaultData.serializer())

            // The HttpMethod given to buildRequest matches the client call used here (post). Every
            // method in this class keeps the two in step.
            val response: HttpResponse =
                paymentService.httpClient.post(paymentService.buildRequest(request, HttpMethod.Post))
            val cardDetailsResponse = response.convert<CardDetails>()

            DefaultLogManager.verbose("Response after creating card token: $cardDetailsResponse")
            DefaultLogManager.info("Successfully created card token")

            return cardDetailsResponse
        } catch (e: Throwable) {
            DefaultLogManager.error("Failed to create card token for card intent ID: $cardIntentId", e)
            throw e
        }
    }


    /**
     * Sends a DELETE that carries a JSON body holding the reason, and returns the server's status
     * reply. The path is a fixed string with the token ID appended and is not built from Type.
     */
    override suspend fun deleteSavedCard(cardTokenId: String, reason: String): StatusResponse {
        DefaultLogManager.info("Start deleting saved card with card token ID: $cardTokenId")
        val endpoint = "client/card_tokens/$cardTokenId/"

        DefaultLogManager.debug("Sending DELETE request to end point: $endpoint")
        DefaultLogManager.debug("Card Token ID: $cardTokenId")

        val requestBody = DeleteSavedCardRequest(reason)
        DefaultLogManager.debug("Request Body: $requestBody")

        // The try is used as an expression, and its last value is the decoded StatusResponse. The
        // success logs run only after it returns normally.
        val statusResponse = try {
            val request = RequestBuilder()
            request.endpoint(endpoint)
            request.jsonBody(requestBody, DeleteSavedCardRequest.serializer())

            val response: HttpResponse =
                paymentService.httpClient.delete(paymentService.buildRequest(request, HttpMethod.Delete))
            response.convert<StatusResponse>()
        } catch (e: Throwable) {
            DefaultLogManager.error("Failed to delete saved card with card token ID: $cardTokenId", e)
            throw e
        }
        DefaultLogManager.verbose("Response after deleting saved card: $statusResponse")
        DefaultLogManager.info("Successfully deleted saved card with card token ID: $cardTokenId")
        return statusResponse
    }

    /**
     * Posts with no body. The public key travels only in the X-PUBLIC-KEY header, and the reply is
     * decoded as AccessTokenResponse. The key comes from the caller, not from PeldaLioStore.
     */
    override suspend fun generateAccessToken(publicKey: String): AccessTokenResponse {
        DefaultLogManager.info("Start generating access token with public key: $publicKey")
        val endpoint = "client/vault/generate-access-key/"

        DefaultLogManager.debug("Sending POST request to endpoint: $endpoint")
        DefaultLogManager.debug("Public Key: $publicKey")

        val accessTokenResponse = try {
            val request = RequestBuilder()
            request.endpoint(endpoint)
            request.header("X-PUBLIC-KEY", publicKey)
            val response: HttpResponse =
                paymentService.httpClient.post(paymentService.buildRequest(request, HttpMethod.Post))

            response.convert<AccessTokenResponse>()
        } catch (e: Throwable) {
            DefaultLogManager.error(
                "Failed to generate access token with public key: $publicKey",
                e
            )
            throw e
        }
        DefaultLogManager.verbose("Response after generating access token: $accessTokenResponse")
        DefaultLogManager.info("Successfully generated access token")

        return accessTokenResponse
    }

    /**
     * Posts an Apple Pay receipt with billing data, method ID and optional flow ID to a fixed
     * lookup path, and returns the decoded LookupResponse.
     */
    override suspend fun getApplePayBinLookup(
        receipt: String,
        billingData: Map<String, String>?,
        methodId: String,
        flowId: String?
    ): LookupResponse {
        DefaultLogManager.info("Start getting bin look up data for apple pay receipt: $receipt")
        val endpoint = "client/applepay_bin_lookup/"

        DefaultLogManager.debug("Sending POST request to end point: $endpoint")
        DefaultLogManager.debug("Receipt: $receipt")
        DefaultLogManager.debug("receipt billing data: $billingData")
        DefaultLogManager.debug("flow id: $flowId")

        // PeldaLioStore.publicKey must be set before this call. If it is null, MissingPublicKey is
        // thrown before the try, so no request is sent and the failure log below is not written.
        val apiKey = PeldaLioStore.publicKey
            ?: throw VaultCollectNetworkError.MissingPublicKey

        DefaultLogManager.debug("Using public key: $apiKey")

        // A null billingData is replaced by an empty map. flowId is passed through even when it is
        // null.
        val requestBody = ReceiptBinLookupRequest(
            receipt = receipt,
            billing_data = billingData ?: emptyMap(),
            method_id = methodId,
            flow_id = flowId,
        ).also {
            DefaultLogManager.debug("Request Body: $it")
        }

        val lookupResponse = try {
            val request = RequestBuilder()
            request.endpoint(endpoint)
            request.jsonBody(requestBody, ReceiptBinLookupRequest.serializer())
            // This call puts the stored key in the header together with the JSON body, so it
            // carries two headers: this one and the Content-Type set by jsonBody.
            request.header("X-PUBLIC-KEY", apiKey)

            val apiResult: HttpResponse =
                paymentService.httpClient.post(paymentService.buildRequest(request, HttpMethod.Post))

            apiResult.convert<LookupResponse>()
        } catch (e: Throwable) {
            DefaultLogManager.error(
                "Failed to get bin lookup data for apple pay with method ID: $methodId",
                e
            )
            throw e
        }
        DefaultLogManager.verbose("Response after getting bin look up: $lookupResponse")

        return lookupResponse
    }

    /**
     * Reads the same card-intent path that createCardToken posts to. The reply is read as a
     * JsonElement, turned back into text and decoded with jsonWithIgnoredUnknownKeys, which is
     * what convert does for any non-Unit type.
     */
    override suspend fun getCardInformation(cardIntentId: String): CardDetails {
        DefaultLogManager.info("Start fetching card information for card intent ID: $cardIntentId")
        val endpoint = "${Type.CARDS.resultSuffix}$cardIntentId/"

        DefaultLogManager.debug("Sending GET request to end point: ${Type.CARDS.resultSuffix}$cardIntentId")

        val cardPaymentResponse = try {
            val request = RequestBuilder()
            request.endpoint(endpoint)

            val response: HttpResponse =
                paymentService.httpClient.get(paymentService.buildRequest(request, HttpMethod.Get))
            jsonWithIgnoredUnknownKeys.decodeFromString(
                CardDetails.serializer(),
                response.body<JsonElement>().toString()
            )
        } catch (e: Throwable) {
            DefaultLogManager.error(
                "Failed to fetch card information for card intent ID: $cardIntentId",
                e
            )
            throw e
        }

        DefaultLogManager.verbose("Card details response: $cardPaymentResponse")
        DefaultLogManager.info("Successfully fetched card information for card intent ID: $cardIntentId")

        return cardPaymentResponse
    }


    /**
     * Needs the stored public key, like the bin lookup, and throws MissingPublicKey before the try
     * when it is absent. Currency is always sent as a query value. Amount and the first six digits
     * are added only when they are non-null.
     */
    override suspend fun getInstallmentPlans(
        amount: Double?,
        currency: String,
        first6Digits: String?
    ): InstallmentPlansResponse {
        DefaultLogManager.info("Start fetching installment plans with amount: $amount, currency: $currency, first6Digits: $first6Digits")
        val apiKey = PeldaLioStore.publicKey
            ?: throw VaultCollectNetworkError.MissingPublicKey

        DefaultLogManager.debug("Using public key: $apiKey")

        val endpoint = "payments/installment_plans/"

        try {
            val request = RequestBuilder()
            request.endpoint(endpoint)
            request.query("currency", currency)
            // Double.toString gives the query text. For example, 100.0 is sent as amount=100.0 and
            // 12.5 as amount=12.5.
            amount?.let { request.query("amount", it.toString()) }
            first6Digits?.let { request.query("first_six_digits", it) }
            request.header("X-PUBLIC-KEY", apiKey)


            val response: HttpResponse =
                paymentService.httpClient.get(paymentService.buildRequest(request, HttpMethod.Get))

            // Decoding, the success logs and the return all sit inside the try here. Any exception
            // raised after the response arrives is therefore reported as a fetch failure too.
            val installmentPlanResponse = jsonWithIgnoredUnknownKeys.decodeFromString(
                InstallmentPlansResponse.serializer(),
                response.body<JsonElement>().toString()
            )
            DefaultLogManager.verbose("Response after fetching installment plans: $installmentPlanResponse")
            DefaultLogManager.info("Successfully fetched installment plans")

            return installmentPlanResponse
        } catch (e: Throwable) {
            DefaultLogManager.error("Failed to fetch installment plans", e)
            throw e
        }
    }

    /**
     * Posts the filter values as a JSON body to accounts/payment_methods/, with the caller's
     * public key in the header, and returns the methods the server offers.
     */
    override suspend fun getMethods(
        publicKey: String,
        currency: String,
        amount: Double?,
        customer: String?,
        flowId: String?,
        operation: IntentOperation?,
        customFields: Map<String, CustomFieldValue>?,
    ): PaymentMethodResponse {
        DefaultLogManager.info("getMethods called with the following inputs:")
        DefaultLogManager.debug("publicKey: $publicKey")
        DefaultLogManager.debug("currency: $currency")
        // Null optional inputs are logged as Not provided. The request itself keeps them null.
        DefaultLogManager.debug("amount: ${amount ?: "Not provided"}")
        DefaultLogManager.debug("customer: ${customer ?: "Not provided"}")
        DefaultLogManager.debug("flowId: ${flowId ?: "Not provided"}")
        DefaultLogManager.debug("operation: ${operation ?: "Not provided"}")
        DefaultLogManager.debug("customFields: ${customFields ?: "Not provided"}")

        val endpoint = "accounts/payment_methods/"

        DefaultLogManager.debug("Sending GET request to endpoint: $endpoint")

        // The arguments are positional, so their order must follow PaymentMethodRequest's
        // constructor. Swapping two nullable String arguments, such as customer and flowId, would
        // still compile.
        val requestBody = PaymentMethodRequest(
            currency,
            amount,
            customer,
            flowId,
            operation,
            customFields
        )
        val paymentMethodsResponse = try {
            val request = RequestBuilder()
            request.endpoint(endpoint)
            // Unlike the installment and lookup calls, this key comes from the caller and not from
            // PeldaLioStore.
            request.header("X-PUBLIC-KEY", publicKey)
            request.jsonBody(requestBody, PaymentMethodRequest.serializer())

            val response: HttpResponse =
                paymentService.httpClient.post(paymentService.buildRequest(request, HttpMethod.Post))

            response.convert<PaymentMethodResponse>()
        } catch (e: Throwable) {
            DefaultLogManager.error("Failed to get methods with public key: $publicKey", e)
            throw e
        }
        DefaultLogManager.verbose("Response after getting methods: $paymentMethodsResponse")
        DefaultLogManager.info("Successfully getting methods")

        return paymentMethodsResponse
    }

    /**
     * Fetches a payment intent by ID with a GET and no body. PaymentIntentData is also the reply
     * type of most of the payment-side calls below.
     */
    override suspend fun getPaymentInformation(intentId: String): PaymentIntentData {
        DefaultLogManager.info("Start fetching payment information for intent ID: $intentId")
        val endpoint = "${Type.PAYMENT.resultSuffix}$intentId/"

        DefaultLogManager.debug("Sending GET request to end point: ${Type.PAYMENT.resultSuffix}$intentId")

        val paymentResponse = try {
            val request = RequestBuilder()
            request.endpoint(endpoint)
            val response: HttpResponse =
                paymentService.httpClient.get(paymentService.buildRequest(request, HttpMethod.Get))
            jsonWithIgnoredUnknownKeys.decodeFromString(
                PaymentIntentData.serializer(),
                response.body<JsonElement>().toString()
            )
        } catch (e: Throwable) {
            DefaultLogManager.error(
                "Failed to fetch payment information for intent ID: $intentId",
                e
            )
            throw e
        }

        DefaultLogManager.verbose("Payment information response: $paymentResponse")
        DefaultLogManager.info("Successfully fetched payment information for intent ID: $intentId")

        return paymentResponse
    }

    /**
     * Works like getPaymentInformation for payout intents, using Type.PAYOUT's suffix and decoding
     * PayoutDetails.
     */
    override suspend fun getPayoutInformation(payoutIntentId: String): PayoutDetails {
        DefaultLogManager.info("Start fetching payout information for payout intent ID: $payoutIntentId")
        val endpoint = "${Type.PAYOUT.resultSuffix}$payoutIntentId/"

        DefaultLogManager.debug("Sending GET request to end point: ${Type.PAYOUT.resultSuffix}$payoutIntentId")

        val payoutResponse = try {
            val request = RequestBuilder()
            request.endpoint(endpoint)
            val response: HttpResponse =
                paymentService.httpClient.get(paymentService.buildRequest(request, HttpMethod.Get))
            jsonWithIgnoredUnknownKeys.decodeFromString(
                PayoutDetails.serializer(),
                response.body<JsonElement>().toString()
            )
        } catch (e: Throwable) {
            DefaultLogManager.error(
                "Failed to fetch payout information for payout intent ID: $payoutIntentId",
                e
            )
            throw e
        }

        DefaultLogManager.verbose("Payout details response: $payoutResponse")
        DefaultLogManager.info("Successfully fetched payout information for payout intent ID: $payoutIntentId")

        return payoutResponse
    }

    /**
     * Posts to the same update-method path as usePaymentMethod, but no method is chosen.
     */
    override suspend fun resetPaymentSelectedMethod(intentId: String): PaymentIntentData {
        DefaultLogManager.info("Start resetting payment method for payment intent ID: $intentId")
        val endpoint = "${Type.PAYMENT.resultSuffix}$intentId/update-method/"

        DefaultLogManager.debug("Sending POST request to end point: $endpoint")

        // The first two arguments are null and the third is true. This differs from
        // usePaymentMethod, which fills the fields by name.
        val requestBody = UpdateMethodRequest(null, null, true)
        DefaultLogManager.debug("Request Body: $requestBody")

        val resetPaymentResponse = try {
            val request = RequestBuilder()
            request.endpoint(endpoint)
            request.jsonBody(requestBody, UpdateMethodRequest.serializer())

            val response: HttpResponse =
                paymentService.httpClient.post(paymentService.buildRequest(request, HttpMethod.Post))
            response.convert<PaymentIntentData>()
        } catch (e: Throwable) {
            DefaultLogManager.error(
                "Failed to reset payment method for payment intent ID: $intentId",
                e
            )
            throw e
        }

        DefaultLogManager.verbose("Response after resetting payment method: $resetPaymentResponse")
        DefaultLogManager.info("Successfully reset payment method for payment intent ID: $intentId")

        return resetPaymentResponse
    }

    /**
     * Sends the same reset body as resetPaymentSelectedMethod to the payout intent's update-method
     * path, and decodes the reply as PayoutDetails.
     */
    override suspend fun resetPayoutSelectedMethod(payoutIntentId: String): PayoutDetails {
        DefaultLogManager.info("Start resetting payout method for payout intent ID: $payoutIntentId")
        val endpoint = "${Type.PAYOUT.resultSuffix}$payoutIntentId/update-method/"

        DefaultLogManager.debug("Sending POST request to end point: $endpoint")

        val requestBody = UpdateMethodRequest(null, null, true)
        DefaultLogManager.debug("Request Body: $requestBody")

        val resetPayoutResponse = try {
            val request = RequestBuilder()
            request.endpoint(endpoint)
            request.jsonBody(requestBody, UpdateMethodRequest.serializer())

            val response: HttpResponse =
                paymentService.httpClient.post(paymentService.buildRequest(request, HttpMethod.Post))
            response.convert<PayoutDetails>()
        } catch (e: Throwable) {
            DefaultLogManager.error(
                "Failed to reset payout method for payout intent ID: $payoutIntentId",
                e
            )
            throw e
        }

        DefaultLogManager.verbose("Response after resetting payout method: $resetPayoutResponse")
        DefaultLogManager.info("Successfully reset payout method for payout intent ID: $payoutIntentId")

        return resetPayoutResponse
    }

    /**
     * Only data.id and data.issuerCode go into the body, positionally and in that order. The full
     * data object appears only in the info log.
     */
    override suspend fun selectInstallmentPlan(
        intentId: String,
        data: InstallmentPlanData
    ): PaymentIntentData {
        DefaultLogManager.info("Start submitting payment plan for intent ID: $intentId with plan Data: $data")

        val requestBody = InstallmentPlanSelectionBody(
            data.id,
            data.issuerCode
        )
        DefaultLogManager.debug("Request Body: $requestBody")

        val paymentResponse = try {
            val endpoint = "${Type.PAYMENT.resultSuffix}$intentId/installment_plans/"
            val request = RequestBuilder()
            request.endpoint(endpoint)
            request.jsonBody(requestBody, InstallmentPlanSelectionBody.serializer())

            val response: HttpResponse =
                paymentService.httpClient.post(paymentService.buildRequest(request, HttpMethod.Post))
            response.convert<PaymentIntentData>()
        } catch (e: Throwable) {
            DefaultLogManager.error("Failed to submit payment plan for intent ID: $intentId", e)
            throw e
        }

        DefaultLogManager.verbose("Response after submitting payment plan: $paymentResponse")
        DefaultLogManager.info("Successfully submitted payment plan for intent ID: $intentId")

        return paymentResponse
    }

    /**
     * Posts the CVV to the intent's cvv path. Without installment data, both plan fields are null.
     * With it, the plan id and issuer code travel with the CVV, as they do in useSavedCard and
     * submitForm.
     */
    override suspend fun submitCardCVV(
        intentId: String,
        cvv: String,
        data: InstallmentPlanData?
    ): PaymentIntentData {
        // The info log writes a literal *** in place of the CVV argument.
        DefaultLogManager.info("Start sending CVV for intent ID: $intentId, CVV: ***, installmentPlanData: $data")

        val requestBody = SubmitCardCVV(
            cvv = cvv,
            installmentPlanID = data?.id,
            issuerCode = data?.issuerCode,
        )

        val endpoint = "${Type.PAYMENT.resultSuffix}$intentId/cvv/"

        DefaultLogManager.debug("Sending POST request to end point: $endpoint")
        DefaultLogManager.debug("Request Body: $requestBody/")

        val paymentResponse = try {
            val request = RequestBuilder()
            request.endpoint(endpoint)
            request.jsonBody(requestBody, SubmitCardCVV.serializer())

            val response: HttpResponse =
                paymentService.httpClient.post(paymentService.buildRequest(request, HttpMethod.Post))
            response.convert<PaymentIntentData>()
        } catch (e: Throwable) {
            DefaultLogManager.error("Failed to send CVV for intent ID: $intentId", e)
            throw e
        }

        DefaultLogManager.verbose("Response after sending CVV: $paymentResponse")
        DefaultLogManager.info("Successfully sent CVV for intent ID: $intentId")

        return paymentResponse
    }


    /**
     * Submits a form for whatever method name the caller passes, because method becomes a path
     * segment. For example, intent abc with method card posts to Type.PAYMENT.resultSuffix
     * followed by abc/card/.
     */
    override suspend fun submitForm(
        intentId: String,
        method: String,
        cardFields: Map<String, String>?,
        billingFields: Map<String, String>?,
        shippingFields: Map<String, String>?,
        cardEmbed: VaultData?,
        saveCard: Boolean?,
        installmentPlanData: InstallmentPlanData?,
    ): PaymentIntentData {
        // Log: Entry point with input parameters
        DefaultLogManager.info("Start submitting form for intent ID: $intentId with method: $method")
        DefaultLogManager.debug("Card Fields: $cardFields")
        DefaultLogManager.debug("Billing Fields: $billingFields")
        DefaultLogManager.debug("Shipping Fields: $shippingFields")
        DefaultLogManager.debug("Card Embed: $cardEmbed")

        // saveCard overrides the embed's flag only when both values are non-null. saveCard = true
        // with an embed whose flag is false gives a copy with true. saveCard = null keeps
        // cardEmbed unchanged. saveCard = true with no embed gives null, because the copy is
        // skipped and the fallback is the null cardEmbed.
        val vaultData = saveCard?.let { cardEmbed?.copy(saveCard = it) } ?: cardEmbed
        // Every part of the form is non-null. Missing maps become empty maps, and a missing embed
        // becomes a default VaultData(), so a saveCard given without cardEmbed has no effect on
        // the body.
        val nativeForm = NativeFormRequest(
            cardFields ?: emptyMap(),
            billingFields ?: emptyMap(),
            shippingFields ?: emptyMap(),
            vaultData ?: VaultData()
        )
        DefaultLogManager.debug("Native Form: $nativeForm")

        val endpoint = "${Type.PAYMENT.resultSuffix}$intentId/$method/"

        DefaultLogManager.debug("Sending POST request to end point: $endpoint")

        val submitFormResponse = try {
            val request = RequestBuilder()
            request.endpoint(endpoint)
            // The installment fields come from installmentPlanData and stay null when it is null.
            val requestBody = SubmitFormRequest(
                nativeForm = nativeForm,
                installmentPlanID = installmentPlanData?.id,
                issuerCode = installmentPlanData?.issuerCode
            )
            request.jsonBody(requestBody, SubmitFormRequest.serializer())

            val response: HttpResponse =
                paymentService.httpClient.post(paymentService.buildRequest(request, HttpMethod.Post))

            response.convert<PaymentIntentData>()
        } catch (e: Throwable) {
            DefaultLogManager.error("Failed to submit form for intent ID: $intentId", e)
            throw e
        }
        DefaultLogManager.verbose("Response after submitting form: $submitFormResponse")
        DefaultLogManager.info("Successfully submitted form for intent ID: $intentId")

        return submitFormResponse
    }

    /**
     * Posts a receipt string and its billing data to the intent's receipt path, with null billing
     * data sent as an empty map. Unlike the other payment calls, the reply is decoded as
     * PaymentInformation, not PaymentIntentData.
     */
    override suspend fun submitReceipt(
        intentId: String,
        receipt: String,
        billingData: Map<String, String>?
    ): PaymentInformation {
        DefaultLogManager.info("Start submitting receipt for payment intent ID: $intentId")
        val endpoint = "${Type.PAYMENT.resultSuffix}$intentId/receipt/"
        DefaultLogManager.debug("Sending POST request to end point: $endpoint")
        DefaultLogManager.debug("Receipt: $receipt")
        DefaultLogManager.debug("receipt billing data: $billingData")

        val requestBody = SubmitReceiptRequest(
            receipt = receipt,
            receiptBillingData = billingData ?: emptyMap()
        )
        DefaultLogManager.debug("Request Body: $requestBody")

        val submitReceiptResponse = try {
            val request = RequestBuilder()
            request.endpoint(endpoint)
            request.jsonBody(requestBody, SubmitReceiptRequest.serializer())

            val response: HttpResponse =
                paymentService.httpClient.post(paymentService.buildRequest(request, HttpMethod.Post))

            response.convert<PaymentInformation>()
        } catch (e: Throwable) {
            DefaultLogManager.error("Failed to submit receipt for payment intent ID: $intentId", e)
            throw e
        }
        DefaultLogManager.verbose("Response after submitting receipt: $submitReceiptResponse")
        DefaultLogManager.info("Successfully submitted receipt for payment intent ID: $intentId")

        return submitReceiptResponse
    }

    /**
     * Updates the discount on a payment intent and returns the server's DiscountResponse.
     */
    override suspend fun updateDiscount(
        intentId: String,
        item: DiscountItem
    ): DiscountResponse {
        DefaultLogManager.info("Start updating discount for payment intent ID: $intentId")
        val endpoint = "client/payments/intents/$intentId/discount/update/"

        // The /api/v1/ prefix appears only in this log text. The builder receives the endpoint
        // without it.
        DefaultLogManager.debug("Sending POST request to endpoint: /api/v1/$endpoint")
        DefaultLogManager.debug("Discount: $item")

        // The one-key map makes the JSON body an object with a single discount field holding the
        // item. The map is encoded as a JSON object because of MapSerializer with String keys.
        val requestBody = mapOf("discount" to item)
        DefaultLogManager.debug("Request Body: $requestBody")

        try {
            val request = RequestBuilder()
            request.endpoint(endpoint)
            request.jsonBody(requestBody, MapSerializer(String.serializer(), DiscountItem.serializer()))

            val response: HttpResponse =
                paymentService.httpClient.post(paymentService.buildRequest(request, HttpMethod.Post))

            val updateDiscountResponse = response.convert<DiscountResponse>()
            DefaultLogManager.verbose("Response after updating discount: $updateDiscountResponse")
            DefaultLogManager.info("Successfully updated discount for payment intent ID: $intentId")

            return updateDiscountResponse
        } catch (e: Throwable) {
            DefaultLogManager.error("Failed to update discount for payment intent ID: $intentId", e)
            throw e
        }
    }

    /**
     * Has the same shape as updateDiscount, but the single key is fees and it holds an array of
     * FeeItem. An empty list is still sent, as an empty array under fees.
     */
    override suspend fun updateFees(
        intentId: String,
        fees: List<FeeItem>
    ): FeesResponse {
        DefaultLogManager.info("Start updating fees for payment intent ID: $intentId")
        val endpoint = "client/payments/intents/$intentId/fees/update/"

        DefaultLogManager.debug("Sending POST request to endpoint: /api/v1/$endpoint")
        DefaultLogManager.debug("Fees: $fees")

        val requestBody = mapOf("fees" to fees)
        DefaultLogManager.debug("Request Body: $requestBody")

        try {
            val request = RequestBuilder()
            request.endpoint(endpoint)
            // The nested ListSerializer encodes the list value as a JSON array inside the object.
            request.jsonBody(
                requestBody,
                MapSerializer(String.serializer(), ListSerializer(FeeItem.serializer()))
            )

            val response: HttpResponse =
                paymentService.httpClient.post(paymentService.buildRequest(request, HttpMethod.Post))

            val updateFeesResponse = response.convert<FeesResponse>()
            DefaultLogManager.verbose("Response after updating fees: $updateFeesResponse")
            DefaultLogManager.info("Successfully updated fees for payment intent ID: $intentId")

            return updateFeesResponse
        } catch (e: Throwable) {
            DefaultLogManager.error("Failed to update fees for payment intent ID: $intentId", e)
            throw e
        }
    }

    /**
     * Selects a payment method by ID on the update-method path.
     */
    override suspend fun usePaymentMethod(
        intentId: String,
        methodId: String,
        saveCard: Boolean?,
        data: InstallmentPlanData?
    ): PaymentIntentData {
        DefaultLogManager.info("Start using payment method '$methodId' for intent ID: $intentId")
        val endpoint = "${Type.PAYMENT.resultSuffix}$intentId/update-method/"

        DefaultLogManager.debug("Sending POST request to end point: $endpoint")

        // Named arguments place the plan id in installmentId and the issuer code in issuerCode.
        // Both stay null without installment data.
        val requestBody = UpdateMethodRequest(
            paymentMethod = methodId,
            issuerCode = data?.issuerCode,
            installmentId = data?.id
        )
        DefaultLogManager.debug("Request Body: $requestBody")

        val usePaymentMethodResponse = try {
            val request = RequestBuilder()
            request.endpoint(endpoint)
            request.jsonBody(requestBody, UpdateMethodRequest.serializer())

            val response: HttpResponse =
                paymentService.httpClient.post(paymentService.buildRequest(request, HttpMethod.Post))
            response.convert<PaymentIntentData>()
        } catch (e: Throwable) {
            DefaultLogManager.error(
                "Failed to use payment method '$methodId' for intent ID: $intentId",
                e
            )
            throw e
        }

        DefaultLogManager.verbose("Response after using payment method '$methodId': $usePaymentMethodResponse")
        DefaultLogManager.info("Successfully used payment method '$methodId' for intent ID: $intentId")

        return usePaymentMethodResponse
    }

    /**
     * Selects a payout method on the payout intent's update-method path and returns the updated
     * PayoutDetails.
     */
    override suspend fun usePayoutMethod(intentId: String, methodId: String): PayoutDetails {
        DefaultLogManager.info("Start using payout method '$methodId' for intent ID: $intentId")
        val endpoint = "${Type.PAYOUT.resultSuffix}$intentId/update-method/"

        DefaultLogManager.debug("Sending POST request to end point: $endpoint")

        // Only payoutMethod is passed by name. Every other UpdateMethodRequest field takes its
        // constructor default.
        val requestBody = UpdateMethodRequest(payoutMethod = methodId)
        DefaultLogManager.debug("Request Body: $requestBody")

        val usePayoutMethodResponse = try {
            val request = RequestBuilder()
            request.endpoint(endpoint)
            request.jsonBody(requestBody, UpdateMethodRequest.serializer())

            val response: HttpResponse =
                paymentService.httpClient.post(paymentService.buildRequest(request, HttpMethod.Post))
            response.convert<PayoutDetails>()
        } catch (e: Throwable) {
            DefaultLogManager.error(
                "Failed to use payout method '$methodId' for intent ID: $intentId",
                e
            )
            throw e
        }

        DefaultLogManager.verbose("Response after using payout method '$methodId': $usePayoutMethodResponse")
        DefaultLogManager.info("Successfully used payout method '$methodId' for intent ID: $intentId")

        return usePayoutMethodResponse
    }

    /**
     * Pays with a stored card token, an optional CVV and optional installment plan fields, posting
     * to the intent's card_token path.
     */
    override suspend fun useSavedCard(
        intentId: String,
        cardTokenId: String,
        cvv: String?,
        saveCard: Boolean?,
        data: InstallmentPlanData?,
    ): PaymentIntentData {
        DefaultLogManager.info("Start using saved card for payment intent ID: $intentId with card token ID: $cardTokenId")
        val endpoint = "${Type.PAYMENT.resultSuffix}$intentId/card_token/"

        DefaultLogManager.debug("Sending POST request to end point: $endpoint")

        // Logs *** when a CVV is given and null when it is not.
        DefaultLogManager.debug("CVV: ${cvv?.let { "***" }}")

        val requestBody = UseCardTokenRequest(
            cardTokenId = cardTokenId,
            cvv = cvv,
            installmentPlanID = data?.id,
            issuerCode = data?.issuerCode,
        )
        DefaultLogManager.debug("Request Body: $requestBody")

        val useSavedCardResponse = try {
            val request = RequestBuilder()
            request.endpoint(endpoint)
            request.jsonBody(requestBody, UseCardTokenRequest.serializer())

            val payoutDetailsResponse: HttpResponse =
                paymentService.httpClient.post(paymentService.buildRequest(request, HttpMethod.Post))

            payoutDetailsResponse.convert<PaymentIntentData>()
        } catch (e: Throwable) {
            DefaultLogManager.error("Failed to use saved card for payment intent ID: $intentId", e)
            throw e
        }
        DefaultLogManager.verbose("Response after using saved card: $useSavedCardResponse")
        DefaultLogManager.info("Successfully used saved card for payment intent ID: $intentId")

        return useSavedCardResponse
    }

    /**
     * Uses a fixed SELFSERVE_WALLET path segment and a body with useWallet = true. The intent ID
     * in the path is the only input sent.
     */
    override suspend fun useSelfWallet(intentId: String): PaymentIntentData {
        DefaultLogManager.info("Start using self wallet for payment intent ID: $intentId")
        val endpoint = "${Type.PAYMENT.resultSuffix}$intentId/SELFSERVE_WALLET/"

        DefaultLogManager.debug("Sending POST request to end point: $endpoint")

        val requestBody = UseSelfWalletRequest(useWallet = true)
        DefaultLogManager.debug("Request Body: $requestBody")

        val useSelfWalletResponse = try {
            val request = RequestBuilder()
            request.endpoint(endpoint)
            request.jsonBody(requestBody, UseSelfWalletRequest.serializer())

            val response: HttpResponse =
                paymentService.httpClient.post(paymentService.buildRequest(request, HttpMethod.Post))
            response.convert<PaymentIntentData>()
        } catch (e: Throwable) {
            DefaultLogManager.error("Failed to use self wallet for payment intent ID: $intentId", e)
            throw e
        }

        DefaultLogManager.verbose("Response after using self wallet: $useSelfWalletResponse")
        DefaultLogManager.info("Successfully used self wallet for payment intent ID: $intentId")

        return useSelfWalletResponse
    }

    // Attaches a single JSON body; a request may carry only one.
    private fun <T : Any> RequestBuilder.jsonBody(body: T, serializer: SerializationStrategy<T>) {
        // Throws IllegalStateException with this message if the builder already holds a Body.
        // Calling jsonBody twice on one builder therefore fails before anything is sent.
        check(contents.none { it is RequestContent.Body<*> }) {
            "You can pass only one body data inside the request"
        }
        // Content-Type is set only when a body is attached. GET calls such as
        // getPaymentInformation get no such header from here.
        header("Content-Type", "application/json")
        // The body is encoded once, here, with jsonWithIgnoredUnknownKeys. The content entry keeps
        // both the original object and its encoded text.
        contents.add(RequestContent.Body(body, jsonWithIgnoredUnknownKeys.encodeToString(serializer, body)))
    }

    /**
     * Inline with a reified type, so T::class and serializer<T>() see the real type at each call
     * site. The body is read as a JsonElement before the Unit check, so it is read in both
     * branches.
     */
    private suspend inline fun <reified T : Any> HttpResponse.convert(): T {
        val element = body<JsonElement>()
        // A Unit result has nothing to decode.
        return if (T::class.qualifiedName == Unit::class.qualifiedName) {
            // The cast succeeds because T is Unit in this branch.
            Unit as T
        } else {
            // The element is turned back into text and decoded with serializer<T>(), using the
            // same Json instance that jsonBody encodes with.
            jsonWithIgnoredUnknownKeys.decodeFromString(serializer<T>(), element.toString())
        }
    }
}
