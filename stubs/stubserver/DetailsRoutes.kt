// Stand-in: the backend's content-details and comments routes, answered from the replacement
// server's catalogue. /api/mobile/contentFiles/{id} gives one content with its episodes, cast and
// the subscriber's favourite flag; mobileapp/api/v1/comments keeps the comments posted on each
// content in memory and gives them back newest first, in zero-based pages.
package stubserver

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import java.util.concurrent.ConcurrentHashMap

class DetailsRoutes(private val server: ReplacementServer) {
    /** Comments posted on each content (by content id), newest first. */
    val comments = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()
    private var lastCommentId = 0

    fun route(ex: HttpExchange, path: String, json: JsonObject) {
        val query = ex.requestURI.query.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to it.substringAfter("=") }
        when {
            path.startsWith("/api/mobile/contentFiles/") -> {
                val content = path.removePrefix("/api/mobile/contentFiles/").toIntOrNull()?.let { server.catalogue.content(it) }
                    ?: return server.send(ex, 404, mapOf("message" to "no such content"))
                val subscriberId = query["subscriberId"]?.toIntOrNull()
                val favourite = subscriberId != null && server.catalogue.favourites[subscriberId]?.contains(content.id) == true
                server.send(ex, 200, contentFiles(content, subscriberId) + ("favorite" to favourite) +
                    ("recommendedContents" to server.catalogue.contents
                        .filter { it.categoryId == content.categoryId && it.id != content.id }.take(5).map { contentFilesAnswer(it) }))
            }
            path == "/mobileapp/api/v1/comments" && ex.requestMethod == "POST" -> addComment(ex, json)
            path.startsWith("/mobileapp/api/v1/comments/") -> {
                val list = comments[path.removePrefix("/mobileapp/api/v1/comments/")].orEmpty().toList()
                val page = query["page"]?.toIntOrNull() ?: 0
                val size = 10
                server.send(ex, 200, mapOf("status" to "success", "message" to "", "payload" to mapOf(
                    "commentDto" to server.catalogue.page(list, page + 1, size), "currentPage" to page,
                    "totalItems" to list.size, "totalPages" to (list.size + size - 1) / size)))
            }
            else -> server.send(ex, 404, mapOf("message" to "no route for $path"))
        }
    }

    /**
     * The details fields of contentFiles/{id} joined with the player's (stream addresses, the
     * subscriber's progress); each episode joins the player's fields of the same episode, and
     * where both give a field the details' stays.
     */
    @Suppress("UNCHECKED_CAST")
    private fun contentFiles(content: Catalogue.Content, subscriber: Int?): Map<String, Any?> {
        val details = contentFilesAnswer(content)
        val player = server.player.contentFilesAnswer(content, subscriber)
        val episodes = (details["contentFilesEpisodesDTOs"] as List<Map<String, Any?>>)
            .zip(player["contentFilesEpisodesDTOs"] as List<Map<String, Any?>>) { d, p -> p + d }
        return player + details + ("contentFilesEpisodesDTOs" to episodes)
    }

    /**
     * Keeps the comment of a known subscriber on a known content. An empty comment, an unknown
     * subscriber or content is refused with status "failed" and nothing is kept; a kept comment is
     * answered with [kept] as its status.
     */
    private fun addComment(ex: HttpExchange, json: JsonObject) =
        server.send(ex, 200, commentAnswer(json.get("comment")?.asString, json.get("userId")?.asString, json.get("contentId")?.asString, "success"))

    fun commentAnswer(text: String?, user: String?, contentId: String?, kept: String): Map<String, Any?> {
        val userId = user?.toIntOrNull()
        val account = userId?.let { server.accounts[it] }
        val content = contentId?.toIntOrNull()?.let { server.catalogue.content(it) }
        val refusal = when {
            text.isNullOrBlank() -> "comment is empty"
            account == null -> "no such user"
            content == null -> "no such content"
            else -> null
        }
        if (refusal != null) return mapOf("status" to "failed", "message" to refusal)
        val comment = synchronized(this) {
            mapOf("id" to ++lastCommentId, "commentContent" to text, "contentId" to contentId, "subscriberId" to userId,
                "name" to (account!!.get("name")?.asString ?: account.get("msisdn")?.asString),
                "dateEn" to java.time.LocalDate.now().toString(), "dateAr" to java.time.LocalDate.now().toString())
                .also { comments.getOrPut(contentId!!) { java.util.Collections.synchronizedList(mutableListOf()) }.add(0, it) }
        }
        return mapOf("status" to kept, "message" to "comment added", "payload" to comment)
    }
}

/**
 * One content as /api/mobile/contentFiles answers it (the app's ContentItem shape): names, genre,
 * description, rating, quality, cast and, for a series, its episodes.
 */
fun contentFilesAnswer(content: Catalogue.Content): Map<String, Any?> {
    fun names(prefix: String, text: String) = mapOf("${prefix}_en" to text, "${prefix}_ar" to text, "${prefix}_fr" to text)
    val genre = if (content.isFilm) "Film" else "Series"
    return mapOf("id" to content.id.toString(), "fileId" to content.id.toString(),
        "contentType" to if (content.shorts) "SHORTS" else if (content.isFilm) "MOVIE" else "SERIES",
        "imageUrl" to "/images/${content.id}.jpg",
        "productionYear" to "2024", "durationEn" to "90 min", "durationFr" to "90 min", "duration" to "90",
        "rating" to content.rating, "quality" to content.quality,
        "castList" to content.cast.mapIndexed { i, name -> mapOf("id" to i + 1, "nameEn" to name, "nameAr" to name, "nameFr" to name) },
        "contentFilesEpisodesDTOs" to content.episodes.mapIndexed { i, id ->
            mapOf("id" to id.toString(), "fileId" to id.toString(), "contentType" to "EPISODE",
                "imageUrl" to "/images/$id.jpg", "durationEn" to "45 min") +
                names("name", "${content.title} episode ${i + 1}") + names("description", "Episode ${i + 1} of ${content.title}")
        }) + names("name", content.title) + names("genre", genre) + names("category", genre) + names("description", content.description)
}
