/*
 * Holds a touched Compose element's hash and list position; both stay null until set.
 */
package app.recording

data class TargetElementHolder(
    var elementHash: Int? = null,
    var positionInList: Int? = null,
)
