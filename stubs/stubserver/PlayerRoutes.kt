// Stand-in: the backend's player, viewership, shorts and reels routes. Streams and subtitle files
// are addresses on this server (media/...); the contents, episodes and the watch progress kept per
// subscriber come from the shared catalogue.
package stubserver

import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange

class PlayerRoutes(private val server: ReplacementServer) {
    private val catalogue get() = server.catalogue

    /** The HLS stream of a content or episode id, on this server. */
    fun streamUrl(id: Int): String = "${server.url}media/$id/master.m3u8"

    /** The WebVTT subtitle file of a content or episode id in a language, on this server. */
    fun subtitleUrl(id: Int, language: String): String = "${server.url}media/$id/$language.vtt"

    /** The subtitle languages every content and episode has: label to language code. */
    val subtitleLanguages = listOf("English" to "en", "العربية" to "ar")

    /** The media files the players asked for (paths under /media/), in order. */
    val served = java.util.Collections.synchronizedList(mutableListOf<String>())

    fun handles(path: String): Boolean = path.startsWith("/media/") ||
        path.startsWith("/api/mobile/contentPlaylist/") || Regex("/api/mobile/user/(\\d+)/activity").matches(path) ||
        path == "/api/mobile/ReelsPerGeo" || path == "/DalvivioSubscription/reels"

    fun route(ex: HttpExchange, path: String, json: JsonObject) {
        val query = ex.requestURI.query.orEmpty().split("&").filter { "=" in it }
            .associate { it.substringBefore("=") to it.substringAfter("=") }
        val subscriber = query["subscriberId"]?.toIntOrNull()
        when {
            path.startsWith("/media/") -> media(ex, path)
            path.startsWith("/api/mobile/contentPlaylist/") -> {
                val content = catalogue.content(path.substringAfterLast("/").toIntOrNull() ?: -1)
                    ?: return server.send(ex, 404, mapOf("message" to "no such content"))
                // One playlist entry per playable file: the film itself, or each episode of a series.
                val files = if (content.isFilm) listOf(content.id) else content.episodes
                server.send(ex, 200, files.map { playlistEntry(content, it) })
            }
            path.endsWith("/activity") -> recordActivity(ex, path.split("/")[4].toInt(), json)
            path == "/api/mobile/ReelsPerGeo" -> server.send(ex, 200, catalogue.contents.map { reel(it) })
            else -> {
                // The older reels list, a page at a time (page from 1; the first when none is sent).
                val page = query["page"]?.toIntOrNull() ?: 1
                server.send(ex, 200, mapOf("body" to catalogue.page(catalogue.contents, page).map { reelBody(it) },
                    "message" to "success", "serverTime" to System.currentTimeMillis().toString(), "status_code" to 200))
            }
        }
    }

    /**
     * The player fields of contentFiles/{id}: names, the stream address, the episodes of a series
     * (each with its own stream and, as the same DTO type, its own empty episode list) and, for
     * [subscriber], the position last reached in it.
     */
    fun contentFilesAnswer(content: Catalogue.Content, subscriber: Int? = null): Map<String, Any?> {
        val seconds = subscriber?.let { catalogue.progress[it]?.get(content.id) }
        return mapOf(
            "id" to content.id.toString(),
            "fileId" to content.id.toString(),
            "name_en" to content.title, "name_ar" to content.title, "name_fr" to content.title,
            "genre_en" to catalogue.categories.first { it.id == content.categoryId }.name,
            "contentType" to if (content.isFilm) "movie" else "series",
            "contentUrl" to streamUrl(content.id),
            "contentFilesEpisodesDTOs" to content.episodes.mapIndexed { n, episode ->
                val episodeSeconds = subscriber?.let { catalogue.progress[it]?.get(episode) }
                mapOf("id" to episode.toString(), "fileId" to episode.toString(),
                    "name_en" to "${content.title} - ${n + 1}", "name_ar" to "${content.title} - ${n + 1}",
                    "name_fr" to "${content.title} - ${n + 1}", "contentUrl" to streamUrl(episode),
                    "contentFilesEpisodesDTOs" to emptyList<Any>(), "progressDTO" to episodeSeconds?.let { progressDto(it) })
            },
            "progressDTO" to seconds?.let { progressDto(it) }
        )
    }

    private fun progressDto(seconds: Int) = mapOf(
        "current_time_in_minutes" to seconds / 60, "current_time_in_seconds" to seconds % 60)

