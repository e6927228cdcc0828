// Stand-in: the backend's search, favourites and watch-history endpoints (SearchApiService,
// FavoritesApiService, the details/home favourite add and remove, UserHistoryApiService), answered
// from the replacement server's catalogue: its contents, and the favourites and watch progress kept
// per subscriber.
package stubserver

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder

/** True for the paths [libraryRoute] answers. */
fun isLibraryPath(path: String): Boolean =
    path == "/api/contents/search" || path == "/api/mobile/SearchPreviewContents" ||
        path == "/api/mobile/favourite" || path.startsWith("/api/mobile/favourites") || path.startsWith("/api/mobile/history/")

internal fun ReplacementServer.libraryRoute(ex: HttpExchange, path: String, json: JsonObject) {
    val query = (ex.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
        .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
    val parts = path.split("/")
    when {
        // Full-text search: the contents whose title, description or cast holds the keyword.
        path == "/api/contents/search" -> {
            val found = search(query["query"] ?: return send(ex, 400, mapOf("message" to "query missing")))
            send(ex, 200, mapOf("contentDTOs" to found.map { searchDto(it) }, "message" to "${found.size} results"))
        }
        // The contents shown before typing: the most watched first (by how many subscribers have
        // progress on them), then the catalogue's order; ten of them.
        path == "/api/mobile/SearchPreviewContents" -> {
            val watched = catalogue.contents.sortedByDescending { c -> catalogue.progress.values.count { it.containsKey(c.id) } }
            send(ex, 200, watched.take(10).map { contentItem(it) })
        }
        // Adds the content to the subscriber's favourites.
        path == "/api/mobile/favourite" && ex.requestMethod == "POST" -> {
            val (subscriber, content) = favouriteInput(json) ?: return send(ex, 400, mapOf("message" to "bad favourite input"))
            catalogue.favourites.getOrPut(subscriber) { java.util.Collections.synchronizedSet(LinkedHashSet()) }.add(content)
            send(ex, 200, mapOf("result" to "success", "message" to "added to favourites"))
        }
        // Removes the content from the subscriber's favourites.
        path == "/api/mobile/favourites" && ex.requestMethod == "DELETE" -> {
            val (subscriber, content) = favouriteInput(json) ?: return send(ex, 400, mapOf("message" to "bad favourite input"))
            catalogue.favourites[subscriber]?.remove(content)
            send(ex, 200, mapOf("result" to "success", "message" to "removed from favourites"))
        }
        // The subscriber's favourites, in the order added.
        Regex("/api/mobile/favourites/(\\d+)").matches(path) -> {
            val subscriber = parts[4].toInt()
            val ids = catalogue.favourites[subscriber]?.let { synchronized(it) { it.toList() } } ?: emptyList()
            send(ex, 200, mapOf("id" to "favourites", "name" to "Favourites", "name_ar" to null,
                "contentDTOs" to ids.mapNotNull { catalogue.content(it) }.map { contentItem(it, true) }))
        }
        // One page (ten items) of what the subscriber watched, the last watched first; the app
        // counts pages from 0.
        Regex("/api/mobile/history/(\\d+)/pages/(\\d+)").matches(path) -> {
            val subscriber = parts[4].toInt()
            val page = parts[6].toInt()
            val watched = catalogue.progress[subscriber]?.let { synchronized(it) { it.entries.map { e -> e.toPair() } } }?.reversed() ?: emptyList()
            val pages = (watched.size + 9) / 10
            send(ex, 200, mapOf("id" to "history", "name" to "History", "name_ar" to "", "name_fr" to "",
                "numberOfPages" to pages, "currentPages" to page, "free" to false,
                "specialContentDTOs" to catalogue.page(watched, page + 1).mapNotNull { (id, seconds) -> historyItem(id, seconds) }))
        }
        else -> send(ex, 404, mapOf("message" to "no route for ${ex.requestMethod} $path"))
    }
}

/** The contents whose title, description or cast holds the keyword (none for an empty one). */
internal fun ReplacementServer.search(text: String): List<Catalogue.Content> {
    val keyword = text.trim().lowercase()
    return catalogue.contents.filter { c ->
        keyword.isNotEmpty() && (c.title.lowercase().contains(keyword) || c.description.lowercase().contains(keyword) ||
            c.cast.any { it.lowercase().contains(keyword) })
    }
}

/** The subscriber and content ids of a FavouriteInput, or null when either is missing. */
private fun favouriteInput(json: JsonObject): Pair<Int, Int>? {
    val subscriber = json.get("subscriberId")?.asString?.toIntOrNull() ?: return null
    val content = json.get("contentId")?.asString?.toIntOrNull() ?: return null
    return subscriber to content
}

private fun contentType(c: Catalogue.Content) = if (c.isFilm) "MOVIE" else "SERIES"

/** A content in the search index's shape (ContentDTO). */
private fun searchDto(c: Catalogue.Content) = mapOf("id" to c.id, "contentNameEn" to c.title, "contentType" to contentType(c),
    "imageUrl" to "images/${c.id}.jpg", "artistNameEn" to c.cast.joinToString(", "), "meta" to c.description)

/** A content in the app's ContentItem shape. */
internal fun contentItem(c: Catalogue.Content, favorite: Boolean? = null) = mapOf("id" to c.id.toString(), "name_en" to c.title,
    "description_en" to c.description, "contentType" to contentType(c), "imageUrl" to "images/${c.id}.jpg", "favorite" to favorite)

/** A watched content or episode in the history's HistoryItem shape; an episode is named under its series. */
private fun ReplacementServer.historyItem(id: Int, seconds: Int): Map<String, Any?>? {
    val series = catalogue.contents.firstOrNull { id in it.episodes }
    val content = series ?: catalogue.content(id) ?: return null
    return mapOf("id" to content.id.toString(), "name_en" to content.title, "previewImageUrl" to "images/${content.id}.jpg",
        "episode_id" to (if (series != null) id.toString() else null),
        "episode_name_en" to (if (series != null) "Episode ${series.episodes.indexOf(id) + 1}" else null),
        "current_time_in_seconds" to seconds.toString(), "current_time_in_minutes" to (seconds / 60).toString(), "free" to false)
}
