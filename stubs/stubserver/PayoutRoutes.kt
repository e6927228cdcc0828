// Stand-in: the payment SDK's payout gateway (payout intents, the method a payee picks and the
// transaction that sends the money), which can't be had. Kept in memory: a merchant's backend (a
// test's own call) opens a payout intent; choosing one of its methods sends it.
package stubserver

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.time.Instant
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class PayoutRoutes(private val server: ReplacementServer) {

    /** The payout methods a payee may pick, by method id, with their names. */
    val methods = mapOf("WALLET" to "Mobile wallet", "BANK" to "Bank transfer")

    /** Payout intents by id: amount, currency, state and, once sent, the transaction. */
    val intents = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    /** A test's own call: a payout intent as a merchant's backend opens one; returns its id. */
    fun createIntent(amount: Double, currency: String): String = UUID.randomUUID().toString().also {
        intents[it] = mutableMapOf("amount" to amount, "amount_currency" to currency, "state" to "METHOD_SELECTION")
    }

    fun handles(path: String): Boolean = path.startsWith("/client/payout/intents/")

    /**
     * GET client/payout/intents/{id}/ answers the intent; POST .../update-method/ with a payout_method
     * sends the payout by that method (an unknown method is refused), and with reset_intent takes
     * the choice back while nothing was sent.
     */
    fun route(ex: HttpExchange, path: String, json: JsonObject) {
        val segments = path.split("/").filter { it.isNotEmpty() }
        val id = segments.getOrNull(3)
        val intent = intents[id] ?: return server.send(ex, 404, mapOf("message" to "no such payout intent"))
        if (segments.getOrNull(4) == "update-method") {
            val method = json.get("payout_method")?.takeIf { !it.isJsonNull }?.asString
            when {
                json.get("reset_intent")?.asBoolean == true && intent["transaction"] == null -> intent["state"] = "METHOD_SELECTION"
                method !in methods -> return server.send(ex, 400, mapOf("message" to "unknown payout method", "error_messages" to listOf("unknown payout method")))
                intent["transaction"] == null -> {
                    intent["transaction"] = mapOf("id" to UUID.randomUUID().toString(), "amount" to intent["amount"],
                        "amount_currency" to intent["amount_currency"], "created_date" to Instant.now().toString(),
                        "payout_method" to method, "payout_method_name" to methods[method], "status" to "SUCCESSFUL")
                    intent["state"] = "INTENT_PROCESSED"
                }
            }
        }
        server.send(ex, 200, mapOf("data" to mapOf("intent_sdk_state" to intent["state"], "selected_method" to (intent["transaction"] as Map<*, *>?)?.get("payout_method"),
            "intent" to mapOf("id" to id, "amount" to intent["amount"], "amount_currency" to intent["amount_currency"],
                "payout_methods" to methods.map { (method, name) -> mapOf("payout_method" to method, "payout_method_name" to name) }),
            "action_data" to mapOf("transaction" to intent["transaction"])), "status" to mapOf("code" to 200, "message" to "ok")))
    }
}
