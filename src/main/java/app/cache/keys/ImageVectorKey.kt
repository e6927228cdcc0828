/*
 * Cache key pairing an ImageVector with integer config flags; equality and hash use both fields,
 * so separately built keys with equal vectors and flags find the same entry.
 */
package app.cache.keys

import androidx.compose.ui.graphics.vector.ImageVector

class ImageVectorKey(
    val imageVector: ImageVector,
    val configFlags: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageVectorKey) return false
        if (imageVector != other.imageVector) return false
        if (configFlags != other.configFlags) return false

        return true
    }

    override fun hashCode(): Int {
        return 31 * imageVector.hashCode() + configFlags
    }

    override fun toString(): String = "ImageVectorEntry(imageVector=$imageVector, configFlags=$configFlags)"
}
