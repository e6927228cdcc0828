/*
 * Fills a lazy list with one row per element of items. Kinds 0, 1 and anything else pair
 * ShortsListAccessor kinds 5, 6 and 7 with LazyItemContent2 kinds 0, 1 and 2, so one kind value
 * picks both sides.
 */
package app.home.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.shorts.ui.ShortsListAccessor

class LazyListBuilder2(
    private val items: List<Any?>,
    private val onItemClick: (Any?) -> Unit,
    private val kind: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        when (kind) {
            0 -> {
                // Passes items.size rows, a null key argument, the accessor, and the row content
                // wrapped by Y.a_2 with a fixed number and true.
                lazyListScope.items(items.size, null, ShortsListAccessor(5, items), Y.a_2(
                    -632812321,
                    LazyItemContent2(items, onItemClick, 0),
                    true
                ))
            }
            1 -> {
                lazyListScope.items(items.size, null, ShortsListAccessor(6, items), Y.a_2(
                    -632812321,
                    LazyItemContent2(items, onItemClick, 1),
                    true
                ))
            }
            else -> {
                lazyListScope.items(items.size, null, ShortsListAccessor(7, items), Y.a_2(
                    -632812321,
                    LazyItemContent2(items, onItemClick, 2),
                    true
                ))
            }
        }
    }

}
