/*
 * Empties a BitmapCache: recycles and removes every holder, returns its bitmap to BitmapPool,
 * nulls it, and marks the cache cleared.
 */
package ui.bitmap

class BitmapCacheClearTask(private val cache: BitmapCache) : () -> Unit {

    override fun invoke() {
        cache.holders.forEach { viewHolder ->
            viewHolder.recycle()
        }
        cache.holders.clear()

        cache.bitmap?.let { bitmap ->
            BitmapPool.recycle(bitmap)
        }
        cache.bitmap = null

        cache.cleared = true
    }

}
