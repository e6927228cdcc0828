/*
 * Answers lookups against list by kind: 0 turns an index into that item's episodeId, 3 checks an
 * ImageState's key against the list, and other kinds return null.
 */
package app.shorts.ui

import com.talravia.dalvivio.features.main_app.shorts.domain.ShortVideo
import image.ImageState

class ShortsListAccessor(
    val kind: Int,
    val list: List<*>
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 ->
                return (list[(value as Number).toInt()] as ShortVideo).episodeId
            3 -> {
                val state = value as ImageState
                // A null key gives false without scanning the list.
                return state.key != null && list.contains(state.key)
            }
            else -> {
                // Reads the item by index and gives no content type.
                list[(value as Number).toInt()]
                return null
            }
        }
    }
}
