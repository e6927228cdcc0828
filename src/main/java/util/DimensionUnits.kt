/*
 * Saves the subtitle choice into the "player_settings" preferences file.
 */
package util

import android.content.Context

/**
 * Keeps the subtitle language the viewer last picked in the player ("Off" when subtitles were
 * turned off).
 */
object DimensionUnits {
    private const val PREFS = "player_settings"
    private const val KEY_SUBTITLE_LANGUAGE = "subtitle_language"

    /**
     * apply() writes in the background, and a null language removes the stored key.
     */
    fun saveSubtitleLanguage(context: Context, language: String?) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit()
            .putString(KEY_SUBTITLE_LANGUAGE, language)
            .apply()
    }
}
