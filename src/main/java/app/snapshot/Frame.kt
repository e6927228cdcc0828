/*
 * Wraps a list of scenes; frames are equal and hash alike when their scene lists are equal element
 * by element.
 */
package app.snapshot

class Frame(val scenes: List<Any?>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Frame) return false
        if (scenes != other.scenes) return false
        return true
    }

    override fun hashCode(): Int = scenes.hashCode()
    override fun toString(): String = "Frame(scenes=$scenes)"
}
