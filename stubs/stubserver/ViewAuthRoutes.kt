// Stand-in: the sign-in routes of the view screens, which can't be had: sign-in by e-mail and
// password (which opens an account for an e-mail not yet known, as the registration screen uses it),
// the e-mail check, sign-in by phone and password, the password reset request, the one-time code
// sent to a phone number, and the operator's lookup of a connection's number. They keep their state
// on the server's accounts and codes.
package stubserver

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class ViewAuthRoutes(private val server: ReplacementServer) {
    private val random = SecureRandom()

    /** Password resets asked for, by the e-mail or number sent; no mail exists, so tests read the reset key here. */
    val resets = ConcurrentHashMap<String, String>()

    /** The number the operator's network gives this machine's connection, if any; a test's own call sets it. */
    @Volatile var connectionNumber: String? = null

    fun handles(path: String): Boolean = path == "/api/mobile/signin" || path == "/api/mobile/password/forget" ||
        path == "/api/mobile/OTP/secureAuthGenerateUserPin" || path == "/idxml.ashx/getmsisdn"

    fun route(ex: HttpExchange, path: String, json: JsonObject) {
        val userName = json.get("userName")?.asString.orEmpty()
        when (path) {
            "/api/mobile/signin" -> signIn(ex, userName, json.get("password")?.asString, json.get("type")?.asString)
            "/api/mobile/password/forget" -> {
                // Type "2" names the account by its e-mail, any other by its number.
                val found = account(if (json.get("type")?.asString == "2") "email" else "msisdn", userName)
                    ?: return server.send(ex, 404, mapOf("message" to "No account for $userName"))
                resets[userName] = UUID.randomUUID().toString()
                server.send(ex, 200, mapOf("result" to "success", "subscriberId" to found.key,
                    "message" to "A link to reset your password was sent to $userName"))
            }
            "/api/mobile/OTP/secureAuthGenerateUserPin" -> {
                val phone = json.get("msisdn")?.asString
                if (phone.isNullOrBlank()) return server.send(ex, 200, mapOf("result" to "failure", "message" to "msisdn missing"))
                // Four digits, as the features' route issues them; verified by the server's OTP/verify.
                server.codes[phone] = "%04d".format(random.nextInt(10000))
                val found = account("msisdn", phone)
                server.send(ex, 200, mapOf("result" to "success", "message" to "code sent", "msisdn" to phone,
                    "subscriberId" to found?.key, "userType" to if (found == null) "new" else "old",
                    "paymentExpiration" to found?.let { server.paymentExpiration(it.value) }))
            }
            else -> lookup(ex)
        }
    }

    /**
     * Type "14" tells whether an e-mail has an account; type "2" signs an e-mail in with its
     * password, or opens an account for an e-mail not known yet; type "3" signs a number in with
     * its password. A wrong password is refused with 401.
     */
    private fun signIn(ex: HttpExchange, userName: String, password: String?, type: String?) {
        when (type) {
            "14" -> server.send(ex, 200, mapOf("result" to "success", "userType" to if (account("email", userName) == null) "new" else "old"))
            "2" -> {
                if (password.isNullOrEmpty()) return server.send(ex, 400, mapOf("message" to "password missing"))
                val found = account("email", userName)
                if (found == null) {
                    val id = register(userName, password)
                    return server.send(ex, 200, answer(id, server.accounts[id]!!, "new", "account created"))
                }
                if (found.value.get("password")?.asString != password) return server.send(ex, 401, mapOf("message" to "Wrong e-mail or password"))
                server.send(ex, 200, answer(found.key, found.value, "old", "signed in"))
            }
            "3" -> {
                val found = account("msisdn", userName)
                if (found == null || found.value.get("password")?.asString != password) {
                    return server.send(ex, 401, mapOf("message" to "Wrong phone number or password"))
                }
                server.send(ex, 200, mapOf("message" to "signed in", "subscriberId" to found.key.toString()))
            }
            else -> server.send(ex, 400, mapOf("message" to "unknown sign-in type $type"))
        }
    }

    /** Opens an account for this e-mail with this password and returns its id; a test's own call may add one too. */
    fun register(email: String, password: String): Int = synchronized(server.accounts) {
        val id = (server.accounts.keys.maxOrNull() ?: 0) + 1
        server.accounts[id] = JsonObject().apply { addProperty("email", email); addProperty("password", password) }
        id
    }

    private fun answer(id: Int, account: JsonObject, userType: String, message: String) = mapOf(
        "result" to "success", "message" to message, "subscriberId" to id, "userType" to userType,
        "msisdn" to account.get("msisdn")?.asString, "operatorCode" to account.get("operatorCode")?.asString,
        "paymentStatus" to (account.get("paymentStatus")?.asBoolean ?: false), "paymentExpiration" to server.paymentExpiration(account))

    private fun account(field: String, value: String) =
        server.accounts.entries.firstOrNull { value.isNotEmpty() && it.value.get(field)?.asString == value }

    /**
     * The operator's lookup of the number behind a connection, answered in its XML. An operator
     * finds it from its own network, which this machine has none of: without a number in the
     * request ("msisdn") or given to the connection it answers that none was found; with one, it
     * answers that number with the operator its account names.
     */
    private fun lookup(ex: HttpExchange) {
        val phone = ex.requestURI.query.orEmpty().split("&").firstOrNull { it.startsWith("msisdn=") }?.substringAfter("=")
            ?: connectionNumber
        val xml = if (phone.isNullOrEmpty()) "<idxml><Status>NotFound</Status><Details>No mobile number was found for this connection</Details></idxml>"
        else "<idxml><Status>Success</Status><Msisdn>$phone</Msisdn><OperatorCode>${account("msisdn", phone)?.value?.get("operatorCode")?.asString.orEmpty()}</OperatorCode></idxml>"
        val bytes = xml.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/xml; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
