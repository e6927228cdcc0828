package ui.bitmap

/**
 * Renders the cache and reports whether it succeeded; running out of memory yields false.
 */
class BitmapCacheRenderTask(private val cache: BitmapCache) : () -> Boolean {

    /**
     * Only OutOfMemoryError is caught; other failures still propagate.
     */
    override fun invoke(): Boolean {
        return try {
            cache.render()
            true
        } catch (e: OutOfMemoryError) {
            false
        }
    }

}
