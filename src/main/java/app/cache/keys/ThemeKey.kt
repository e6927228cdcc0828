/*
 * Cache key pairing a Resources.Theme with an integer id, equal only when theme and id both match.
 */
package app.cache.keys

import android.content.res.Resources

class ThemeKey(
    val theme: Resources.Theme,
    val id: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ThemeKey) return false

        return theme == other.theme && id == other.id
    }

    override fun hashCode(): Int {
        var result = theme.hashCode()
        // The same theme with ids 1 and 2 gives hashes one apart.
        result = 31 * result + id
        return result
    }

    override fun toString(): String = "Key(theme=$theme, id=$id)"
}
