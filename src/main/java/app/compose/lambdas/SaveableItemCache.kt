/*
 * Keeps one Entry per item key for a lazy layout and hands out the composable body for each item,
 * built as a kind-0 ContentLambda. contentFor reuses a cached body while the key's index and
 * content type are unchanged, and otherwise replaces the entry. getContentType answers from the
 * cache first and falls back to the item provider.
 */
package app.compose.lambdas

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.saveable.SaveableStateHolder
import composable.ComposableBlock

class SaveableItemCache(
    val saveableStateHolder: SaveableStateHolder,
    val itemProviderLambda: () -> LazyLayoutItemProvider
) {
    /**
     * Keyed by item key; putting an existing key replaces its Entry but keeps that key's place in
     * the iteration order.
     */
    val cache = LinkedHashMap<Any?, Entry>()

    fun contentFor(index: Int, key: Any?, contentType: Any?): Function2<*, *, *> {
        val cached = cache[key]
        val content: ComposableBlock
        // Example: key k is cached at index 2 with type t. Asking for index 2 and type t returns
        // the same body object, while asking for index 3 creates a new Entry and a new body.
        if (cached != null && cached.index == index && cached.contentType == contentType) {
            // On the cached path the body captures cached.owner, whereas a new entry captures this
            // instance.
            content = cached.content
                ?: ComposableBlock(1403994769, ContentLambda(0, cached.owner, cached), true).also { cached.content = it }
        } else {
            val entry = Entry(this@SaveableItemCache, index, key, contentType)
            cache[key] = entry
            content = entry.content
                ?: ComposableBlock(1403994769, ContentLambda(0, this@SaveableItemCache, entry), true).also { entry.content = it }
        }
        return content
    }

    fun getContentType(key: Any?): Any? {
        // A null key returns null without touching the cache or the provider.
        if (key == null) return null
        val entry = cache[key]
        return if (entry != null) entry.contentType
        else itemProviderLambda().let { provider ->
            val index = provider.getIndex(key)
            // When the key is neither cached nor present in the provider, getIndex gives -1 and
            // the content type is null.
            if (index != -1) provider.getContentType(index) else null
        }
    }
}
