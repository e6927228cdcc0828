// Stand-in: the backend's routes that only the view screens (com.talravia.dalvivio.view) call, which
// can't be had: the language of a device, the terms page, the view smart-TV pairing, rooms and their
// genres (the search's too), the quiz and its answers, the home's ad, Gameball events, operator
// billing under the payment service's paths with a subscriber's mobile package, and the view-era
// fields of a user's details. State is kept on the server's own records (accounts, devices, TV
// pairings, operators and billing contracts); the quiz answers and Gameball events sent are kept
// here. No operator charges anyone: billing answers as PaymentRoutes does, unpaid.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.util.concurrent.ConcurrentHashMap

class ViewMoreRoutes(private val server: ReplacementServer) {

    /** The terms and conditions /api/mobile/TermsAndConditions answers, in English and Arabic. */
    var terms = mapOf("text_en" to "Terms and conditions: one subscription per account.",
        "text_ar" to "الشروط والأحكام: اشتراك واحد لكل حساب.")

    /** The ad the home shows in a popup, in English and Arabic (platform 1 is Android). */
    var homeAd = mapOf("id" to 1, "platform" to 1, "isDeleted" to false, "title_en" to "Watch the new series first",
        "title_ar" to "شاهد المسلسلات الجديدة أولاً", "button_text_en" to "Watch now", "button_text_ar" to "شاهد الآن",
        "ad_BG_Img" to server.url + "img/ad-background.png", "ad_Content_Img" to server.url + "img/ad.png",
        "creationDate" to System.currentTimeMillis(), "updateDate" to System.currentTimeMillis())

    /** The Gameball events sent for each player (its number), in order: each event's number and minutes. */
    val gameballEvents = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    /** The answer ids each subscriber sent to the quiz, as sent. */
    val quizAnswers = ConcurrentHashMap<String, List<Int>>()

    /** When the rooms' schedule began: room n of a genre starts n - 2 hours after it. */
    private val scheduleStart = System.currentTimeMillis()

    /** The paths answered here; the view's TV pairing is the verify request that carries a code. */
    fun handles(path: String, json: JsonObject): Boolean = path == "/api/mobile/user/language" ||
        path == "/api/mobile/TermsAndConditions" || (path == "/smartTvApp/api/v1/verify" && json.has("pinCode")) ||
        path == "/mobile/genres" || path == "/api/mobile/genres" || path.startsWith("/mobileapp/api/v1/rooms/") ||
        path == "/api/mobile/user/getHomePageAd" || path == "/gameball/api/v1/mobile/events" ||
        Regex("/payment/api/mobile/subscribers/\\d+/mobile-package").matches(path) ||
        path == "/mobileapp/api/v1/quiz" || path == "/mobileapp/api/v1/quiz/answer" ||
        Regex("/payment/api/mobile/countries/[^/]+/operators").matches(path) ||
        Regex("/payment/api/mobile/operators/[^/]+/mobile-packages").matches(path) ||
        path == "/payment/api/mobile/subscribers" || path == "/payment/api/mobile/verifyPin"

