package track

/**
 * One audio track of the player: where it sits in the track selector (renderer, group, track
 * index), its [language] and the [label] shown for it.
 */
data class TrackItem(
    val rendererIndex: Int,
    val groupIndex: Int,
    val trackIndex: Int,
    val language: String,
    val label: String
)
