package subtitles

/**
 * Holds one subtitle track's kind, label, language and source.
 */
data class SubtitleTrack(
    val kind: String,
    val label: String,
    val language: String,
    val src: String
)
