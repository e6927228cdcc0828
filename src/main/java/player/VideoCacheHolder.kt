/*
 * A single nullable slot holding the SimpleCache that buildShortsPlayer creates on first use and
 * reuses afterwards.
 */
package player

import com.google.android.exoplayer2.upstream.cache.SimpleCache

/**
 * The shorts player's video cache, kept once per process so every short reads the same cache;
 * ShortVideoActivity releases it and clears it when it is destroyed.
 */
object VideoCacheHolder {
    @JvmField
    var cache: SimpleCache? = null
}
