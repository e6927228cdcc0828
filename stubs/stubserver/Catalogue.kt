// Stand-in data: the replacement server's catalogue, kept in memory and shared by the feature routes
// (home, details, search, favourites, history, player). Each route answers in its own model's shape
// from these records; what a user does (favourites, watch progress) is kept here per subscriber.
package stubserver

import java.util.concurrent.ConcurrentHashMap

class Catalogue {
    class Category(val id: Int, val name: String)

    /** A film, or a series whose episodes are contents of their own (ids in [episodes]); [shorts] a series of shorts. */
    class Content(
        val id: Int,
        val title: String,
        val description: String,
        val categoryId: Int,
        val isFilm: Boolean,
        val episodes: List<Int> = emptyList(),
        val cast: List<String> = emptyList(),
        /** Out of ten. */
        val rating: Float = 0f,
        /** The file's quality; a "3gp" content plays in the view screens' 3gp player. */
        val quality: String? = null,
        val shorts: Boolean = false
    )

    val categories = listOf(Category(1, "Films"), Category(2, "Series"), Category(3, "Kids"))

    /**
     * Twelve contents in each category, rated 5.4 to 9.8, and after the kids' a series of shorts
     * (313); each series (category 2, and the shorts) has three episodes, ids 1000 + 10 * id + n;
     * the kids' films are in 3gp.
     */
    val contents: List<Content> = categories.flatMap { category ->
        (1..12).map { n ->
            val id = category.id * 100 + n
            val series = category.id == 2
            Content(id, "${category.name} $n", "About ${category.name.lowercase()} $n", category.id, !series,
                if (series) (1..3).map { 1000 + 10 * id + it } else emptyList(),
                listOf("Actor ${n}A", "Actor ${n}B"), (50 + 4 * n) / 10f, if (category.id == 3) "3gp" else null)
        }
    } + Content(313, "Kids shorts", "Short clips for kids", 3, false, (1..3).map { 1000 + 10 * 313 + it }, shorts = true)

    fun content(id: Int): Content? = contents.firstOrNull { it.id == id }

    /** Page [page] (from 1) of [size] items, empty past the end. */
    fun <T> page(items: List<T>, page: Int, size: Int = 10): List<T> = items.drop((page - 1).coerceAtLeast(0) * size).take(size)

    /** Favourite content ids, per subscriber. */
    val favourites = ConcurrentHashMap<Int, MutableSet<Int>>()

    /** Seconds watched of each content, per subscriber, in the order last watched. */
    val progress = ConcurrentHashMap<Int, LinkedHashMap<Int, Int>>()
}
