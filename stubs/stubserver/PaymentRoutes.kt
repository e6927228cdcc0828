// Stand-in: the subscription backends, which can't be had: the store packages (paymentpackage,
// disclaimer), mobile-operator billing (countries with operators, the subscription check, sendPin and
// verifyPin), the record of store purchases, a subscriber's payment expiry, and the card SDK's payment gateway (payment intents and
// their card form, with the vault that turns a card into a token, and card intents that save one). Kept in memory. No operator, store or card issuer charges anyone here: a
// subscription stays unpaid unless a test's own call (server.setPaid) sets it paid, and a card
// payment is declined unless a test's own call (approve) sets its intent approved.
package stubserver

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class PaymentRoutes(private val server: ReplacementServer) {

    /** The operators of each country, by its key; each with its mobile packages. */
    val operators: Map<String, List<Map<String, Any?>>> = mapOf(
        "EG" to listOf(
            operator(1, "60201", "Orange", "أورانج", "Orange", "Billed on your Orange line.", "EG-W", "Weekly", "5 EGP"),
            operator(2, "60202", "Vodafone", "فودافون", "Vodafone", "Billed on your Vodafone line.", "EG-M", "Monthly", "20 EGP")
        ),
        "MA" to listOf(operator(3, "60400", "IAM", "اتصالات المغرب", "IAM", "Billed on your IAM line.", "MA-W", "Weekly", "10 MAD")),
        "TN" to emptyList()
    )

    /** The store (Google Play) packages /api/mobile/paymentpackage lists, with their prices. */
    val storePackages: List<Map<String, Any?>> = listOf(
        storePackage(1, "dalvivio.weekly", "Weekly", 7, "2.99 USD", 2.99),
        storePackage(2, "dalvivio.monthly", "Monthly", 30, "9.99 USD", 9.99)
    )

    /** The disclaimer of each country (geoName), in English, Arabic and French. */
    val disclaimers: Map<String, Map<String, String>> = mapOf(
        "EG" to mapOf("en" to "The subscription renews until you cancel it.", "ar" to "يتجدد الاشتراك حتى تلغيه.",
            "fr" to "L'abonnement se renouvelle jusqu'à résiliation.")
    )

    /** Codes issued by sendPin, by subscription contract id: the number, operator, package and code. */
    val contracts = ConcurrentHashMap<String, Map<String, String>>()

    /** Store purchases posted to /api/mobile/subscription, as sent. They are not checked with a store. */
    val storePurchases = mutableListOf<JsonObject>()

    /** Countries as /api/mobile/countries lists them: the server's countries with their operators. */
    fun countriesWithOperators(): List<Map<String, Any?>> =
        server.countries.map { it + mapOf("flagUrl" to null, "operators" to operators[it["key"]].orEmpty()) }

    /** Payment intents by id: amount, currency and state, as the gateway keeps them. */
    val intents = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    /** Intents a test's own call has set approved; a card payment to any other is declined. */
    val approved: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** A test's own call: a payment intent as a merchant's backend makes one; returns its id. */
    fun createIntent(amount: String, currency: String): String = UUID.randomUUID().toString().also {
        intents[it] = mutableMapOf("amount" to amount, "amount_currency" to currency, "state" to "INTENT_FORM")
    }

    /** A test's own call: the card payment to this intent is approved. */
    fun approve(intentId: String) { approved.add(intentId) }

    /** Card intents (saving a card for later) by id: their state and, once saved, the card token. */
    val cardIntents = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    /** A test's own call: a card intent as a merchant's backend makes one; returns its id. */
    fun createCardIntent(): String = UUID.randomUUID().toString().also { cardIntents[it] = mutableMapOf("state" to "INTENT_FORM") }

    /** Vault access tokens issued for a public key, by token. */
    val accessTokens = ConcurrentHashMap<String, String>()

    /** Cards the vault has tokenised, by card token: what the vault answered for it. */
    val cardTokens = ConcurrentHashMap<String, Map<String, Any?>>()

    fun handles(path: String): Boolean = path.startsWith("/client/payments/intents/") || path.startsWith("/client/tokens/intents/") || path.startsWith("/api/mobile/subscription") ||
        path == "/client/vault/generate-access-key/" || path == "/vault/tokens/" ||
        path.startsWith("/api/mobile/paymentpackage/") || path.startsWith("/api/mobile/operators/") ||
        Regex("/api/mobile/countries/[^/]+/operators").matches(path) ||
        path == "/DalvivioSubscription/disclaimer" || path == "/DalvivioSubscription/api/mobile/sendPin" ||
        path == "/DalvivioSubscription/api/mobile/verifyPin"

    fun route(ex: HttpExchange, path: String, json: JsonObject) {
        val query = ex.requestURI.query.orEmpty().split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
        when {
            path.startsWith("/client/payments/intents/") -> intent(ex, path.split("/").filter { it.isNotEmpty() }, json)
            path.startsWith("/client/tokens/intents/") -> cardIntent(ex, path.split("/")[4], json)
            path == "/client/vault/generate-access-key/" -> {
                val key = ex.requestHeaders.getFirst("X-PUBLIC-KEY")
                    ?: return server.send(ex, 401, mapOf("message" to "public key missing"))
                val token = UUID.randomUUID().toString()
                accessTokens[token] = key
                server.send(ex, 200, mapOf("data" to mapOf("access_token" to token)))
            }
            path == "/vault/tokens/" -> tokenise(ex, json)
            path.startsWith("/api/mobile/paymentpackage/") -> server.send(ex, 200, mapOf(
                "paymentPackageDTOS" to storePackages, "promoCodeEnabled" to false,
                "paymentPackageBackgroundImageDTO" to mapOf("backgroundImage" to "", "logo" to "",
                    "btnSubscriptionTxtEn" to "Subscribe", "btnSubscriptionTxtAr" to "اشترك", "btnSubscriptionTxtFr" to "S'abonner")))
            path == "/DalvivioSubscription/disclaimer" -> {
                val texts = disclaimers[query["geoName"]] ?: return server.send(ex, 404, mapOf("message" to "no disclaimer"))
                server.send(ex, 200, mapOf("disclamiren" to texts["en"], "disclaimr" to texts["ar"], "disclaimerFr" to texts["fr"]))
            }
            path.startsWith("/api/mobile/operators/") -> {
                val code = path.split("/")[4]
                val operator = operators.values.flatten().firstOrNull { it["code"] == code }
                    ?: return server.send(ex, 404, mapOf("message" to "no such operator"))
                server.send(ex, 200, operator["packages"]!!)
            }
            path.startsWith("/api/mobile/countries/") ->
                server.send(ex, 200, operators[path.split("/")[4]].orEmpty().map { it + ("id" to it["id"].toString()) })
            path == "/api/mobile/subscription/flow/check" -> check(ex, json)
            path == "/api/mobile/subscription/flow/getPaymentDetails" -> paymentDetails(ex, json)
            // The refresh of a subscriber's payment: when its subscription ends, while it is paid.
            Regex("/api/mobile/subscription/\\d+").matches(path) && ex.requestMethod == "GET" -> {
                val account = server.accounts[path.split("/")[4].toInt()] ?: return server.send(ex, 404, mapOf("message" to "no such user"))
                server.send(ex, 200, mapOf("result" to "success", "paymentExpiration" to server.paymentExpiration(account)))
            }
            path == "/api/mobile/subscription" -> {
                synchronized(storePurchases) { storePurchases.add(json) }
                server.send(ex, 200, mapOf("result" to "success", "paymentStatus" to false))
            }
            path == "/DalvivioSubscription/api/mobile/sendPin" -> sendPin(ex, json)
            path == "/DalvivioSubscription/api/mobile/verifyPin" -> verifyPin(ex, json)
            else -> server.send(ex, 404, mapOf("message" to "no route for $path"))
        }
    }

    /**
     * The SDK's payment-intent calls: GET client/payments/intents/{id}/ answers the intent; POST
     * .../{id}/CARD/ pays it with the card form sent: refused (400) without a card number, else
     * processed when a test approved the intent and failed (declined) otherwise.
     */
    private fun intent(ex: HttpExchange, segments: List<String>, json: JsonObject) {
        val intent = intents[segments.getOrNull(3)] ?: return server.send(ex, 404, mapOf("message" to "no such intent"))
        if (segments.size > 4) {
            // The card comes tokenised (card_embed) or as fields (card_fields); either must hold something.
            val form = json.getAsJsonObject("native_form")
            val card = listOfNotNull(form?.getAsJsonObject("card_embed"), form?.getAsJsonObject("card_fields")).firstOrNull { it.size() > 0 }
            if (segments[4] != "CARD" || card == null) {
                return server.send(ex, 400, mapOf("message" to "card details missing", "error_messages" to listOf("card details missing")))
            }
            // A tokenised card must carry a token the vault issued.
            val token = card.get("card_token")?.asString
            if (card == form?.getAsJsonObject("card_embed") && !cardTokens.containsKey(token)) {
                return server.send(ex, 400, mapOf("message" to "unknown card token", "error_messages" to listOf("unknown card token")))
            }
            intent["state"] = if (segments[3] in approved) "INTENT_PROCESSED" else "TRANSACTION_FAILED"
        }
        val declined = intent["state"] == "TRANSACTION_FAILED"
        server.send(ex, 200, mapOf("data" to mapOf("intent_sdk_state" to intent["state"], "selected_method" to "CARD",
            "intent" to mapOf("amount" to intent["amount"], "amount_currency" to intent["amount_currency"])),
            "status" to mapOf("code" to if (declined) 402 else 200, "message" to if (declined) "declined" else "ok")))
    }

    /**
     * The SDK's card intents: GET client/tokens/intents/{id}/ answers the intent; a POST saves the
     * card token sent, which succeeds only for a token the vault issued and fails otherwise.
     */
    private fun cardIntent(ex: HttpExchange, id: String, json: JsonObject) {
        val intent = cardIntents[id] ?: return server.send(ex, 404, mapOf("message" to "no such card intent"))
        if (ex.requestMethod == "POST") {
            val token = json.get("card_token")?.takeIf { !it.isJsonNull }?.asString
            intent["state"] = if (cardTokens.containsKey(token)) "CARD_INTENT_SUCCESSFUL" else "CARD_INTENT_FAILED"
            intent["card_token"] = token
        }
        val status = mapOf("CARD_INTENT_SUCCESSFUL" to "SUCCESSFUL", "CARD_INTENT_FAILED" to "FAILED")[intent["state"]]
        server.send(ex, 200, mapOf("data" to mapOf("intent_sdk_state" to intent["state"], "action_data" to mapOf("status" to status),
            "card_intent" to mapOf("id" to id)), "status" to mapOf("code" to 200, "message" to "ok")))
    }

    /**
     * The vault: a card sent with an access token it issued becomes a card token. It keeps the
     * card's first six and last four digits, brand, holder and expiry; a card without a number of
     * 12 to 19 digits is refused.
     */
    private fun tokenise(ex: HttpExchange, json: JsonObject) {
        if (!accessTokens.containsKey(ex.requestHeaders.getFirst("Mh-Authorization"))) {
            return server.send(ex, 401, mapOf("message" to "invalid access token"))
        }
        val number = json.get("card_number")?.asString.orEmpty()
        if (!number.matches(Regex("\\d{12,19}"))) {
            return server.send(ex, 400, mapOf("card_number" to listOf("invalid card number")))
        }
        val token = UUID.randomUUID().toString()
        val scheme = when (number.first()) { '4' -> "visa"; '5', '2' -> "mastercard"; else -> "unknown" }
        val vaulted = mapOf("first_six_digits" to number.take(6), "last_four_digits" to number.takeLast(4),
            "card_scheme" to scheme, "card_holder_name" to json.get("card_holder_name")?.asString,
            "expiry_month" to json.get("expiry_month")?.asString, "expiry_year" to json.get("expiry_year")?.asString,
            "is_live" to false, "card_token" to token)
        cardTokens[token] = vaulted
        server.send(ex, 200, vaulted)
    }

    /** The account whose msisdn is the number, with its id, or null. */
    private fun account(msisdn: String?) = server.accounts.entries.firstOrNull { it.value.get("msisdn")?.asString == msisdn }

    private fun paid(msisdn: String?) = account(msisdn)?.value?.get("paymentStatus")?.asBoolean ?: false

    /** A number with a paid subscription is "active"; any other is "cancelled" and goes to the operator's billing. */
    private fun check(ex: HttpExchange, json: JsonObject) {
        val msisdn = json.get("msisdn")?.asString
        if (msisdn.isNullOrBlank()) {
            return server.send(ex, 200, mapOf("result" to "failed", "errorMessageEN" to "Please insert a valid number",
                "errorMessageAR" to "من فضلك أدخل رقما صحيحا", "errorMessageFR" to "Veuillez saisir un numéro valide"))
        }
        val account = account(msisdn)
        server.send(ex, 200, mapOf("result" to "success", "msisdn" to msisdn, "userStatus" to if (paid(msisdn)) "active" else "cancelled",
            "paymentStatus" to paid(msisdn), "subscriberId" to (account?.key ?: 0), "isOldUser" to (account != null),
            "havePassword" to (account?.value?.has("password") ?: false)))
    }

    private fun paymentDetails(ex: HttpExchange, json: JsonObject) {
        val msisdn = json.get("msisdn")?.asString ?: json.get("userName")?.asString
        val account = account(msisdn)
        val price = operators.values.flatten().firstOrNull { it["code"] == account?.value?.get("operatorCode")?.asString }
        server.send(ex, 200, mapOf("result" to "success", "msisdn" to msisdn, "paymentStatus" to paid(msisdn),
            "subscriberId" to account?.key, "userType" to (account?.value?.get("userType")?.asString ?: "new"),
            "priceEn" to (price?.get("packages") as? List<*>)?.filterIsInstance<Map<*, *>>()?.firstOrNull()?.get("price_en")))
    }

    /**
     * Starts a subscription to the operator's package: issues a code for the number and keeps it with
     * a new contract id. An unknown operator or package is refused.
     */
    private fun sendPin(ex: HttpExchange, json: JsonObject) {
        val msisdn = json.get("msisdn")?.asString
        val operatorCode = json.get("operatorCode")?.asString
        val packageId = json.get("packageId")?.asString
        val operator = operators.values.flatten().firstOrNull { it["code"] == operatorCode }
        val known = (operator?.get("packages") as? List<*>)?.any { (it as Map<*, *>)["id"] == packageId } ?: false
        if (msisdn.isNullOrBlank() || !known) {
            return server.send(ex, 200, mapOf("responseStatusCode" to "400", "operationStatusCode" to "failed",
                "errorMessage" to if (msisdn.isNullOrBlank()) "msisdn missing" else "unknown operator or package", "isDalvivioPlus" to false))
        }
        val contract = UUID.randomUUID().toString()
        val code = "%04d".format(SecureRandom().nextInt(10000))
        contracts[contract] = mapOf("msisdn" to msisdn, "operatorCode" to operatorCode!!, "packageId" to packageId!!, "code" to code)
        server.send(ex, 200, mapOf("responseStatusCode" to "200", "operationStatusCode" to "pin_sent", "message" to "code sent",
            "subscriptionContractId" to contract, "paymentStatus" to false, "isDalvivioPlus" to false))
    }

    /**
     * Confirms the contract when the code is the one issued for it; a wrong code is refused and the
     * code kept. The operator charges nobody here, so the answer carries the number's own status.
     */
    private fun verifyPin(ex: HttpExchange, json: JsonObject) {
        val contractId = json.get("subscriptionContractId")?.asString
        val contract = contracts[contractId]
        if (contract == null || contract["msisdn"] != json.get("msisdn")?.asString || contract["code"] != json.get("pinCode")?.asString) {
            return server.send(ex, 200, mapOf("responseStatusCode" to "400", "operationStatusCode" to "failed",
                "errorMessage" to "wrong code", "subscriptionContractId" to contractId, "isDalvivioPlus" to false))
        }
        contracts.remove(contractId)
        server.send(ex, 200, mapOf("responseStatusCode" to "200", "operationStatusCode" to "verified", "message" to "verified",
            "subscriptionContractId" to contractId, "paymentStatus" to paid(contract["msisdn"]), "isDalvivioPlus" to false))
    }

    private fun operator(id: Int, code: String, en: String, ar: String, fr: String, disclaimer: String,
                         packageId: String, packageName: String, price: String) = mapOf(
        "id" to id, "code" to code, "name_en" to en, "name_ar" to ar, "name_fr" to fr, "img_url" to null,
        "discEn" to disclaimer, "discAr" to disclaimer, "discFr" to disclaimer,
        "packages" to listOf(mapOf("id" to packageId, "code" to code, "name_en" to packageName, "name_ar" to packageName,
            "name_fr" to packageName, "price_en" to price, "price_ar" to price, "price_fr" to price,
            "descriptionEn" to "$packageName on $en", "descriptionAr" to null, "descriptionFr" to null))
    )

    private fun storePackage(id: Int, storeId: String, name: String, days: Int, price: String, value: Double) = mapOf(
        "id" to id, "storePackageId" to storeId, "nameEn" to name, "nameAr" to name, "nameFr" to name,
        "descriptionEn" to "$name access to every film and series", "descriptionAr" to "", "descriptionFr" to "",
        "duration" to days, "freePeriod" to 0, "priceTextEn" to price, "priceTextAr" to price, "priceTextFr" to price,
        "priceValue" to value, "status" to 1, "type" to 1, "mobilePaymentPackageId" to null
    )
}
