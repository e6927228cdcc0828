// Stand-in: the replacement for the app's backend, which can't be had. A small HTTP server on this
// machine that keeps its state in memory and answers from what it was sent. Point the app at it
// with the system property "dalvivio.backend" (see README).
package stubserver

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class ReplacementServer(
    port: Int = 0,
    /** The keys a token request is signed with: the timestamp and the SDK key, under the token key. */
    private val sdkKey: String = "YOUR_SDK_KEY",
    private val tokenKey: String = "YOUR_TOKEN_KEY",
    /** The keys a token request on the server's own time is signed with: that time and the hash salt, under the API key. */
    private val hashSalt: String = "YOUR_HASH_SALT",
    private val apiKey: String = "YOUR_API_KEY"
) {
    private val gson = Gson()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    /** Tokens issued by generateAuthTokenAndroid, each with the message it was made for. */
    val tokens = ConcurrentHashMap<String, String>()
    /** The times /api/mobile/date/timestamp gave, which a token request may be signed on. */
    val serverTimes: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** Devices registered through /api/mobile/device, by their unique id. */
    val devices = ConcurrentHashMap<String, JsonObject>()
    /** Accounts by user id; a test's own call may set an account's subscription paid. */
    val accounts = ConcurrentHashMap<Int, JsonObject>()
    /** The countries /api/mobile/countries lists, with their dial codes and names. */
    val countries = listOf(
        mapOf("geoName" to "Egypt", "code" to "+20", "key" to "EG", "names" to mapOf("ar" to "مصر", "en" to "Egypt", "fr" to "Égypte")),
        mapOf("geoName" to "Morocco", "code" to "+212", "key" to "MA", "names" to mapOf("ar" to "المغرب", "en" to "Morocco", "fr" to "Maroc")),
        mapOf("geoName" to "Tunisia", "code" to "+216", "key" to "TN", "names" to mapOf("ar" to "تونس", "en" to "Tunisia", "fr" to "Tunisie"))
    )

    /** The catalogue the home, details, search, favourites, history and player routes answer from. */
    val catalogue = Catalogue()
    /** Content details and the comments kept per content (DetailsRoutes.kt). */
    val details = DetailsRoutes(this)

    /** The more, smart-TV and intro routes and their state (MoreRoutes.kt). */
    val more by lazy { MoreRoutes(this) }
    /** The routes only the view screens call, on the state above (ViewMoreRoutes.kt). */
    val viewMore by lazy { ViewMoreRoutes(this) }
    /** The subscription backends' routes and state: store packages, operator billing (PaymentRoutes.kt). */
    val payment = PaymentRoutes(this)

    /** The payment SDK's payout intents (PayoutRoutes.kt). */
    val payout = PayoutRoutes(this)
    private val homeRoutes = HomeRoutes(this)
    /** The player, viewership, shorts and reels routes (PlayerRoutes.kt). */
    val player = PlayerRoutes(this)
    /** The view screens' sign-in routes and the operator's number lookup (ViewAuthRoutes.kt). */
    val viewAuth = ViewAuthRoutes(this)

    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { ex -> try { route(ex) } catch (e: Exception) { send(ex, 500, mapOf("message" to e.toString())) } }
    }

    fun start(): ReplacementServer = apply { server.start() }
    fun stop() = server.stop(0)

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.path
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val json = if (body.isBlank()) JsonObject() else gson.fromJson(body, JsonObject::class.java)
        when {
            path == "/api/authentication/generateAuthTokenAndroid" -> {
                val message = json.get("message")?.asString ?: return send(ex, 400, mapOf("message" to "message missing"))
                val timestamp = json.get("timestamp")?.asString ?: ""
                if (message != hmac(timestamp + sdkKey, tokenKey) && !(timestamp in serverTimes && message == hmac(timestamp + hashSalt, apiKey))) {
                    return send(ex, 401, mapOf("message" to "bad signature"))
                }
                val token = UUID.randomUUID().toString()
                tokens[token] = message
                send(ex, 200, mapOf("token" to token, "validityPeriod" to "3600"))
            }
            path == "/api/mobile/date/timestamp" ->
                send(ex, 200, mapOf("value" to java.text.SimpleDateFormat("yyyy-MM-dd k:mm:ss.0", java.util.Locale.ENGLISH).format(java.util.Date()).also { serverTimes += it }))
            path == "/api/mobile/device" -> {
                val id = json.get("unique_device_id")?.asString ?: return send(ex, 400, mapOf("message" to "device id missing"))
                // An old user's device (action 3) whose number has a PIN pending is registered with
                // that PIN as its id, which verifies it; any other id is refused.
                val pinned = json.get("userid")?.asString?.takeIf { json.get("action")?.asString == "3" && codes.containsKey(it) }
                if (pinned != null && !codes.remove(pinned, id)) return send(ex, 200, mapOf("result" to "failure", "message" to "wrong PIN"))
                devices[id] = json
                send(ex, 200, mapOf("result" to "success", "message" to "device registered"))
            }
            Regex("/api/mobile/user/(\\d+)/details").matches(path) -> {
                val id = path.split("/")[4].toInt()
                val account = accounts[id] ?: return send(ex, 404, mapOf("message" to "no such user"))
                // userpwdStatus tells the profile's screens whether the account has a password.
                send(ex, 200, viewMore.details(id, account).apply { addProperty("userpwdStatus", account.has("password")) })
            }
            path == "/api/mobile/countries" -> send(ex, 200, payment.countriesWithOperators())
            path == "/DalvivioSubscription/api/mobile/checkUserStatus" -> {
                // An account is the number's when its msisdn is the number sent as userName.
                val phone = json.get("userName")?.asString ?: return send(ex, 400, mapOf("message" to "userName missing"))
                val (id, account) = accounts.entries.firstOrNull { it.value.get("msisdn")?.asString == phone }?.toPair()
                    ?: return send(ex, 200, mapOf("isOldUser" to false, "havePassword" to false, "subscriberId" to 0))
                send(ex, 200, mapOf("isOldUser" to true, "havePassword" to account.has("password"),
                    "userStatus" to account.get("userStatus")?.asString, "subscriberId" to id))
            }
            // -------- Password sign-in --------
            path == "/DalvivioSubscription/api/mobile/loginByPassword" -> login(ex, json)
            // -------- end of password sign-in --------
            viewMore.handles(path, json) -> viewMore.route(ex, path, json)
            more.handles(path) -> more.route(ex, path, json)
            viewAuth.handles(path) -> viewAuth.route(ex, path, json)
            path.startsWith("/api/mobile/OTP/") -> otpRoute(ex, path, json)
            // -------- New password --------
            Regex("/api/mobile/user/(\\d+)/password").matches(path) -> setPassword(ex, path.split("/")[4].toInt(), json)
            // -------- end of new password --------
            isViewContentPath(path, json) -> viewContentRoute(ex, path, json)
            isLibraryPath(path) -> libraryRoute(ex, path, json)
            path.startsWith("/api/mobile/contentFiles/") || path.startsWith("/mobileapp/api/v1/comments") -> details.route(ex, path, json)
            payment.handles(path) -> payment.route(ex, path, json)
            payout.handles(path) -> payout.route(ex, path, json)
            homeRoutes.route(ex, path) -> Unit
            player.handles(path) -> player.route(ex, path, json)
            else -> send(ex, 404, mapOf("message" to "no route for $path"))
        }
    }

    // -------- Password sign-in --------

    /** Login tokens issued by loginByPassword, each with the msisdn it was issued to. */
    val loginTokens = ConcurrentHashMap<String, String>()

    /** A test's own call: creates an account for this number with this password; returns its id. */
    fun register(msisdn: String, password: String): Int = synchronized(accounts) {
        val id = (accounts.keys.maxOrNull() ?: 0) + 1
        accounts[id] = JsonObject().apply {
            addProperty("msisdn", msisdn)
            addProperty("password", password)
        }
        id
    }

    /**
     * The account whose msisdn is the userName sent signs in when the password is its own: a token
     * with validUserCredentials true. Any other answer is a refusal: validUserCredentials false, no
     * token, with an error message.
     */
    private fun login(ex: HttpExchange, json: JsonObject) {
        val phone = json.get("userName")?.asString ?: ""
        val password = json.get("password")?.asString
        val entry = accounts.entries.firstOrNull { it.value.get("msisdn")?.asString == phone }
        if (entry == null || password == null || entry.value.get("password")?.asString != password) {
            return send(ex, 200, mapOf("validUserCredentials" to false, "msisdn" to phone, "operatorCode" to "",
                "errorMessageEn" to "Wrong phone number or password", "errorMessageAr" to "رقم الهاتف أو كلمة المرور غير صحيحة",
                "isDalvivioPlus" to false))
        }
        val token = UUID.randomUUID().toString()
        loginTokens[token] = phone
        send(ex, 200, mapOf("validUserCredentials" to true, "subscriberId" to entry.key, "msisdn" to phone,
            "operatorCode" to (entry.value.get("operatorCode")?.asString ?: ""),
            "paymentStatus" to (entry.value.get("paymentStatus")?.asBoolean ?: false),
            "oldUser" to true, "token" to token, "isDalvivioPlus" to false))
    }

    // -------- end of password sign-in --------
    // -------- One-time codes: secureSendUserPin and OTP/verify --------

    /** The code last issued to each number (msisdn), kept until it is verified; no SMS exists, so tests read it here. */
    val codes = ConcurrentHashMap<String, String>()

    private fun otpRoute(ex: HttpExchange, path: String, json: JsonObject) {
        val phone = json.get("msisdn")?.asString ?: return send(ex, 400, mapOf("message" to "msisdn missing"))
        when (path) {
            "/api/mobile/OTP/secureSendUserPin/android" -> {
                // Four digits, the length the app's code field accepts.
                val code = "%04d".format(java.security.SecureRandom().nextInt(10000))
                codes[phone] = code
                send(ex, 200, mapOf("result" to "success", "message" to "code sent", "msisdn" to phone))
            }
            "/api/mobile/OTP/verify" -> {
                val pin = json.get("pinCode")?.asString
                if (pin == null || codes[phone] != pin) {
                    return send(ex, 200, mapOf("result" to "failure", "message" to "wrong code", "msisdn" to phone))
                }
                codes.remove(phone)
                // The number's account when one exists; a verified unknown number is registered
                // here, as a new account without a password (set next through user/{id}/password).
                val (id, account) = accounts.entries.firstOrNull { it.value.get("msisdn")?.asString == phone }?.toPair()
                    ?: synchronized(accounts) {
                        val newId = (accounts.keys.maxOrNull() ?: 0) + 1
                        val created = JsonObject().apply { addProperty("msisdn", phone); addProperty("userType", "new") }
                        accounts[newId] = created
                        newId to created
                    }
                val token = UUID.randomUUID().toString()
                tokens[token] = phone
                send(ex, 200, mapOf("result" to "success", "message" to "verified", "msisdn" to phone,
                    "subscriberId" to id, "userType" to (account.get("userType")?.asString ?: "new"),
                    "operatorCode" to account.get("operatorCode")?.asString,
                    "paymentStatus" to (account.get("paymentStatus")?.asBoolean ?: false), "paymentExpiration" to paymentExpiration(account),
                    "isDalvivioPlus" to false, "token" to mapOf("token" to token, "validityPeriod" to 3600)))
            }
            else -> send(ex, 404, mapOf("message" to "no route for $path"))
        }
    }

    // -------- end of one-time codes --------
    // -------- Subscription status --------

    /** A test's own call: marks the account's subscription paid for 30 days from now (or unpaid); accounts start unpaid. */
    fun setPaid(id: Int, paid: Boolean = true) {
        accounts[id]?.addProperty("paymentStatus", paid)
        if (paid) accounts[id]?.addProperty("paymentExpiration", java.time.LocalDateTime.now().plusDays(30)
            .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")))
    }

    /** When the account's subscription ends, as the answers give it: while it is paid, else none. */
    fun paymentExpiration(account: JsonObject): String? =
        account.get("paymentExpiration")?.asString?.takeIf { account.get("paymentStatus")?.asBoolean == true }

    // -------- end of subscription status --------
    // -------- New password: /api/mobile/user/{id}/password --------

    /**
     * Keeps newPassword as the account's password, so it signs in from then on and the old one is
     * refused. An unknown account or a missing password is refused with result "failed".
     */
    private fun setPassword(ex: HttpExchange, id: Int, json: JsonObject) {
        val account = accounts[id]
        val password = json.get("newPassword")?.asString
        if (account == null || password.isNullOrEmpty()) {
            return send(ex, 200, mapOf("result" to "failed", "message" to if (account == null) "no such user" else "password missing"))
        }
        account.addProperty("password", password)
        send(ex, 200, mapOf("result" to "success", "message" to "password set", "subscriberId" to id,
            "msisdn" to account.get("msisdn")?.asString, "userType" to account.get("userType")?.asString,
            "paymentStatus" to (account.get("paymentStatus")?.asBoolean ?: false)))
    }

    // -------- end of new password --------

    private fun hmac(message: String, key: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        return mac.doFinal(message.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    internal fun send(ex: HttpExchange, code: Int, body: Any) {
        val bytes = gson.toJson(body).toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
