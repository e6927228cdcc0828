package subtitles

/**
 * Holds one subtitle track's kind, label, source language and source.
 */
data class SubtitlesTracks(
    val kind: String,
    val label: String,
    val srclang: String,
    val src: String
)
