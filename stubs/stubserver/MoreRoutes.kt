// Stand-in: the backend's "more" routes, which can't be had: support links, profile edit,
// password reset, the notification switch, cancelling a subscription (key, PIN, direct cancel),
// smart-TV pairing and the intro (boarding) screens. State is kept in memory, on the server's
// accounts where it belongs to an account.
package stubserver

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class MoreRoutes(
    private val server: ReplacementServer,
    /** The secret the app joins to the msisdn and hash name before signing a cancel key. */
    private val cancelSecret: String = "HASH_SECRET_PLACEHOLDER"
) {
    private val random = SecureRandom()

    /** The support links /api/mobile/support/android answers (platform 1 is Android). */
    var supportLink: String = server.url + "support"
    var whatsApp: String = "+201000000999"

    /** The cancel keys issued by getKey: hash name to hash key. */
    val cancelKeys = ConcurrentHashMap<String, String>()
    /** The cancel PIN last issued to each subscriber id; no SMS exists, so tests read it here. */
    val cancelPins = ConcurrentHashMap<String, String>()

    /** Pairing codes issued to TVs: code to the TV's request, with "subscriberId" once paired. */
    val tvPairings = ConcurrentHashMap<String, JsonObject>()

    /** The intro (boarding) pages, in order, each with its texts in ar, en and fr. */
    val introPages = mutableListOf(
        mapOf("backGroundImg" to server.url + "img/intro1.png", "titleEn" to "Watch anywhere", "titleAr" to "شاهد في أي مكان",
            "titleFr" to "Regardez partout", "descriptionEn" to "On your phone, tablet and TV", "descriptionAr" to "على هاتفك وجهازك اللوحي وتلفازك",
            "descriptionFr" to "Sur votre téléphone, tablette et télé", "isDeleted" to false),
        mapOf("backGroundImg" to server.url + "img/intro2.png", "titleEn" to "New every week", "titleAr" to "جديد كل أسبوع",
            "titleFr" to "Du nouveau chaque semaine", "descriptionEn" to "Series, films and shows", "descriptionAr" to "مسلسلات وأفلام وبرامج",
            "descriptionFr" to "Séries, films et émissions", "isDeleted" to false)
    )

    fun handles(path: String): Boolean = path == "/api/mobile/support/android" || path == "/api/mobile/notification" ||
        Regex("/api/mobile/user/\\d+/(edit|reset_password)").matches(path) || path.startsWith("/DalvivioSubscription/dalvivio/cancel/") ||
        path == "/DalvivioSubscription/mobile/secure/cancel" || Regex("/DalvivioSubscription/mobile/subscribers/\\d+/cancel").matches(path) ||
        path == "/smartTvApp/api/v1/verify" || path == "/api/mobile/OTP/smartTV/verifyPairingDevicePin" || path == "/api/mobile/boarding"

    fun route(ex: HttpExchange, path: String, json: JsonObject) {
        when {
            path == "/api/mobile/support/android" -> server.send(ex, 200, mapOf("platform" to 1, "supportLink" to supportLink, "whatsApp" to whatsApp))
            path.endsWith("/edit") -> edit(ex, path.split("/")[4].toInt(), json)
            path.endsWith("/reset_password") -> resetPassword(ex, path.split("/")[4].toInt(), json)
            path == "/api/mobile/notification" -> notification(ex, json)
            path == "/DalvivioSubscription/dalvivio/cancel/getKey" -> {
                val name = UUID.randomUUID().toString()
                val key = UUID.randomUUID().toString()
                cancelKeys[name] = key
                server.send(ex, 200, mapOf("hashKey" to key, "hashName" to name))
            }
            path == "/DalvivioSubscription/mobile/secure/cancel" -> secureCancel(ex, json)
            path.endsWith("/cancel") -> {
                val id = path.split("/")[4].toInt()
                val account = server.accounts[id] ?: return server.send(ex, 200, refusal("no such user"))
                account.addProperty("paymentStatus", false)
                server.send(ex, 200, answer("0", "subscription cancelled", directCancel = true))
            }
            path == "/smartTvApp/api/v1/verify" -> {
                // A TV asks for a pairing code; the code is kept until a signed-in phone sends it.
                // Four digits: the app's PIN field takes at most five.
                val code = "%04d".format(random.nextInt(10000))
                tvPairings[code] = json
                server.send(ex, 200, mapOf("status_code" to "200", "message" to "pairing code issued", "pinCode" to code))
            }
            path == "/api/mobile/OTP/smartTV/verifyPairingDevicePin" -> {
                val pairing = tvPairings[json.get("pinCode")?.asString ?: ""]
                val subscriberId = json.get("subscriberId")?.asInt ?: 0
                if (pairing == null || pairing.has("subscriberId") || server.accounts[subscriberId] == null) {
                    return server.send(ex, 200, mapOf("status_code" to "400", "message" to "wrong pairing code", "check" to false))
                }
                pairing.addProperty("subscriberId", subscriberId)
                server.send(ex, 200, mapOf("status_code" to "200", "message" to "TV paired", "check" to true))
            }
            else -> server.send(ex, 200, mapOf("status" to true, "messageEn" to "", "messageAr" to "",
                "mobileMetaDtos" to introPages.filter { it["isDeleted"] != true },
                "joinBtnEn" to "Join now", "joinBtnAr" to "اشترك الآن", "joinBtnFr" to "Rejoindre",
                "loginBtnEn" to "Sign in", "loginBtnAr" to "تسجيل الدخول", "loginBtnFr" to "Se connecter",
                "langBtnEn" to "English", "langBtnAr" to "العربية", "isDeleted" to false))
        }
    }

    /** Keeps the sent name, e-mail, colour and country on the account, so its details answer them. */
    private fun edit(ex: HttpExchange, id: Int, json: JsonObject) {
        val account = server.accounts[id] ?: return server.send(ex, 200, mapOf("result" to "failed"))
        for (field in listOf("name", "email", "profileBGColor", "countryCode", "countryName")) {
            json.get(field)?.takeIf { !it.isJsonNull }?.let { account.add(field, it) }
        }
        server.send(ex, 200, mapOf("result" to "success"))
    }

    /** The old password must be the account's; then the new one is kept. */
    private fun resetPassword(ex: HttpExchange, id: Int, json: JsonObject) {
        val account = server.accounts[id]
        val old = json.get("oldPassword")?.asString
        val new = json.get("newPassword")?.asString
        if (account == null || old == null || account.get("password")?.asString != old) {
            return server.send(ex, 200, mapOf("result" to "failed", "message" to "wrong password"))
        }
        if (new.isNullOrEmpty()) return server.send(ex, 200, mapOf("result" to "failed", "message" to "password missing"))
        account.addProperty("password", new)
        server.send(ex, 200, mapOf("result" to "success", "message" to "password changed"))
    }

    /** Status 1 turns the account's notifications on, 2 off; kept as userNotificationStatus. */
    private fun notification(ex: HttpExchange, json: JsonObject) {
        val id = json.get("subscriberId")?.asString?.toIntOrNull()
        val account = id?.let { server.accounts[it] }
        val status = json.get("status")?.asInt
        if (account == null || (status != 1 && status != 2)) {
            return server.send(ex, 200, mapOf("result" to "failed", "message" to "no such user or status", "subscriberId" to id?.toString()))
        }
        account.addProperty("userNotificationStatus", status == 1)
        account.addProperty("uniqueDeviceId", json.get("uniqueDeviceId")?.asString)
        server.send(ex, 200, mapOf("result" to "success", "message" to "notification status saved", "subscriberId" to id.toString()))
    }

    /**
     * The key must be a getKey pair signed for the msisdn: HMAC-SHA256 of msisdn + hashName + secret
     * under hashKey. Without a PIN a PIN is issued to the subscriber; with the PIN issued the
     * subscription is cancelled (the account is unpaid from then on); another PIN is refused.
     */
    private fun secureCancel(ex: HttpExchange, json: JsonObject) {
        val msisdn = json.get("msisdn")?.asString ?: ""
        val key = json.get("key")?.asString ?: ""
        val subscriberId = json.get("subscriberId")?.asString ?: ""
        val account = subscriberId.toIntOrNull()?.let { server.accounts[it] }
        if (account == null || account.get("msisdn")?.asString != msisdn) return server.send(ex, 200, refusal("no such subscriber"))
        if (cancelKeys.none { (name, hashKey) -> hmac(msisdn + name + cancelSecret, hashKey) == key }) {
            return server.send(ex, 200, refusal("invalid key"))
        }
        val pin = json.get("pinCode")?.takeIf { !it.isJsonNull }?.asString
        if (pin == null) {
            cancelPins[subscriberId] = "%04d".format(random.nextInt(10000))
            return server.send(ex, 200, answer("0", "code sent", directCancel = false))
        }
        if (cancelPins[subscriberId] != pin) return server.send(ex, 200, refusal("wrong code"))
        cancelPins.remove(subscriberId)
        account.addProperty("paymentStatus", false)
        server.send(ex, 200, answer("0", "subscription cancelled", directCancel = false))
    }

    private fun answer(code: String, message: String, directCancel: Boolean) = mapOf("responseStatusCode" to "200",
        "operationStatusCode" to code, "message" to message, "transactionId" to UUID.randomUUID().toString(), "directCancel" to directCancel)

    private fun refusal(message: String) = mapOf("responseStatusCode" to "200", "operationStatusCode" to "1",
        "message" to message, "errorMessage" to message, "directCancel" to false)

    private fun hmac(message: String, key: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(key.toByteArray(), "HmacSHA256"))
        return mac.doFinal(message.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