    fun route(ex: HttpExchange, path: String, json: JsonObject) {
        when {
            path == "/api/mobile/user/language" -> {
                val device = json.get("unique_device_id")?.takeIf { !it.isJsonNull }?.asString
                val language = json.get("language")?.takeIf { !it.isJsonNull }?.asString
                if (device.isNullOrEmpty() || language !in listOf("ar", "en", "fr")) {
                    return server.send(ex, 200, mapOf("result" to "failed", "message" to "device or language missing"))
                }
                server.devices.getOrPut(device) { JsonObject().apply { addProperty("unique_device_id", device) } }
                    .addProperty("language", language)
                server.send(ex, 200, mapOf("result" to "success", "message" to "language saved"))
            }
            path == "/api/mobile/TermsAndConditions" -> server.send(ex, 200, terms)
            // The phone sends the code the TV shows, as the Compose screens do on their own path.
            path == "/smartTvApp/api/v1/verify" -> server.more.route(ex, "/api/mobile/OTP/smartTV/verifyPairingDevicePin", json)
            // The rooms' genres and the search's are the catalogue's categories.
            path == "/mobile/genres" || path == "/api/mobile/genres" -> server.send(ex, 200, server.catalogue.categories.map {
                mapOf("id" to it.id, "name_en" to it.name, "name_ar" to it.name)
            })
            path.startsWith("/mobileapp/api/v1/rooms/") -> rooms(ex, path.substringAfterLast("/").toIntOrNull())
            path == "/api/mobile/user/getHomePageAd" -> server.send(ex, 200, homeAd)
            path == "/gameball/api/v1/mobile/events" -> gameballEvent(ex, json)
            path.endsWith("/mobile-package") -> mobilePackage(ex, path.split("/")[5].toInt())
            path == "/mobileapp/api/v1/quiz" -> server.send(ex, 200, envelope(mapOf("id" to 1,
                "sourceLink" to server.url + "img/quiz.png", "questions" to quiz().map { (content, answers) ->
                    mapOf("id" to content.id, "contentEn" to "Where is ${content.title}?", "contentAr" to "أين ${content.title}؟",
                        "answers" to answers.map { (id, category) -> mapOf("id" to id, "contentEn" to category.name, "contentAr" to category.name) })
                })))
            path == "/mobileapp/api/v1/quiz/answer" -> answerQuiz(ex, json)
            path.startsWith("/payment/api/mobile/countries/") -> {
                val geo = path.split("/")[5]
                val key = server.countries.firstOrNull { it["geoName"] == geo || it["key"] == geo }?.get("key")
                server.send(ex, 200, server.payment.operators[key].orEmpty().map { it - "packages" + ("id" to it["id"].toString()) })
            }
            path.startsWith("/payment/api/mobile/operators/") -> server.payment.route(ex, "/api/mobile/operators/" + path.split("/")[5], json)
            // Subscribing and its code are the operator billing PaymentRoutes keeps: same fields, same contracts.
            path == "/payment/api/mobile/subscribers" -> server.payment.route(ex, "/DalvivioSubscription/api/mobile/sendPin", json)
            path == "/payment/api/mobile/verifyPin" -> server.payment.route(ex, "/DalvivioSubscription/api/mobile/verifyPin", json)
        }
    }

    /**
     * The fields the view screens read from a user's details, from the account's own record: its
     * subscription (paid or not, and how it was paid when a payment set that), its country from
     * the dial code its number begins with, and its notification and social-sign-in flags.
     */
    fun details(id: Int, account: JsonObject): JsonObject = account.deepCopy().apply {
        val msisdn = account.get("msisdn")?.asString.orEmpty().removePrefix("+")
        val country = server.countries.firstOrNull { msisdn.startsWith((it["code"] as String).removePrefix("+")) }
        if (!has("countryCode")) addProperty("countryCode", (country?.get("code") as String?)?.removePrefix("+") ?: "")
        if (!has("countryName")) addProperty("countryName", country?.get("geoName") as String? ?: "")
        if (!has("userNotificationStatus")) addProperty("userNotificationStatus", false)
        if (!has("profileBGColor")) addProperty("profileBGColor", "#E50914")
        addProperty("subscriberId", id)
        addProperty("facebookConnected", false)
        addProperty("googleConnected", false)
        add("paymentDetails", JsonObject().apply {
            addProperty("paymentStatus", account.get("paymentStatus")?.asBoolean ?: false)
            addProperty("paymentType", account.get("paymentType")?.asInt ?: 0)
            addProperty("numberOfDaysLeft", 0)
            addProperty("renew", false)
        })
    }