    private fun playlistEntry(content: Catalogue.Content, file: Int) = mapOf(
        "type" to "video/hls", "title" to content.title, "titleAr" to content.title, "titleEn" to content.title,
        "titleFr" to content.title, "author" to "", "duration" to "", "poster" to "",
        "tracks" to subtitleLanguages.map { (label, language) ->
            mapOf("kind" to "captions", "label" to label, "srclang" to language, "src" to subtitleUrl(file, language))
        },
        "sources" to listOf(mapOf("src" to streamUrl(file), "type" to "application/x-mpegURL", "size" to "720", "id" to file)),
        "id" to file)

    /**
     * Keeps where the subscriber stopped in a content (viewedMin:viewedSec) as its progress, most
     * recent last, so continue-watching lists it.
     */
    private fun recordActivity(ex: HttpExchange, userId: Int, json: JsonObject) {
        val contentId = json.get("contentId")?.asString?.toIntOrNull()
            ?: return server.send(ex, 400, mapOf("message" to "contentId missing"))
        val seconds = (json.get("viewedMin")?.asInt ?: 0) * 60 + (json.get("viewedSec")?.asInt ?: 0)
        val kept = catalogue.progress.getOrPut(userId) { LinkedHashMap() }
        synchronized(kept) {
            kept.remove(contentId)
            kept[contentId] = seconds
        }
        val account = server.accounts[userId]
        server.send(ex, 200, mapOf("message" to "activity recorded", "result" to "success",
            "msisdn" to account?.get("msisdn")?.asString.orEmpty(), "operatorCode" to account?.get("operatorCode")?.asString.orEmpty(),
            "paymentStatus" to (account?.get("paymentStatus")?.asBoolean ?: false), "subscriberId" to userId,
            "userType" to account?.get("userType")?.asString, "enableRate" to false))
    }

    /**
     * The files of a stream: its HLS multivariant playlist (one 720p variant and one audio rendition
     * per language of [subtitleLanguages]), their media playlists, and the WebVTT subtitle files.
     * Segments are not kept, so they are not found.
     */
    private fun media(ex: HttpExchange, path: String) {
        served += path
        val name = path.substringAfterLast("/")
        val media = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n#EXT-X-MEDIA-SEQUENCE:0\n" +
            (0 until 60).joinToString("") { "#EXTINF:10.0,\nseg$it.ts\n" } + "#EXT-X-ENDLIST\n"
        val text = when {
            name == "master.m3u8" -> "#EXTM3U\n" + subtitleLanguages.joinToString("") { (label, language) ->
                "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"$label\",LANGUAGE=\"$language\"," +
                    "AUTOSELECT=YES,DEFAULT=${if (language == "en") "YES" else "NO"},URI=\"audio_$language.m3u8\"\n"
            } + "#EXT-X-STREAM-INF:BANDWIDTH=1280000,RESOLUTION=1280x720,CODECS=\"avc1.64001f,mp4a.40.2\",AUDIO=\"aud\"\nvideo.m3u8\n"
            name.endsWith(".m3u8") -> media
            name.endsWith(".vtt") -> "WEBVTT\n\n00:00:00.000 --> 00:00:05.000\n${name.substringBefore(".")}\n"
            else -> return server.send(ex, 404, mapOf("message" to "no such file"))
        }
        val bytes = text.toByteArray()
        ex.responseHeaders.add("Content-Type", if (name.endsWith(".vtt")) "text/vtt" else "application/vnd.apple.mpegurl")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    /** A reel: a short clip of a content, which opens the full content. */
    private fun reel(content: Catalogue.Content) = mapOf(
        "content_url" to "${server.url}media/reel/${content.id}.mp4",
        "full_content_ar_name" to content.title, "full_content_en_name" to content.title,
        "full_content_file_id" to content.id, "full_content_id" to content.id, "is_free" to false,
        "preview_image" to "${server.url}media/reel/${content.id}.jpg",
        "snippet_ar_name" to "${content.title} clip", "snippet_content_file_id" to 5000 + content.id,
        "snippet_en_name" to "${content.title} clip")

    private fun reelBody(content: Catalogue.Content) = mapOf(
        "author" to "", "duration" to "", "fullContentFileId" to content.id, "fullContentId" to content.id,
        "fullContentNameAr" to content.title, "fullContentNameEn" to content.title, "id" to 5000 + content.id,
        "mp4" to "${server.url}media/reel/${content.id}.mp4", "poster" to "${server.url}media/reel/${content.id}.jpg",
        "reelsContentId" to 5000 + content.id, "sources" to emptyList<Any>(), "title" to content.title,
        "titleAr" to content.title, "titleEn" to content.title, "tracks" to emptyList<Any>(), "type" to "video/mp4")
}
