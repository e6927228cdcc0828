package app.player

import com.velvira.dalvivio_player.domain.DalvivioPlayerViewItem

internal class Playlist {
    var items: List<DalvivioPlayerViewItem>? = null
    var currentIndex = 0

    fun nextItem(contentId: String?): DalvivioPlayerViewItem? {
        // If the id is not found, indexOfFirst gives -1 and the pre-increment then returns the
        // first item.
        currentIndex = items?.indexOfFirst { it.contentId == contentId } ?: 0
        return items?.getOrNull(++currentIndex)
    }

    // Returns "" when there is no next title to offer.
    fun nextTitle(contentId: String): String? {
        currentIndex = items?.indexOfFirst { it.contentId == contentId.orEmpty() } ?: 0
        // Returns "" when the match is the second-to-last index, so the last item is never offered
        // from there.
        if(currentIndex == (items?.lastIndex?.minus(1) ?: 0)) return ""
        return items?.getOrNull(++currentIndex)?.title
    }

    // Returns "" when the current item is the first one.
    fun previousTitle(contentId: String): String? {
         currentIndex = items?.indexOfFirst { it.contentId == contentId.orEmpty() } ?: 0
        return when {
            currentIndex <= 0 ->{
                ""
            }
            else ->{
                // Decrements currentIndex, which leaves it pointing at the previous item.
                items?.getOrNull(--currentIndex)?.title
            }
        }
    }

    // At the first item the index stays at 0, so the first item is returned again; an id that is
    // not found gives -1 and so no item.
    fun getPrevItem(contentId: String?): DalvivioPlayerViewItem? {
        currentIndex = items?.indexOfFirst { it.contentId == contentId } ?: 0
        if (currentIndex > 0) currentIndex--
        return items?.getOrNull(currentIndex)
    }
}
