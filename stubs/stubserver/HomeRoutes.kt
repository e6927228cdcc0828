// Stand-in for the backend's home and category routes (HomeApiService): menu categories, home
// sections, sliders, a category's details and contents, a subscriber's continue-watching pages and
// an artist's contents, all answered in the app's model shapes from the server's catalogue.
package stubserver

import com.sun.net.httpserver.HttpExchange

class HomeRoutes(private val server: ReplacementServer) {
    private val catalogue get() = server.catalogue

    /** Every cast name in the catalogue, in order of first appearance; an artist's id is its index + 1. */
    private val artists: List<String> by lazy { catalogue.contents.flatMap { it.cast }.distinct() }

    /** Answers a home route; false when the path is none of them. */
    fun route(ex: HttpExchange, path: String): Boolean {
        val query = query(ex)
        val subscriberId = query["subscriberId"]?.toIntOrNull()
        when {
            path == "/api/mobile/menu-categories" -> server.send(ex, 200, catalogue.categories.map { menuCategory(it) })
            // One section a category, each with its contents, its favourites marked for the subscriber;
            // then the featured section (id 166, FEATURED_CONTENT), which both home screens set apart
            // from the rows: the catalogue features no content.
            path == "/api/mobile/home-categories" -> server.send(ex, 200, catalogue.categories.map { category(it, subscriberId, null) } +
                mapOf("id" to "166", "categoryType" to "FEATURED_CONTENT", "name" to "Featured", "name_ar" to "Featured", "contentDTOs" to emptyList<Any>()))
            // The slider shows the first content of each category.
            path == "/api/mobile/slider-content" -> server.send(ex, 200,
                catalogue.categories.mapNotNull { c -> catalogue.contents.firstOrNull { it.categoryId == c.id } }
                    .map { slider(it, subscriberId) })
            Regex("/api/mobile/category/continueWatching/(\\d+)/pages/(\\d+)").matches(path) -> {
                val parts = path.split("/")
                continueWatching(ex, parts[5].toInt(), parts[7].toInt())
            }
            // The home chip's category "-1": its sections are the home's, one a category.
            path == "/api/mobile/category/-1" -> server.send(ex, 200,
                mapOf("id" to "-1", "categoryDTOs" to catalogue.categories.map { category(it, subscriberId, null) }))
            Regex("/api/mobile/category/(\\d+)").matches(path) -> {
                val category = catalogue.categories.firstOrNull { it.id == path.split("/")[4].toInt() }
                    ?: return true.also { server.send(ex, 404, mapOf("message" to "no such category")) }
                server.send(ex, 200, category(category, subscriberId, query["page"]?.toIntOrNull()))
            }
            Regex("/?api/artist/content/(\\d+)").matches(path) -> {
                val name = artists.getOrNull(path.substringAfterLast("/").toInt() - 1)
                server.send(ex, 200, catalogue.contents.filter { name != null && name in it.cast }.map { item(it, null) })
            }
            else -> return false
        }
        return true
    }

    private fun query(ex: HttpExchange): Map<String, String> =
        ex.requestURI.rawQuery?.split("&")?.mapNotNull { part ->
            part.split("=", limit = 2).takeIf { it.size == 2 }?.let { it[0] to java.net.URLDecoder.decode(it[1], "UTF-8") }
        }?.toMap() ?: emptyMap()

    private fun menuCategory(c: Catalogue.Category) =
        mapOf("id" to c.id.toString(), "name" to c.name, "name_ar" to c.name, "name_fr" to c.name, "imageUrl" to null)

    /**
     * A category in the shape of both CategoryResponse and CategoryDetailsResponse: its contents
     * (all of them, or page [page] of ten with currentPages and numberOfPages), its artists, and
     * the other categories as its sub-sections.
     */
    private fun category(c: Catalogue.Category, subscriberId: Int?, page: Int?): Map<String, Any?> {
        val contents = catalogue.contents.filter { it.categoryId == c.id }
        val shown = if (page == null) contents else catalogue.page(contents, page)
        val names = contents.flatMap { it.cast }.distinct()
        return mapOf("id" to c.id.toString(), "categoryType" to "CATEGORY", "name" to c.name, "name_en" to c.name,
            "name_ar" to c.name, "name_fr" to c.name,
            "contentDTOs" to shown.map { item(it, subscriberId) },
            "categoryDTOs" to if (page == null) listOf(mapOf("id" to c.id.toString(), "categoryType" to "CATEGORY",
                "name" to c.name, "name_ar" to c.name, "name_fr" to c.name, "contentDTOs" to contents.map { item(it, subscriberId) })) else null,
            "artists" to names.map { mapOf("id" to artists.indexOf(it) + 1, "nameEN" to it, "nameAR" to it, "nameFR" to it) },
            "currentPages" to (page ?: 1), "numberOfPages" to (contents.size + 9) / 10)
    }

    /** A content in ContentItem's shape. */
    private fun item(c: Catalogue.Content, subscriberId: Int?) = mapOf(
        "id" to c.id.toString(), "name_en" to c.title, "name_ar" to c.title, "name_fr" to c.title,
        "description_en" to c.description, "description_ar" to c.description, "description_fr" to c.description,
        "contentType" to if (c.isFilm) "FILM" else "SERIES",
        "category_en" to catalogue.categories.first { it.id == c.categoryId }.name,
        "favorite" to (subscriberId != null && catalogue.favourites[subscriberId]?.contains(c.id) == true),
        "free" to false)

    /** A content in SliderItemResponse's shape. */
    private fun slider(c: Catalogue.Content, subscriberId: Int?) = mapOf(
        "id" to c.id, "name_en" to c.title, "name_ar" to c.title, "contentType" to if (c.isFilm) "FILM" else "SERIES",
        "category_en" to catalogue.categories.first { it.id == c.categoryId }.name,
        "favorite" to (subscriberId != null && catalogue.favourites[subscriberId]?.contains(c.id) == true),
        "free" to false)

    /**
     * Page [page] (ten a page, counted from 0 as the app asks: its first request is for page
     * 0, then it asks for the next while currentPages + 1 < numberOfPages) of what the subscriber
     * watched, last watched first: each content,
     * or for an episode its series with the episode's id, with the seconds watched.
     */
    private fun continueWatching(ex: HttpExchange, subscriberId: Int, page: Int) {
        val watched = catalogue.progress[subscriberId]?.entries?.toList()?.asReversed() ?: emptyList()
        val items = watched.mapNotNull { (id, seconds) ->
            val content = catalogue.content(id)
            val series = catalogue.contents.firstOrNull { id in it.episodes }
            val shown = series ?: content ?: return@mapNotNull null
            val episode = if (series != null) "Episode ${series.episodes.indexOf(id) + 1}" else null
            mapOf("contentType" to if (shown.isFilm) "FILM" else "SERIES", "id" to shown.id,
                "episode_id" to if (series != null) id else null,
                "name_en" to shown.title, "name_ar" to shown.title, "episode_name_en" to episode, "episode_name_ar" to episode,
                "current_time_in_minutes" to seconds / 60, "current_time_in_seconds" to seconds % 60, "free" to false)
        }
        server.send(ex, 200, mapOf("currentPages" to page, "numberOfPages" to (items.size + 9) / 10,
            "id" to "continueWatching", "episode_id" to "", "name" to "Continue watching", "name_ar" to "Continue watching",
            "specialContentDTOs" to catalogue.page(items, page + 1)))
    }
}
