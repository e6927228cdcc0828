// Stand-in: the backend's routes as the view screens (com.talravia.dalvivio.view, DalvivioAPI) call
// them where their paths or bodies differ from the Compose screens': a comment posted with the
// view's AddComment (commentContent, subscriberId), answered with status "OK" as the view model
// expects, and the search by keyword. They answer from the same catalogue and kept comments as
// DetailsRoutes and LibraryRoutes.
package stubserver

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

/** True for the requests [viewContentRoute] answers. */
fun isViewContentPath(path: String, json: JsonObject): Boolean =
    (path == "/mobileapp/api/v1/comments" && json.has("commentContent")) || path == "/api/mobile/search"

internal fun ReplacementServer.viewContentRoute(ex: HttpExchange, path: String, json: JsonObject) {
    if (path == "/api/mobile/search") {
        // The contents found for the keyword, in the CategoryItem the search screen lists.
        val keyword = (ex.requestURI.rawQuery ?: "").split("&").firstOrNull { it.startsWith("keyword=") }
            ?.let { URLDecoder.decode(it.substringAfter("="), "UTF-8") } ?: return send(ex, 400, mapOf("message" to "keyword missing"))
        return send(ex, 200, mapOf("id" to "search", "name" to "Search", "name_ar" to "",
            "contentDTOs" to search(keyword).map { contentItem(it) }))
    }
    send(ex, 200, details.commentAnswer(json.get("commentContent")?.asString, json.get("subscriberId")?.asString,
        json.get("contentId")?.asString, "OK"))
}
