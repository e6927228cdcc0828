/*
 * Defines log aspects as single-bit Long flags that combine by bitwise OR into one mask, and turns
 * a mask back into readable names. flagsToString handles the two special masks first, then walks
 * the ordered flags table and keeps each name whose bit is set.
 */
package com.cyvazo.android.util.logging.annotation

object LogAspect {

    const val NONE = 0L
    /**
     * Equals the OR of all 28 flag bits below, REST (bit 0) through API (bit 27), i.e. 2^28 - 1.
     */
    const val ALL = 268435455L
    const val REST = 1L
    const val LAYOUT = 2L
    const val SDK_METHODS = 4L
    const val VIDEO_CAPTURE = 8L
    const val LIFECYCLE = 16L
    const val AUTOMATIC_EVENT_DETECTION = 32L
    const val VIDEO_ENCODING = 64L
    const val NETWORK_INTERCEPTING = 128L
    const val AUTO_INTEGRATION = 256L
    const val ORIENTATION_CHANGES = 512L
    const val RENDERING_HISTOGRAM = 1024L
    const val SESSION = 2048L
    const val VISITOR = 4096L
    const val IDENTIFICATION = 8192L
    const val RECORD = 16384L
    const val STORAGE = 32768L
    const val CRASH_TRACKING = 65536L
    const val CUSTOM_EVENTS = 131072L
    const val SCREEN_CAPTURE = 262144L
    const val BLACKLISTING = 524288L
    const val JSON = 1048576L
    const val CONSISTENCY = 2097152L
    const val RECORD_STORAGE = 4194304L
    const val INTERNAL_ERROR_LOG = 8388608L
    const val JOB = 16777216L
    const val THREAD = 33554432L
    const val BRIDGE_WIREFRAME = 67108864L
    const val API = 134217728L

    // Joins the names of all aspects set in flagBits with "|"
    @JvmStatic
    fun flagsToString(flagBits: Long): String {
        // Checked before the table walk so a full mask prints as one word, not 28 names.
        if (flagBits == LogAspect.ALL) {
            return "ALL"
        }
        if (flagBits == 0L) {
            return "NONE"
        }
        // Bits outside the table are dropped, so a mask of only such bits yields an empty string.
        // Example: 5 = REST|SDK_METHODS gives "REST|API_CALLS".
        return flags
            .mapNotNull { (bit, flagName) ->
                val result = flagBits and bit
                // The non-zero test skips the NONE entry, whose zero bit would otherwise match
                // every mask.
                if (result == bit && result != 0L) flagName else null
            }
            .joinToString("|") { it }
    }

    /**
     * List order fixes the order of names in the output; SDK_METHODS prints as "API_CALLS",
     * distinct from API.
     */
    private val flags = listOf(
        NONE to "NONE",
        REST to "REST",
        LAYOUT to "LAYOUT",
        SDK_METHODS to "API_CALLS",
        VIDEO_CAPTURE to "VIDEO_CAPTURE",
        LIFECYCLE to "LIFECYCLE",
        AUTOMATIC_EVENT_DETECTION to "AUTOMATIC_EVENT_DETECTION",
        VIDEO_ENCODING to "VIDEO_ENCODING",
        NETWORK_INTERCEPTING to "NETWORK_INTERCEPTING",
        AUTO_INTEGRATION to "AUTO_INTEGRATION",
        ORIENTATION_CHANGES to "ORIENTATION_CHANGES",
        RENDERING_HISTOGRAM to "RENDERING_HISTOGRAM",
        SESSION to "SESSION",
        VISITOR to "VISITOR",
        IDENTIFICATION to "IDENTIFICATION",
        RECORD to "RECORD",
        STORAGE to "STORAGE",
        CRASH_TRACKING to "CRASH_TRACKING",
        CUSTOM_EVENTS to "CUSTOM_EVENTS",
        SCREEN_CAPTURE to "SCREEN_CAPTURE",
        BLACKLISTING to "BLACKLISTING",
        JSON to "JSON",
        CONSISTENCY to "CONSISTENCY",
        RECORD_STORAGE to "RECORD_STORAGE",
        INTERNAL_ERROR_LOG to "INTERNAL_ERROR_LOG",
        JOB to "JOB",
        THREAD to "THREAD",
        BRIDGE_WIREFRAME to "BRIDGE_WIREFRAME",
        API to "API"
    )

    /**
     * SOURCE retention drops the marker at compile time, so reflection cannot see it.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Aspect
}