    /**
     * The rooms of a genre are its contents, watched together: room n starts n - 2 hours after the
     * schedule began and runs an hour. Started rooms are now (with how far they are), the next two
     * hours' are next, the rest later.
     */
    private fun rooms(ex: HttpExchange, genre: Int?) {
        val contents = server.catalogue.contents.filter { it.categoryId == genre }
        if (contents.isEmpty()) return server.send(ex, 404, mapOf("status" to "NOT_FOUND", "message" to "no such genre"))
        val hour = 3_600_000L
        val now = System.currentTimeMillis()
        val rooms = contents.mapIndexed { n, content ->
            val start = scheduleStart + (n - 2) * hour
            val time = java.text.SimpleDateFormat("HH:mm", java.util.Locale.ENGLISH).format(java.util.Date(start))
            start to mapOf("id" to content.id.toString(), "contentNameEn" to content.title, "contentNameAr" to content.title,
                "startPlayDateEn" to time, "startPlayDateAr" to time, "contentImgURL" to server.url + "img/${content.id}.png",
                "progressPercentage" to ((now - start).coerceIn(0, hour) * 100 / hour).toInt())
        }.filter { (start, _) -> start + hour > now }
        server.send(ex, 200, envelope(mapOf("now" to rooms.filter { it.first <= now }.map { it.second },
            "next" to rooms.filter { it.first in now + 1..now + 2 * hour }.map { it.second },
            "later" to rooms.filter { it.first > now + 2 * hour }.map { it.second })))
    }

    /** Keeps an event sent for a player (the number it plays with); one without a number is refused. */
    private fun gameballEvent(ex: HttpExchange, json: JsonObject) {
        val msisdn = json.get("msisdn")?.takeIf { !it.isJsonNull }?.asString
        if (msisdn.isNullOrEmpty()) return server.send(ex, 400, mapOf("message" to "msisdn missing"))
        val events = gameballEvents.getOrPut(msisdn) { java.util.Collections.synchronizedList(mutableListOf()) }
        events += mapOf("event" to json.get("event")?.asInt, "minutes" to json.get("minutes")?.takeIf { !it.isJsonNull }?.asString)
        server.send(ex, 200, mapOf("body" to events.toList(), "message" to "event recorded",
            "serverTime" to System.currentTimeMillis().toString(), "status_code" to 200))
    }

    /**
     * The mobile package a subscriber is on: while it is paid, the package of its operator (each
     * operator has one); otherwise id "0", none.
     */
    private fun mobilePackage(ex: HttpExchange, id: Int) {
        val account = server.accounts[id] ?: return server.send(ex, 404, mapOf("message" to "no such user"))
        val operator = server.payment.operators.values.flatten().firstOrNull { it["code"] == account.get("operatorCode")?.asString }
        val bundle = (operator?.get("packages") as? List<*>)?.firstOrNull()?.takeIf { account.get("paymentStatus")?.asBoolean == true }
        server.send(ex, 200, bundle ?: mapOf("id" to "0", "name_en" to "", "name_ar" to "", "price_en" to "", "price_ar" to "", "code" to ""))
    }

    /** Three questions, one for the first content of each genre: which genre it is in. Answer ids are question id * 10 + genre id. */
    private fun quiz() = server.catalogue.categories.map { category ->
        val content = server.catalogue.contents.first { it.categoryId == category.id }
        content to server.catalogue.categories.map { content.id * 10 + it.id to it }
    }

    /** Keeps the answers sent and scores them: one point for each question answered with its content's genre. */
    private fun answerQuiz(ex: HttpExchange, json: JsonObject) {
        val subscriberId = json.get("subscriberId")?.takeIf { !it.isJsonNull }?.asString
        val answers = (json.get("answers") as? JsonArray)?.map { it.asInt }.orEmpty()
        if (subscriberId.isNullOrEmpty() || subscriberId.toIntOrNull()?.let { server.accounts[it] } == null || answers.isEmpty()) {
            return server.send(ex, 200, mapOf("status" to "FAILED", "message" to "no such subscriber or no answers"))
        }
        quizAnswers[subscriberId] = answers
        val questions = quiz()
        val right = questions.count { (content, _) -> content.id * 10 + content.categoryId in answers }
        server.send(ex, 200, envelope(mapOf("resultInDegrees" to "$right/${questions.size}", "resultInPoints" to right * 10,
            "resultType" to if (right == questions.size) "full" else "partial", "subscriberId" to subscriberId.toInt()), "answers saved"))
    }

    private fun envelope(payload: Any, message: String = "") =
        mapOf("status" to "OK", "message" to message, "errors" to null, "metadata" to null, "payload" to payload)
}
