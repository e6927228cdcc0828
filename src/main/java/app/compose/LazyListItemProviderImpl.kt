/*
 * Adapts a ListIntervalContent to LazyListItemProvider: counts, keys and content types are read
 * from the interval list and indexMap, and Item renders one position. Item wraps the item body in
 * LazyLayoutPinnableItem using a tag-0 ComposableSwitchLambda. It also registers a tag-0
 * ComposableArgsLambda as its restart block, so Compose can call Item again with the same index
 * and key. Equality and hash both depend only on intervalContent.
 */
package app.compose

import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutKeyIndexMap
import androidx.compose.runtime.Composer
import app.compose.lambdas.ComposableLambdas
import app.compose.layout.IntervalList
import app.compose.pinnable.PinnableItemKt

class LazyListItemProviderImpl(
    @JvmField val state: ListScrollState,
    @JvmField val intervalContent: ListIntervalContent,
    @JvmField val itemScopeImpl: LazyItemScopeImpl,
    @JvmField val indexMap: IntervalList
) : LazyListItemProvider {
    override val keyIndexMap: LazyLayoutKeyIndexMap
        get() = indexMap

    override val itemCount: Int
        get() = intervalContent.intervalList().size

    override fun getIndex(key: Any?): Int {
        return indexMap.getIndex(key)
    }

    override fun getKey(index: Int): Any {
        val key = indexMap.getKey(index)
        // When indexMap has no key for the index, the interval content's defaultKey supplies one.
        return key ?: intervalContent.defaultKey(index)
    }

    override fun getContentType(index: Int): Any? {
        val interval = intervalContent.intervalList().intervalAt(index)
        // The content type function is given the local offset, e.g. index 7 in an interval
        // starting at 5 asks for type(2).
        val offset = index - interval.startIndex
        return interval.value.type.invoke(offset)
    }

    /**
     * Two providers with equal intervalContent are equal even if state, itemScopeImpl or indexMap
     * differ; hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LazyListItemProviderImpl) return false
        val otherContent = other.intervalContent
        return intervalContent == otherContent
    }

    override val itemScope: LazyItemScopeImpl
        get() = itemScopeImpl

    override val headerIndexes: List<Int>
        get() = intervalContent.headerIndexes ?: emptyList()

    override fun Item(index: Int, key: Any?, composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(-462424778)
        var dirty: Int
        // Each parameter has its own bits: when the caller left them undecided, the composer
        // compares the value and sets the higher bit if it changed (4, 32, 256) or the lower one
        // if not (2, 16, 128), for index, key and this respectively.
        if ((changed and 6) == 0) {
            dirty = (if (restartComposer.changed(index)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.changedInstance(key)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (restartComposer.changed(this)) 256 else 128)
        }

        // 0x93 masks bit 0 plus the three lower bits; 146 is 2 + 16 + 128, so skipping needs all
        // three parameters unchanged and bit 0 clear.
        if ((dirty and 0x93) == 146 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            // The flags move key's bits down one slot and index's bits up one, since the callee
            // takes key first: a changed index (4) becomes 32, and an unchanged key (16) becomes
            // 2.
            PinnableItemKt.LazyLayoutPinnableItem(
                key,
                index,
                state.pinnedItems,
                ComposableLambdas.composableLambda(-824725566, restartComposer, ComposableSwitchLambda(this, index, 0)),
                restartComposer,
                ((dirty shr 3) and 0xe) or 0xc00 or ((dirty shl 3) and 0x70)
            )
        }

        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            // The block stores the original changed bits, not dirty; ComposableArgsLambda sets bit
            // 0 on them when it restarts Item.
            scope.block = ComposableArgsLambda(this, index, key, changed, 0)
        }
    }

    override fun hashCode(): Int {
        return intervalContent.hashCode()
    }
}
